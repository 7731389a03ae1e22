package com.oblanor.android;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;

import com.oblanor.android.domain.usecase.Follow;
import com.oblanor.android.domain.usecase.GetSuggested;
import com.oblanor.android.domain.usecase.LogIn;
import com.oblanor.android.domain.usecase.SearchProfiles;
import com.oblanor.android.importing.ImportingViewModel;
import com.oblanor.android.onboarding.OnboardingViewModel;
import com.oblanor.android.utils.CustomDataAndSessionManager;

/**
 * A creator is used to instantiate new {@link ViewModelProvider.Factory} for
 * {@link ViewModel}.
 * <p>
 * Activities and fragments should use this class to create {@link android.arch.lifecycle.ViewModel}.
 * All ViewModels should be instantiated passing it {@link Application}.
 * <p>
 * {@link Application} should be always instantiated using the static factory methods:
 * {@link ViewModelFactory#getInstance(Application)}
 * The factory keeps a reference to the application and instantiates dependencies on creation.
 * <p>
 * In order to creates different instances for different destroyInstance purpose (e.g. to inject mocks
 * for testing), the {@link ViewModelFactory} can be destroyed through
 * {@link ViewModelFactory#destroyInstance()}. The next time the Factory will be used, the factory
 * and the dependencies will be created again.
 */

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The singleton holds the Application for the life of the process, not an activity, so the
     * static field is not an activity leak.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory INSTANCE; // lazy + thread-safe singleton

    private final Application mApplication;
    private CustomDataAndSessionManager mSessionManager;

    private final UseCaseHandler mUseCaseHandler;
    private final LogIn mLogIn;
    private final GetSuggested mSuggested;
    private final Follow mFollow;
    private final SearchProfiles mSearchProfiles;

    /**
     * Creates a ViewModelFactory
     * It keeps a reference to the Application and uses it to create dependencies.
     * @param application  Only application, no activity
     *
     */
    public static ViewModelFactory getInstance(Application application) {

        // Double-checked locking. The volatile field lets other threads see a fully built factory,
        // and the inner check stops two threads that both passed the outer check from building two
        // factories.
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    // The Application is used only on the first call. Later calls return the
                    // existing factory whatever they pass.
                    INSTANCE = new ViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Force a destroyInstance.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        // This is not synchronized. The next getInstance builds a new factory and new
        // dependencies, but ViewModels already created keep the old ones.
        INSTANCE = null;
    }

    private ViewModelFactory(Application application) {
        mApplication = application;
        // Only the application context reaches the dependencies, so none of them holds an
        // activity.
        mSessionManager = new CustomDataAndSessionManager(mApplication.getApplicationContext());

        mUseCaseHandler = Injection.provideUseCaseHandler();
        mLogIn = Injection.provideLogIn(mApplication.getApplicationContext());
        mSuggested = Injection.provideGetSuggested(mApplication.getApplicationContext());
        mFollow = Injection.provideFollow(mApplication.getApplicationContext());
        mSearchProfiles = Injection.provideSearchProfiles(mApplication.getApplicationContext());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        // isAssignableFrom also matches a requested supertype. A class that is a supertype of both
        // ViewModels gets an OnboardingViewModel, because that branch is checked first.
        if(modelClass.isAssignableFrom(OnboardingViewModel.class)) {
            return (T) new OnboardingViewModel(mApplication);
        } else if (modelClass.isAssignableFrom(ImportingViewModel.class)) {
            // Every ImportingViewModel shares the same handler and use case objects held by this
            // factory.
            return (T) new ImportingViewModel(mApplication, mUseCaseHandler, mSuggested, mFollow, mSearchProfiles);
        } else if (modelClass.isAssignableFrom(com.oblanor.android.onboarding_1.OnboardingViewModel.class)) {
            return (T) new com.oblanor.android.onboarding_1.OnboardingViewModel(mApplication, mSessionManager, mUseCaseHandler, mLogIn);
        } else {
            // Each new ViewModel type needs its own branch above, or creating it ends here.
            throw new IllegalArgumentException(
                    "Unknown ViewModel class: " + modelClass.getName());
        }
    }

    /**
     * Creates an instance (or returns existing one) of ViewModel of type AppViewModel and bind
     * Viewmodel and LifeCycleOwner getting Application as parameters.
     * @param <T> extends AndroidViewModel
     */
    public static <T extends AndroidViewModel> T obtainViewModel(FragmentActivity activity, Class<T> modelClass) {
        // The ViewModel is scoped to the activity. The factory is only asked to create one when
        // the activity has none of that class yet.
        return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(modelClass);
    }

}
