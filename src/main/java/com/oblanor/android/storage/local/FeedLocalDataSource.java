/*
 * Serves the feed from the local Room database through the IFeedRepository interface. Each DAO
 * call runs on the disk IO executor of its own AppExecutors instance. Only getFeedPosts hands its
 * result back to the main thread. savePosts converts PostModel items to PostEntity rows and
 * replaces or extends the stored feed. The like methods write the liked flag by feed id.
 */
package com.oblanor.android.storage.local;

import android.content.Context;

import com.oblanor.android.api.model.feed.LikeBody;
import com.oblanor.android.domain.converters.EntityToViewModelConverter;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.storage.local.dao.PostDao;
import com.oblanor.android.storage.local.database.AppDatabase;
import com.oblanor.android.storage.local.entity.PostEntity;
import com.oblanor.android.storage.repository.IFeedRepository;
import com.oblanor.android.utils.AppExecutors;

import java.util.ArrayList;
import java.util.List;

public class FeedLocalDataSource implements IFeedRepository {

    /**
     * Lazily created on the first getInstance call and then reused.
     */
    private static FeedLocalDataSource INSTANCE;

    private PostDao mPostDao;

    private AppExecutors mAppExecutors;

    FeedLocalDataSource(Context context) {
        mPostDao = AppDatabase.getInstance(context).getPostDao();
        mAppExecutors = new AppExecutors();
    }

    public static FeedLocalDataSource getInstance(Context context) {
        // The context passed on the first call builds the DAO. Later calls return the same
        // instance and ignore their context.
        if (INSTANCE == null)
            INSTANCE = new FeedLocalDataSource(context);
        return INSTANCE;
    }

    /**
     * limit and filter are not used, so every stored post is returned. The callback is posted back
     * to the main thread.
     */
    @Override
    public void getFeedPosts(int limit, String filter, OnPostCallback callback) {
        Runnable runnable = () -> {
            // Runs on the disk thread because the DAO query blocks. The converter turns the stored
            // entities into list models.
            List<PostModel> postModels = EntityToViewModelConverter.postEntityToPostView(mPostDao.getAll());

            // Only the delivery step moves to the main thread, so the callback may update views.
            mAppExecutors.mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(postModels);
                }
            });

        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getFeedNewerPosts(String newestLocalPost, OnPostCallback callback) {

    }

    @Override
    public void getFeedOlderPosts(int limit, String oldestLocalPost, String filter, OnPostCallback callback) {

    }

    @Override
    public void getProfileFeedNewerPosts(String userId, String date, OnPostCallback callback) {

    }

    @Override
    public void getProfileFeedOlderPosts(String userId, int limit, String oldestLocalPost, OnPostCallback callback) {

    }

    @Override
    public void getProfileFeedPosts(String userId, int limit, OnPostCallback callback) {

    }

    @Override
    public void getProfilePosts() {
    }

    @Override
    public void getComments(String id, OnPostCallback callback) {
    }

    @Override
    public void getReplies(String id, String type, OnPostCallback callback) {
    }

    @Override
    public void likePost(LikeBody body, OnLikeCallback callback) {
        Runnable runnable = () -> {
            // Sets the stored liked flag for that feed id to true. dislikePost writes false
            // through the same DAO method.
            mPostDao.like(body.getFeedId(), true);
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void dislikePost(LikeBody body, OnLikeCallback callback) {
        Runnable runnable = () -> {
            mPostDao.like(body.getFeedId(), false);
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void savePosts(List<PostModel> postModels, boolean clear) {
        // A null list with clear true only empties the table. Any other call needs a non-null
        // list, because the loop below iterates it.
        if (postModels == null && clear) {
            Runnable runnable = () -> {
                mPostDao.clear();
            };

            mAppExecutors.diskIO().execute(runnable);
            return;
        }

        // Conversion happens on the calling thread before scheduling. Each object must be a Post,
        // or the cast throws ClassCastException there.
        List<PostEntity> postEntities = new ArrayList<>();

        for (PostModel p :
                postModels) {
            postEntities.add(new PostEntity((Post) p.object));
        }

        Runnable runnable = () -> {
            // Compares the newest stored post's id with the first incoming id. Example: stored
            // first id "a" and incoming first id "a" writes nothing. Incoming first id "b" clears
            // the table if clear is set, then inserts all. An empty incoming list writes nothing,
            // even with clear true.
            PostEntity postEntity = mPostDao.getFirstPost();
            if (postEntities.size() > 0)
                if (postEntity == null || !postEntity.getId().equals(postEntities.get(0).getId())) {
                    // Clearing and inserting run in the same task, so the insert always follows
                    // the clear.
                    if (clear)
                        mPostDao.clear();
                    mPostDao.insertAll(postEntities);
                }
        };

        mAppExecutors.diskIO().execute(runnable);
    }
}
