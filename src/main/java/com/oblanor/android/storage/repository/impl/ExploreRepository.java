/*
 * Process-wide holder that forwards every explore request to one remote IExploreRepository. Each
 * method passes its arguments through unchanged and wraps the caller's callback in a relay. The
 * relay hands on the result or the Throwable as received, so no caching, filtering or retry
 * happens here. The only shared state is the static instance and the remote source it captured.
 */
package com.oblanor.android.storage.repository.impl;

import com.google.common.base.Preconditions;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;
import com.oblanor.android.storage.repository.IExploreRepository;

import java.util.List;

public class ExploreRepository implements IExploreRepository {

    /**
     * Set by the first getInstance call and never cleared, so the source passed to that call
     * serves every later caller.
     */
    private static ExploreRepository INSTANCE = null;
    private final IExploreRepository mRemoteDataSource;

    // Prevent direct instantiation.
    private ExploreRepository(IExploreRepository remoteDataSource) {
        // Guava's checkNotNull throws NullPointerException here, so a null source fails at
        // construction rather than on the first request.
        mRemoteDataSource = Preconditions.checkNotNull(remoteDataSource);
    }

    /**
     * Once an instance exists, later calls ignore their argument, and passing a different source
     * still returns the original instance.
     */
    public static ExploreRepository getInstance(IExploreRepository remoteDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new ExploreRepository(remoteDataSource);
        }
        return INSTANCE;
    }

    @Override
    public void getExplore(int pageSize, final OnPostCallback callback) {
        mRemoteDataSource.getExplore(pageSize, new OnPostCallback() {
            @Override
            public void onSuccess(List<PostModel> posts) {
                callback.onSuccess(posts);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void search(String query, boolean notFound, final OnSearchCallback callback) {
        mRemoteDataSource.search(query, notFound, new OnSearchCallback() {
            @Override
            public void onSuccess(List<ProfileModel<ProfileDisplay>> profiles) {
                callback.onSuccess(profiles);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void searchImporting(String name, String type, final OnImportCallback callback) {
        // The relay's type parameter shadows the outer one, so the caller receives the type
        // reported by the remote source, not the argument it sent.
        mRemoteDataSource.searchImporting(name, type, new OnImportCallback() {
            @Override
            public void onSuccess(List<ProfileDisplay> profiles, String type) {
                callback.onSuccess(profiles, type);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void getSuggestions(int pageSize, List<String> followingList, String type, final OnImportCallback callback) {
        // As with searchImporting, the type handed back comes from the remote source's callback.
        mRemoteDataSource.getSuggestions(pageSize, followingList, type, new OnImportCallback() {
            @Override
            public void onSuccess(List<ProfileDisplay> profiles, String type) {
                callback.onSuccess(profiles, type);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void getExploreSuggestions(int pageSize, final OnProfileCallback callback) {
        mRemoteDataSource.getExploreSuggestions(pageSize, new OnProfileCallback() {
            @Override
            public void onSuccess(List<ProfileDisplay> profiles) {
                callback.onSuccess(profiles);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }
}
