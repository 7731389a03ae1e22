/*
 * Declares explore operations: a page of posts, profile search, importing search and two kinds of
 * profile suggestions. No method returns a value. Each one reports through a callback whose
 * onSuccess carries the result and whose onError carries the failure. ExploreRepository implements
 * this interface and also wraps another implementation of it, so one contract serves both the
 * repository and its remote source.
 */
package com.oblanor.android.storage.repository;

import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;

import java.util.List;

public interface IExploreRepository {

    interface OnPostCallback {
        void onSuccess(List<PostModel> posts);

        void onError(Throwable e);
    }

    interface OnSearchCallback {
        void onSuccess(List<ProfileModel<ProfileDisplay>> profiles);

        void onError(Throwable e);
    }

    /**
     * Shared by searchImporting and getSuggestions, which both return the requested type next to
     * each page of profiles.
     */
    interface OnImportCallback {
        void onSuccess(List<ProfileDisplay> profiles, String type);

        void onError(Throwable e);
    }

    interface OnProfileCallback {
        void onSuccess(List<ProfileDisplay> profiles);

        void onError(Throwable e);
    }

    void getExplore(int pageSize, OnPostCallback callback);

    void search(String query, boolean notFound, OnSearchCallback callback);

    void searchImporting(String name, String type, OnImportCallback callback);

    void getSuggestions(int pageSize, List<String> followingList, String type, OnImportCallback callback);

    void getExploreSuggestions(int pageSize, OnProfileCallback callback);
}
