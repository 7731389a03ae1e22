/*
 * Robolectric tests that check core layers without a server. They check that UseCaseHandler
 * delivers a use case's success and error on the main thread even when the use case answers from a
 * worker thread. They check that the local feed and user data sources store and return posts and
 * the own profile, that the token the session manager saves is the one the API interceptor reads
 * and is cleared on logout, and that ErrorUtils maps several status codes to distinct exceptions.
 * Asynchronous results are collected in thread-safe holders and waited for with TestSupport.await.
 */
package com.oblanor.android;

import android.content.Context;
import android.os.Looper;

import com.oblanor.android.api.CustomApiInterceptor;
import com.oblanor.android.api.model.user.UpdateBioBody;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.presentation.ui.models.ProfileDetails;
import com.oblanor.android.storage.local.FeedLocalDataSource;
import com.oblanor.android.storage.local.UserLocalDataSource;
import com.oblanor.android.storage.local.entity.ProfileEntity;
import com.oblanor.android.storage.remote.exceptions.ConflictException;
import com.oblanor.android.storage.remote.exceptions.NoContentException;
import com.oblanor.android.storage.remote.exceptions.NotAcceptableException;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IFeedRepository;
import com.oblanor.android.storage.repository.IUserRepository;
import com.oblanor.android.utils.CustomDataAndSessionManager;
import com.oblanor.android.utils.ErrorUtils;
import com.sylario.appi.models.SharedPreferencesKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the core layers that need no server.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreLayersTest {

    private Context mContext;

    @Before
    public void setUp() throws Exception {
        // Reset before each test, because the handler and data sources below come from getInstance
        // and would otherwise carry state from one test into the next.
        TestSupport.resetSingletons();
        mContext = RuntimeEnvironment.getApplication();
    }

    /**
     * A use case that answers from a thread of its own, as the repositories do.
     */
    static class Echo extends UseCase<Echo.Request, Echo.Response> {
        @Override
        protected void executeUseCase(Request request) {
            // Answering from a new thread lets the test see whether the handler moves the callback
            // back to the main thread; a failing request puts its text into the exception message,
            // which onError reads back.
            new Thread(() -> {
                if (request.mFail) {
                    getUseCaseCallback().onError(new UncheckedException(request.mText));
                } else {
                    getUseCaseCallback().onSuccess(new Response(request.mText));
                }
            }).start();
        }

        static class Request implements UseCase.RequestValues {
            final String mText;
            /**
             * True selects the onError path, false the onSuccess path.
             */
            final boolean mFail;

            Request(String text, boolean fail) {
                mText = text;
                mFail = fail;
            }
        }

        static class Response implements UseCase.ResponseValue {
            final String mText;

            Response(String text) {
                mText = text;
            }
        }
    }

    @Test
    public void useCaseResultsAndErrorsReachTheCallerOnTheMainThread() throws Exception {
        // Synchronized because callbacks could run on another thread if the handler did not hand
        // them to the main thread.
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        // onSuccess only records its thread, which is checked after both results arrive, while
        // onError asserts the thread directly.
        AtomicReference<Thread> threads = new AtomicReference<>();
        UseCase.UseCaseCallback<Echo.Response> callback = new UseCase.UseCaseCallback<Echo.Response>() {
            @Override
            public void onSuccess(Echo.Response response) {
                threads.set(Thread.currentThread());
                seen.add("ok:" + response.mText);
            }

            @Override
            public void onError(Throwable t) {
                assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
                seen.add("error:" + t.getMessage());
            }
        };
        UseCaseHandler handler = UseCaseHandler.getInstance();
        handler.execute(new Echo(), new Echo.Request("a", false), callback, false);
        handler.execute(new Echo(), new Echo.Request("b", true), callback, false);

        // The two worker threads race, so the results can arrive in either order; hence the
        // contains checks rather than checks by index.
        TestSupport.await(() -> seen.size() == 2);
        assertTrue(seen.contains("ok:a"));
        assertTrue(seen.contains("error:b"));
        assertSame(Looper.getMainLooper().getThread(), threads.get());
    }

    @Test
    public void roomCacheStoresAndReturnsPostsAndTheOwnProfile() throws Exception {
        // The text "hello" is the field read back from the cache below.
        Post post = new Post("p1", "FACEBOOK", "fb1", "7", "img", "Ann", "1 h", "hello", null, null,
                100, 100, "3", "0", "1", 1, false);
        FeedLocalDataSource feed = FeedLocalDataSource.getInstance(mContext);
        feed.savePosts(Collections.singletonList(new PostModel<>(post, "FACEBOOK")), true);
        AtomicReference<List<PostModel>> posts = new AtomicReference<>();
        // onError is empty, so a failed read leaves posts unset and the await below does not see
        // its condition met.
        feed.getFeedPosts(0, null, new IFeedRepository.OnPostCallback() {
            @Override
            public void onSuccess(List<PostModel> postModels) {
                posts.set(postModels);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        TestSupport.await(() -> posts.get() != null);
        assertEquals(1, posts.get().size());
        assertEquals("hello", ((Post) posts.get().get(0).object).getPostText());

        UserLocalDataSource users = UserLocalDataSource.getInstance(mContext);
        ProfileEntity me = new ProfileEntity();
        me.setId("7");
        me.setProfileName("Ann");
        me.setProfileImage("img");
        // Marks this profile as the user's own, the one getUser is expected to return.
        me.setIsUser(true);
        users.saveProfile(me);
        // The bio is updated after the profile is saved, so it lands on a stored row; with a null
        // callback no result is reported.
        users.updateBio(new UpdateBioBody("my bio"), null);
        AtomicReference<ProfileDetails> user = new AtomicReference<>();
        users.getUser(new IUserRepository.OnProfileDetailsCallback() {
            @Override
            public void onSuccess(ProfileDetails profileDetails) {
                user.set(profileDetails);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        TestSupport.await(() -> user.get() != null);
        assertEquals("Ann", user.get().getProfileName());
        assertEquals("my bio", user.get().getBio());
    }

    @Test
    public void theSessionTokenIsWhatTheApiSendsAndLogOutRemovesIt() {
        CustomDataAndSessionManager session = new CustomDataAndSessionManager(mContext);
        // A fresh context after the reset starts with no saved user.
        assertFalse(session.isUserLoggedIn());
        session.saveUser("token-1", "Ann", "photo");
        assertTrue(session.isUserLoggedIn());
        // A separate interceptor instance reads the token from the shared preferences, not from
        // the session object, so this shows both use the same stored value.
        assertEquals("token-1", new CustomApiInterceptor(mContext).getToken());

        session.logoutUser();
        assertFalse(session.isUserLoggedIn());
        // After logout, the interceptor falls back to the default value of the preferences key
        // instead of the old token.
        assertEquals(SharedPreferencesKey.DEFAULT_VALUE, new CustomApiInterceptor(mContext).getToken());
    }

    @Test
    public void errorUtilsMapsTheStatusCodesTheDataSourcesTellApart() {
        // Each call passes an empty body, so only the status code decides the type: 204, 406 and
        // 409 get their own exceptions, and 500 yields the generic UncheckedException.
        assertTrue(ErrorUtils.checkResponseError("", 204) instanceof NoContentException);
        assertTrue(ErrorUtils.checkResponseError("", 406) instanceof NotAcceptableException);
        assertTrue(ErrorUtils.checkResponseError("", 409) instanceof ConflictException);
        assertTrue(ErrorUtils.checkResponseError("", 500) instanceof UncheckedException);
    }
}
