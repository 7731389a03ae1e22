/*
 * Searches profiles by name in one of two modes, fixed by which RequestValues constructor was
 * used. The plain mode calls the explore repository's search with the name and a not-found flag,
 * receives ready ProfileModels and trims long result lists. The import mode calls searchImporting
 * with the name and a type, then wraps each returned display as a ProfileModel of kind PROFILE.
 * Both paths report a ResponseValue holding the models and the searched name, and turn a null list
 * or a repository error into onError.
 */
package com.oblanor.android.domain.usecase;

import static com.google.common.base.Preconditions.checkNotNull;

import com.oblanor.android.UseCase;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IExploreRepository;
import com.oblanor.android.storage.repository.impl.ExploreRepository;

import java.util.ArrayList;
import java.util.List;

public class SearchProfiles extends UseCase<SearchProfiles.RequestValues, SearchProfiles.ResponseValue> {

    private ExploreRepository mExploreRepository;

    public SearchProfiles(ExploreRepository exploreRepository) {
        mExploreRepository = exploreRepository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // The (name, notFound) constructor sets this flag to false; the (name, type) constructor
        // sets it to true.
        if (!requestValues.isImport()) {
            mExploreRepository.search(requestValues.getName(), requestValues.isNotFound(), new IExploreRepository.OnSearchCallback() {
                @Override
                public void onSuccess(List<ProfileModel<ProfileDisplay>> profileModels) {
                    if (profileModels != null) {
                        // Removes entries from the end until fewer than 15 remain, so a list of 20
                        // becomes 14 and a list of 14 is left as it is. The repository's list is
                        // modified in place.
                        while (profileModels.size() >= 15) {
                            profileModels.remove(profileModels.size() - 1);
                        }
                        ResponseValue responseValue = new ResponseValue(profileModels, requestValues.getName());
                        getUseCaseCallback().onSuccess(responseValue);
                    } else {
                        getUseCaseCallback().onError(new UncheckedException("GetSuggested response can't be null"));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    getUseCaseCallback().onError(throwable);
                }
            });
        } else {
            mExploreRepository.searchImporting(requestValues.getName(), requestValues.getType(), new IExploreRepository.OnImportCallback() {
                @Override
                public void onSuccess(List<ProfileDisplay> suggestions, String type) {
                    if (suggestions != null) {
                        // Built new for each response, so five displays give five models in the
                        // same order.
                        List models = new ArrayList<>();
                        for (ProfileDisplay profileDisplay : suggestions) {
                            models.add(new ProfileModel(profileDisplay, ProfileModel.PROFILE));
                        }
                        // The name comes from the request rather than the repository, so the
                        // caller can match a response to the query it sent.
                        ResponseValue responseValue = new ResponseValue(models, requestValues.getName());
                        getUseCaseCallback().onSuccess(responseValue);
                    } else {
                        getUseCaseCallback().onError(new UncheckedException("GetSuggested response can't be null"));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    getUseCaseCallback().onError(throwable);
                }
            });
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String mName;
        private final boolean mNotFound;
        private final boolean mIsImport;
        private final String mType;

        /**
         * Plain-search form: the name must be non-null, and the type is set to an empty string.
         */
        public RequestValues(String name, boolean notFound) {
            mNotFound = notFound;
            checkNotNull(name);
            mName = name;
            mIsImport = false;
            mType = "";
        }

        /**
         * Import form: not-found is set to false, and neither name nor type is null-checked.
         */
        public RequestValues(String name, String type) {
            mNotFound = false;
            mIsImport = true;
            mName = name;
            mType = type;
        }

        public String getName() {
            return mName;
        }

        public boolean isNotFound() {
            return mNotFound;
        }

        public boolean isImport() {
            return mIsImport;
        }

        public String getType() {
            return mType;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private List<ProfileModel<ProfileDisplay>> mProfiles;
        private String mName;

        public ResponseValue(List<ProfileModel<ProfileDisplay>> profiles, String name) {

            // A null list is rejected; both callbacks only build a response from a non-null list.
            checkNotNull(profiles);
            mProfiles = profiles;
            mName = name;
        }

        public List<ProfileModel<ProfileDisplay>> getProfiles() {
            return mProfiles;
        }

        public String getName() {
            return mName;
        }
    }
}
