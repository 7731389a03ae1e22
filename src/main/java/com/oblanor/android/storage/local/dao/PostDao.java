package com.oblanor.android.storage.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.oblanor.android.storage.local.entity.PostEntity;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.IGNORE;

/**
 * Inserts use IGNORE, so a post that clashes with a stored row on a unique constraint is skipped
 * and the stored row keeps its old values. getFirstPost has no ORDER BY, so which row comes back
 * is not defined.
 */
@Dao
public interface PostDao {

    /**
     * Inserts the given posts into the DB.
     *
     * @param posts The post entities to insert into the DB.
     */
    @Insert(onConflict = IGNORE)
    void insertAll(final List<PostEntity> posts);

    /**
     * Deletes posts from the DB.
     */
    @Query("DELETE FROM PostEntity")
    void clear();

    /**
     * Fetches all the posts from DB.
     *
     * @return The posts.
     */
    @Query("SELECT * FROM PostEntity")
    List<PostEntity> getAll();

    /**
     * Fetches post of matching post id from DB.
     *
     * @param postId The post's id.
     * @return List of the post.
     */
    @Query("SELECT * FROM PostEntity WHERE _id = :postId")
    List<PostEntity> getPost(final String postId);

    /**
     * Gets the first post from DB.
     *
     * @return The first post, or null if there is none.
     */
    @Query("SELECT * FROM PostEntity LIMIT 1")
    PostEntity getFirstPost();

    /**
     * Updates the liked value of the post
     * @param postId The post's id that has been liked
     * @param isLiked The like value to be set
     */
    @Query("UPDATE PostEntity SET is_liked = :isLiked WHERE _id = :postId")
    void like(final String postId, final boolean isLiked);
}
