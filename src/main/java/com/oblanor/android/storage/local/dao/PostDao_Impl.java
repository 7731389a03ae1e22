/*
 * Implements PostDao by running SQL against the PostEntity table of a Room database and copying
 * each of its 21 columns to or from PostEntity getters and setters. The constructor builds one
 * insertion adapter and two shared statements, and later calls reuse them. insertAll, clear and
 * like each run inside a transaction that commits only if setTransactionSuccessful is reached
 * before endTransaction. getAll, getPost and getFirstPost each take a pooled RoomSQLiteQuery, open
 * a cursor, look up all column indexes by name and map rows into new PostEntity objects. They
 * close the cursor and release the query in a finally block. Column names and positions must stay
 * in step across the insert SQL, bind() and the three readers.
 */
package com.oblanor.android.storage.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.oblanor.android.storage.local.entity.PostEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The insertion adapter field is declared with a raw type, so calling insert(posts) on it is an
 * unchecked call; this annotation silences that warning for the class.
 */
@SuppressWarnings("unchecked")
public class PostDao_Impl implements PostDao {
  /**
   * Database that every statement and query in this class runs on; its beginTransaction and
   * endTransaction calls wrap each write method.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR IGNORE statement used by insertAll. The field is raw, while the
   * instance assigned below is typed for PostEntity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPostEntity;

  /**
   * Holds the DELETE used by clear(). Each acquire in clear() is paired with a release in its
   * finally block, so the statement is returned even when execution throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Holds the two-parameter UPDATE used by like(). Both placeholders are bound again on every
   * call, so values from an earlier call are always overwritten before execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfLike;

  /**
   * The helpers created here are each tied to the given database, so a DAO instance only ever
   * works against the database it was built with.
   */
  public PostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostEntity = new EntityInsertionAdapter<PostEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists 21 columns in a fixed order, and placeholder n receives the value bound at index n
        // in bind(). Adding a column means changing this list, the placeholder count and bind()
        // together. OR IGNORE makes SQLite skip a row that would break a uniqueness constraint and
        // keep the stored row. Re-inserting an existing post therefore does not refresh it; to
        // replace one, delete it first, for example with clear().
        return "INSERT OR IGNORE INTO `PostEntity`(`_id`,`post_type`,`post_id`,`profile_id`,`profile_image`,`profile_name`,`date`,`date_raw`,`post_yt_title`,`post_yt_views`,`post_text`,`post_image`,`post_video`,`post_image_height`,`post_image_width`,`post_likes`,`post_likes_raw`,`post_shares`,`post_comments`,`post_comments_raw`,`is_liked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPostType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPostType());
        }
        if (value.getPostId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPostId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfileId());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProfileImage());
        }
        if (value.getProfileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfileName());
        }
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
        if (value.getDateRaw() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateRaw());
        }
        if (value.getPostYTTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPostYTTitle());
        }
        if (value.getPostYTViews() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPostYTViews());
        }
        if (value.getPostText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPostText());
        }
        if (value.getPostImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPostImage());
        }
        if (value.getPostVideo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPostVideo());
        }
        // Height and width come from int getters, so they are bound directly with no null check;
        // index 14 is height and 15 is width, matching the column list.
        stmt.bindLong(14, value.getPostImageHeight());
        stmt.bindLong(15, value.getPostImageWidth());
        if (value.getPostLikes() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPostLikes());
        }
        // The raw like count is a long and always bound. The String at index 16 can be NULL, but
        // this column cannot.
        stmt.bindLong(17, value.getPostLikesRaw());
        if (value.getPostShares() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPostShares());
        }
        if (value.getPostComments() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPostComments());
        }
        // Index 20 is the raw comment count, bound as a long like index 17.
        stmt.bindLong(20, value.getPostCommentsRaw());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The readers below turn any
        // nonzero value back into true.
        _tmp = value.isLiked() ? 1 : 0;
        stmt.bindLong(21, _tmp);
      }
    };
    // This statement has no placeholders, so the same SQL runs unchanged on every call to clear().
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PostEntity";
        return _query;
      }
    };
    // The placeholders are bound by position: is_liked takes index 1 and _id takes index 2,
    // matching the bind order in like().
    this.__preparedStmtOfLike = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PostEntity SET is_liked = ? WHERE _id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PostEntity> posts) {
    // One transaction covers the whole list. If insert throws partway, endTransaction runs without
    // setTransactionSuccessful and rolls back the rows already written by this call. Rows skipped
    // by OR IGNORE are not errors, so they cause no rollback.
    this.__db.beginTransaction();
    try {
      // Binds and executes the insert once for each element of posts. An empty list runs no
      // inserts and simply commits an empty transaction.
      this.__insertionAdapterOfPostEntity.insert(posts);
      this.__db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always ended, whether or not the insert succeeded.
      this.__db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Acquired before the transaction begins so that the finally block can always hand it back.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
    this.__db.beginTransaction();
    try {
      // Removes every row of PostEntity. The count of deleted rows that executeUpdateDelete
      // returns is discarded.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Released only after endTransaction, so the statement is free for reuse once this call has
      // fully finished.
      this.__preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void like(final String postId, final boolean isLiked) {
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfLike.acquire();
    this.__db.beginTransaction();
    try {
      // Index 1 is the SET value. For example, isLiked true binds 1 and false binds 0.
      int _argIndex = 1;
      final int _tmp;
      _tmp = isLiked ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      // A null postId binds NULL. In SQL, _id = NULL is never true, so the update then changes no
      // rows.
      if (postId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, postId);
      }
      // An id with no matching row updates nothing and raises no error, and the method's void
      // return gives the caller no way to tell.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfLike.release(_stmt);
    }
  }

  @Override
  public List<PostEntity> getAll() {
    final String _sql = "SELECT * FROM PostEntity";
    // The second argument is the number of bind slots. This query has no placeholders, so it is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the write methods, the read opens no explicit transaction here.
    final Cursor _cursor = this.__db.query(_statement);
    try {
      // Indexes are looked up once by name before the loop, not once per row.
      // getColumnIndexOrThrow throws if the table lacks a column, for example after a column
      // rename that was not applied to these strings.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfPostType = _cursor.getColumnIndexOrThrow("post_type");
      final int _cursorIndexOfPostId = _cursor.getColumnIndexOrThrow("post_id");
      final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("profile_id");
      final int _cursorIndexOfProfileImage = _cursor.getColumnIndexOrThrow("profile_image");
      final int _cursorIndexOfProfileName = _cursor.getColumnIndexOrThrow("profile_name");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfDateRaw = _cursor.getColumnIndexOrThrow("date_raw");
      final int _cursorIndexOfPostYTTitle = _cursor.getColumnIndexOrThrow("post_yt_title");
      final int _cursorIndexOfPostYTViews = _cursor.getColumnIndexOrThrow("post_yt_views");
      final int _cursorIndexOfPostText = _cursor.getColumnIndexOrThrow("post_text");
      final int _cursorIndexOfPostImage = _cursor.getColumnIndexOrThrow("post_image");
      final int _cursorIndexOfPostVideo = _cursor.getColumnIndexOrThrow("post_video");
      final int _cursorIndexOfPostImageHeight = _cursor.getColumnIndexOrThrow("post_image_height");
      final int _cursorIndexOfPostImageWidth = _cursor.getColumnIndexOrThrow("post_image_width");
      final int _cursorIndexOfPostLikes = _cursor.getColumnIndexOrThrow("post_likes");
      final int _cursorIndexOfPostLikesRaw = _cursor.getColumnIndexOrThrow("post_likes_raw");
      final int _cursorIndexOfPostShares = _cursor.getColumnIndexOrThrow("post_shares");
      final int _cursorIndexOfPostComments = _cursor.getColumnIndexOrThrow("post_comments");
      final int _cursorIndexOfPostCommentsRaw = _cursor.getColumnIndexOrThrow("post_comments_raw");
      final int _cursorIndexOfIsLiked = _cursor.getColumnIndexOrThrow("is_liked");
      // Sized to the cursor's row count up front. An empty table yields an empty list, never null.
      final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext reads each row once, including the
      // first, and stops after the last.
      while(_cursor.moveToNext()) {
        final PostEntity _item;
        _item = new PostEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPostType;
        _tmpPostType = _cursor.getString(_cursorIndexOfPostType);
        _item.setPostType(_tmpPostType);
        final String _tmpPostId;
        _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        _item.setPostId(_tmpPostId);
        final String _tmpProfileId;
        _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        _item.setProfileId(_tmpProfileId);
        final String _tmpProfileImage;
        _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        _item.setProfileImage(_tmpProfileImage);
        final String _tmpProfileName;
        _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        _item.setProfileName(_tmpProfileName);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpDateRaw;
        _tmpDateRaw = _cursor.getString(_cursorIndexOfDateRaw);
        _item.setDateRaw(_tmpDateRaw);
        final String _tmpPostYTTitle;
        _tmpPostYTTitle = _cursor.getString(_cursorIndexOfPostYTTitle);
        _item.setPostYTTitle(_tmpPostYTTitle);
        final String _tmpPostYTViews;
        _tmpPostYTViews = _cursor.getString(_cursorIndexOfPostYTViews);
        _item.setPostYTViews(_tmpPostYTViews);
        final String _tmpPostText;
        _tmpPostText = _cursor.getString(_cursorIndexOfPostText);
        _item.setPostText(_tmpPostText);
        final String _tmpPostImage;
        _tmpPostImage = _cursor.getString(_cursorIndexOfPostImage);
        _item.setPostImage(_tmpPostImage);
        final String _tmpPostVideo;
        _tmpPostVideo = _cursor.getString(_cursorIndexOfPostVideo);
        _item.setPostVideo(_tmpPostVideo);
        final int _tmpPostImageHeight;
        // Height and width are read with getInt, and the two raw counts with getLong, matching the
        // types their setters take.
        _tmpPostImageHeight = _cursor.getInt(_cursorIndexOfPostImageHeight);
        _item.setPostImageHeight(_tmpPostImageHeight);
        final int _tmpPostImageWidth;
        _tmpPostImageWidth = _cursor.getInt(_cursorIndexOfPostImageWidth);
        _item.setPostImageWidth(_tmpPostImageWidth);
        final String _tmpPostLikes;
        _tmpPostLikes = _cursor.getString(_cursorIndexOfPostLikes);
        _item.setPostLikes(_tmpPostLikes);
        final long _tmpPostLikesRaw;
        _tmpPostLikesRaw = _cursor.getLong(_cursorIndexOfPostLikesRaw);
        _item.setPostLikesRaw(_tmpPostLikesRaw);
        final String _tmpPostShares;
        _tmpPostShares = _cursor.getString(_cursorIndexOfPostShares);
        _item.setPostShares(_tmpPostShares);
        final String _tmpPostComments;
        _tmpPostComments = _cursor.getString(_cursorIndexOfPostComments);
        _item.setPostComments(_tmpPostComments);
        final long _tmpPostCommentsRaw;
        _tmpPostCommentsRaw = _cursor.getLong(_cursorIndexOfPostCommentsRaw);
        _item.setPostCommentsRaw(_tmpPostCommentsRaw);
        final boolean _tmpIsLiked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
        // Any nonzero value reads as true. For example, 1 gives true, 0 gives false, and 2 would
        // also give true.
        _tmpIsLiked = _tmp != 0;
        _item.setIsLiked(_tmpIsLiked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally, so an exception while mapping rows does not leave the
      // cursor open or the pooled query unreturned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PostEntity> getPost(final String postId) {
    final String _sql = "SELECT * FROM PostEntity WHERE _id = ?";
    // One bind slot for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null postId binds NULL, which matches no row, so the returned list is empty.
    if (postId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postId);
    }
    final Cursor _cursor = this.__db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfPostType = _cursor.getColumnIndexOrThrow("post_type");
      final int _cursorIndexOfPostId = _cursor.getColumnIndexOrThrow("post_id");
      final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("profile_id");
      final int _cursorIndexOfProfileImage = _cursor.getColumnIndexOrThrow("profile_image");
      final int _cursorIndexOfProfileName = _cursor.getColumnIndexOrThrow("profile_name");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfDateRaw = _cursor.getColumnIndexOrThrow("date_raw");
      final int _cursorIndexOfPostYTTitle = _cursor.getColumnIndexOrThrow("post_yt_title");
      final int _cursorIndexOfPostYTViews = _cursor.getColumnIndexOrThrow("post_yt_views");
      final int _cursorIndexOfPostText = _cursor.getColumnIndexOrThrow("post_text");
      final int _cursorIndexOfPostImage = _cursor.getColumnIndexOrThrow("post_image");
      final int _cursorIndexOfPostVideo = _cursor.getColumnIndexOrThrow("post_video");
      final int _cursorIndexOfPostImageHeight = _cursor.getColumnIndexOrThrow("post_image_height");
      final int _cursorIndexOfPostImageWidth = _cursor.getColumnIndexOrThrow("post_image_width");
      final int _cursorIndexOfPostLikes = _cursor.getColumnIndexOrThrow("post_likes");
      final int _cursorIndexOfPostLikesRaw = _cursor.getColumnIndexOrThrow("post_likes_raw");
      final int _cursorIndexOfPostShares = _cursor.getColumnIndexOrThrow("post_shares");
      final int _cursorIndexOfPostComments = _cursor.getColumnIndexOrThrow("post_comments");
      final int _cursorIndexOfPostCommentsRaw = _cursor.getColumnIndexOrThrow("post_comments_raw");
      final int _cursorIndexOfIsLiked = _cursor.getColumnIndexOrThrow("is_liked");
      // Holds one entry per row whose _id equals postId, or is empty if none match. Each row is
      // mapped column by column exactly as in getAll.
      final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PostEntity _item;
        _item = new PostEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPostType;
        _tmpPostType = _cursor.getString(_cursorIndexOfPostType);
        _item.setPostType(_tmpPostType);
        final String _tmpPostId;
        _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        _item.setPostId(_tmpPostId);
        final String _tmpProfileId;
        _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        _item.setProfileId(_tmpProfileId);
        final String _tmpProfileImage;
        _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        _item.setProfileImage(_tmpProfileImage);
        final String _tmpProfileName;
        _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        _item.setProfileName(_tmpProfileName);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpDateRaw;
        _tmpDateRaw = _cursor.getString(_cursorIndexOfDateRaw);
        _item.setDateRaw(_tmpDateRaw);
        final String _tmpPostYTTitle;
        _tmpPostYTTitle = _cursor.getString(_cursorIndexOfPostYTTitle);
        _item.setPostYTTitle(_tmpPostYTTitle);
        final String _tmpPostYTViews;
        _tmpPostYTViews = _cursor.getString(_cursorIndexOfPostYTViews);
        _item.setPostYTViews(_tmpPostYTViews);
        final String _tmpPostText;
        _tmpPostText = _cursor.getString(_cursorIndexOfPostText);
        _item.setPostText(_tmpPostText);
        final String _tmpPostImage;
        _tmpPostImage = _cursor.getString(_cursorIndexOfPostImage);
        _item.setPostImage(_tmpPostImage);
        final String _tmpPostVideo;
        _tmpPostVideo = _cursor.getString(_cursorIndexOfPostVideo);
        _item.setPostVideo(_tmpPostVideo);
        final int _tmpPostImageHeight;
        _tmpPostImageHeight = _cursor.getInt(_cursorIndexOfPostImageHeight);
        _item.setPostImageHeight(_tmpPostImageHeight);
        final int _tmpPostImageWidth;
        _tmpPostImageWidth = _cursor.getInt(_cursorIndexOfPostImageWidth);
        _item.setPostImageWidth(_tmpPostImageWidth);
        final String _tmpPostLikes;
        _tmpPostLikes = _cursor.getString(_cursorIndexOfPostLikes);
        _item.setPostLikes(_tmpPostLikes);
        final long _tmpPostLikesRaw;
        _tmpPostLikesRaw = _cursor.getLong(_cursorIndexOfPostLikesRaw);
        _item.setPostLikesRaw(_tmpPostLikesRaw);
        final String _tmpPostShares;
        _tmpPostShares = _cursor.getString(_cursorIndexOfPostShares);
        _item.setPostShares(_tmpPostShares);
        final String _tmpPostComments;
        _tmpPostComments = _cursor.getString(_cursorIndexOfPostComments);
        _item.setPostComments(_tmpPostComments);
        final long _tmpPostCommentsRaw;
        _tmpPostCommentsRaw = _cursor.getLong(_cursorIndexOfPostCommentsRaw);
        _item.setPostCommentsRaw(_tmpPostCommentsRaw);
        final boolean _tmpIsLiked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
        _tmpIsLiked = _tmp != 0;
        _item.setIsLiked(_tmpIsLiked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PostEntity getFirstPost() {
    final String _sql = "SELECT * FROM PostEntity LIMIT 1";
    // No placeholders, so 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // LIMIT 1 with no ORDER BY leaves the choice of row to SQLite, so callers should not count on
    // getting any particular post.
    final Cursor _cursor = this.__db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfPostType = _cursor.getColumnIndexOrThrow("post_type");
      final int _cursorIndexOfPostId = _cursor.getColumnIndexOrThrow("post_id");
      final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("profile_id");
      final int _cursorIndexOfProfileImage = _cursor.getColumnIndexOrThrow("profile_image");
      final int _cursorIndexOfProfileName = _cursor.getColumnIndexOrThrow("profile_name");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfDateRaw = _cursor.getColumnIndexOrThrow("date_raw");
      final int _cursorIndexOfPostYTTitle = _cursor.getColumnIndexOrThrow("post_yt_title");
      final int _cursorIndexOfPostYTViews = _cursor.getColumnIndexOrThrow("post_yt_views");
      final int _cursorIndexOfPostText = _cursor.getColumnIndexOrThrow("post_text");
      final int _cursorIndexOfPostImage = _cursor.getColumnIndexOrThrow("post_image");
      final int _cursorIndexOfPostVideo = _cursor.getColumnIndexOrThrow("post_video");
      final int _cursorIndexOfPostImageHeight = _cursor.getColumnIndexOrThrow("post_image_height");
      final int _cursorIndexOfPostImageWidth = _cursor.getColumnIndexOrThrow("post_image_width");
      final int _cursorIndexOfPostLikes = _cursor.getColumnIndexOrThrow("post_likes");
      final int _cursorIndexOfPostLikesRaw = _cursor.getColumnIndexOrThrow("post_likes_raw");
      final int _cursorIndexOfPostShares = _cursor.getColumnIndexOrThrow("post_shares");
      final int _cursorIndexOfPostComments = _cursor.getColumnIndexOrThrow("post_comments");
      final int _cursorIndexOfPostCommentsRaw = _cursor.getColumnIndexOrThrow("post_comments_raw");
      final int _cursorIndexOfIsLiked = _cursor.getColumnIndexOrThrow("is_liked");
      final PostEntity _result;
      // moveToFirst returns false only when the result is empty, which is the only path that
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new PostEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPostType;
        _tmpPostType = _cursor.getString(_cursorIndexOfPostType);
        _result.setPostType(_tmpPostType);
        final String _tmpPostId;
        _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        _result.setPostId(_tmpPostId);
        final String _tmpProfileId;
        _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        _result.setProfileId(_tmpProfileId);
        final String _tmpProfileImage;
        _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        _result.setProfileImage(_tmpProfileImage);
        final String _tmpProfileName;
        _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        _result.setProfileName(_tmpProfileName);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpDateRaw;
        _tmpDateRaw = _cursor.getString(_cursorIndexOfDateRaw);
        _result.setDateRaw(_tmpDateRaw);
        final String _tmpPostYTTitle;
        _tmpPostYTTitle = _cursor.getString(_cursorIndexOfPostYTTitle);
        _result.setPostYTTitle(_tmpPostYTTitle);
        final String _tmpPostYTViews;
        _tmpPostYTViews = _cursor.getString(_cursorIndexOfPostYTViews);
        _result.setPostYTViews(_tmpPostYTViews);
        final String _tmpPostText;
        _tmpPostText = _cursor.getString(_cursorIndexOfPostText);
        _result.setPostText(_tmpPostText);
        final String _tmpPostImage;
        _tmpPostImage = _cursor.getString(_cursorIndexOfPostImage);
        _result.setPostImage(_tmpPostImage);
        final String _tmpPostVideo;
        _tmpPostVideo = _cursor.getString(_cursorIndexOfPostVideo);
        _result.setPostVideo(_tmpPostVideo);
        final int _tmpPostImageHeight;
        _tmpPostImageHeight = _cursor.getInt(_cursorIndexOfPostImageHeight);
        _result.setPostImageHeight(_tmpPostImageHeight);
        final int _tmpPostImageWidth;
        _tmpPostImageWidth = _cursor.getInt(_cursorIndexOfPostImageWidth);
        _result.setPostImageWidth(_tmpPostImageWidth);
        final String _tmpPostLikes;
        _tmpPostLikes = _cursor.getString(_cursorIndexOfPostLikes);
        _result.setPostLikes(_tmpPostLikes);
        final long _tmpPostLikesRaw;
        _tmpPostLikesRaw = _cursor.getLong(_cursorIndexOfPostLikesRaw);
        _result.setPostLikesRaw(_tmpPostLikesRaw);
        final String _tmpPostShares;
        _tmpPostShares = _cursor.getString(_cursorIndexOfPostShares);
        _result.setPostShares(_tmpPostShares);
        final String _tmpPostComments;
        _tmpPostComments = _cursor.getString(_cursorIndexOfPostComments);
        _result.setPostComments(_tmpPostComments);
        final long _tmpPostCommentsRaw;
        _tmpPostCommentsRaw = _cursor.getLong(_cursorIndexOfPostCommentsRaw);
        _result.setPostCommentsRaw(_tmpPostCommentsRaw);
        final boolean _tmpIsLiked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
        _tmpIsLiked = _tmp != 0;
        _result.setIsLiked(_tmpIsLiked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on both the null and non-null paths, and also if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
