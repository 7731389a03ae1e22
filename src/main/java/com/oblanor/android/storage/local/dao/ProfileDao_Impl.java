/*
 * Stores and reads profile rows of one SQLite table through Room, mapping each ProfileEntity to 29
 * columns and back. Whole-entity writes go through an insertion adapter and an update adapter,
 * which bind every field by position. Single-column writes go through reusable shared statements,
 * most of which change only rows whose is_user flag is 1. Every write runs in its own transaction
 * that commits only when setTransactionSuccessful is reached, and each shared statement is handed
 * back after its transaction ends. Reads run a query, copy each cursor row into a new
 * ProfileEntity with booleans decoded from integers, and always close the cursor and release the
 * query.
 */
package com.oblanor.android.storage.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.oblanor.android.storage.local.entity.ProfileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ProfileDao on one RoomDatabase; all adapters and statements are built once in the
 * constructor and reused for the life of the object. Stored flags use 1 for true and 0 for false,
 * and is_user marks the rows that the single-column setters change.
 */
@SuppressWarnings("unchecked")
public class ProfileDao_Impl implements ProfileDao {
  /**
   * Database that every adapter, statement, transaction and query of this class runs against; it
   * is supplied once by the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the per-field binding used by insertProfile; it is created once and
   * reused on each call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProfileEntity;

  /**
   * Holds the full-row UPDATE text and binding used by updateProfile, which matches the row by the
   * entity's own id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProfileEntity;

  /**
   * Each shared statement below compiles its SQL once and is borrowed with acquire and returned
   * with release around a single call. The bio, link, notification and influencer statements all
   * filter on is_user = 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBio;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePatreon;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStore;

  private final SharedSQLiteStatement __preparedStmtOfClearFollowing;

  private final SharedSQLiteStatement __preparedStmtOfFollowUnfollowProfile;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotification;

  private final SharedSQLiteStatement __preparedStmtOfInfluencerState;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Builds every adapter and statement eagerly, but each one only supplies its SQL text through
   * createQuery; nothing runs against the database until a DAO method is called.
   */
  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is typed to ProfileEntity; its bind method receives the entity passed to
    // insertProfile and fills all 29 placeholders before the insert runs.
    this.__insertionAdapterOfProfileEntity = new EntityInsertionAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions used below: `_id` is position 1, `bio` is 21
        // and `is_user` is 29, and the 29 placeholders must keep the same order. OR IGNORE makes
        // SQLite skip, without an exception, a row that would break a table constraint.
        return "INSERT OR IGNORE INTO `ProfileEntity`(`_id`,`profile_name`,`profile_image`,`is_following`,`followers`,`id_fb`,`fb_likes`,`fb_photo`,`id_ig`,`ig_followers`,`ig_photo`,`id_yt`,`yt_subscribers`,`yt_photo`,`yt_is_following`,`id_tw`,`tw_followers`,`tw_photo`,`tw_is_following`,`is_notification`,`bio`,`link_patreon`,`link_store`,`is_influencer`,`notify_fb`,`notify_ig`,`notify_yt`,`notify_tw`,`is_user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        // Nullable text fields bind SQL NULL instead of a string, so a null getter result is
        // stored as NULL and read back as null by the queries below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProfileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileName());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileImage());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. For example,
        // isFollowing() == true writes is_following = 1, which is the value getFollowing selects
        // on.
        final int _tmp;
        _tmp = value.isFollowing() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Bound as a number with no null check, unlike the text fields around it.
        stmt.bindLong(5, value.getFollowers());
        if (value.getIdFb() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdFb());
        }
        if (value.getFbLikes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFbLikes());
        }
        if (value.getFbProfilePhoto() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFbProfilePhoto());
        }
        if (value.getIdIg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIdIg());
        }
        if (value.getIgFollowrs() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIgFollowrs());
        }
        if (value.getIgProfilePhoto() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIgProfilePhoto());
        }
        if (value.getIdYT() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIdYT());
        }
        if (value.getYTSubscribers() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getYTSubscribers());
        }
        if (value.getYtProfilePhoto() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getYtProfilePhoto());
        }
        // Position 15 is a flag placed between the yt text columns and the tw columns, so flags
        // and text fields are interleaved; check each index against the column list rather than
        // counting by type.
        final int _tmp_1;
        _tmp_1 = value.getYtIsFollowing() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        if (value.getIdTw() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIdTw());
        }
        if (value.getTwFollowers() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTwFollowers());
        }
        if (value.getTwProfilePhoto() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTwProfilePhoto());
        }
        final int _tmp_2;
        _tmp_2 = value.getTwIsFollowing() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsNotification() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        if (value.getBio() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBio());
        }
        if (value.getLinkPatreon() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLinkPatreon());
        }
        if (value.getLinkStore() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLinkStore());
        }
        final int _tmp_4;
        _tmp_4 = value.getIsInfluencer() ? 1 : 0;
        stmt.bindLong(24, _tmp_4);
        // Positions 25 to 28 hold the four notify flags in the order fb, ig, yt, tw, which is the
        // same order updateNotification binds them.
        final int _tmp_5;
        _tmp_5 = value.getNotifyFb() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getNotifyIg() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getNotifyYt() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getNotifyTw() ? 1 : 0;
        stmt.bindLong(28, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getIsUser() ? 1 : 0;
        stmt.bindLong(29, _tmp_9);
      }
    };
    // Rewrites all 29 columns of the row whose `_id` equals the entity's id. The entity passed in
    // must therefore carry every field, not only the changed ones, because each column is written
    // with whatever its getter returns.
    this.__updateAdapterOfProfileEntity = new EntityDeletionOrUpdateAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 29 follow the same column order as the insert, and placeholder 30 is
        // the WHERE key. OR IGNORE makes an update that would break a constraint leave the row
        // unchanged instead of throwing.
        return "UPDATE OR IGNORE `ProfileEntity` SET `_id` = ?,`profile_name` = ?,`profile_image` = ?,`is_following` = ?,`followers` = ?,`id_fb` = ?,`fb_likes` = ?,`fb_photo` = ?,`id_ig` = ?,`ig_followers` = ?,`ig_photo` = ?,`id_yt` = ?,`yt_subscribers` = ?,`yt_photo` = ?,`yt_is_following` = ?,`id_tw` = ?,`tw_followers` = ?,`tw_photo` = ?,`tw_is_following` = ?,`is_notification` = ?,`bio` = ?,`link_patreon` = ?,`link_store` = ?,`is_influencer` = ?,`notify_fb` = ?,`notify_ig` = ?,`notify_yt` = ?,`notify_tw` = ?,`is_user` = ? WHERE `_id` = ?";
      }

      // Binds the same 29 values in the same positions as the insertion adapter, plus the key at
      // 30; a change to one bind method has to be mirrored in the other.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProfileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileName());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileImage());
        }
        final int _tmp;
        _tmp = value.isFollowing() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getFollowers());
        if (value.getIdFb() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdFb());
        }
        if (value.getFbLikes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFbLikes());
        }
        if (value.getFbProfilePhoto() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFbProfilePhoto());
        }
        if (value.getIdIg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIdIg());
        }
        if (value.getIgFollowrs() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIgFollowrs());
        }
        if (value.getIgProfilePhoto() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIgProfilePhoto());
        }
        if (value.getIdYT() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIdYT());
        }
        if (value.getYTSubscribers() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getYTSubscribers());
        }
        if (value.getYtProfilePhoto() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getYtProfilePhoto());
        }
        final int _tmp_1;
        _tmp_1 = value.getYtIsFollowing() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        if (value.getIdTw() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIdTw());
        }
        if (value.getTwFollowers() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTwFollowers());
        }
        if (value.getTwProfilePhoto() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTwProfilePhoto());
        }
        final int _tmp_2;
        _tmp_2 = value.getTwIsFollowing() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsNotification() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        if (value.getBio() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBio());
        }
        if (value.getLinkPatreon() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLinkPatreon());
        }
        if (value.getLinkStore() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLinkStore());
        }
        final int _tmp_4;
        _tmp_4 = value.getIsInfluencer() ? 1 : 0;
        stmt.bindLong(24, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getNotifyFb() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getNotifyIg() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getNotifyYt() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getNotifyTw() ? 1 : 0;
        stmt.bindLong(28, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getIsUser() ? 1 : 0;
        stmt.bindLong(29, _tmp_9);
        // Position 30 binds the id again for the WHERE clause, so the SET of `_id` writes back the
        // same value and the row keeps its key. A null id binds NULL, and `_id = NULL` is never
        // true in SQL, so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getId());
        }
      }
    };
    // Each statement's placeholders are filled by the matching DAO method below. clearFollowing
    // and clear have none, followUnfollowProfile has two, updateNotification has four, and the
    // rest have one.
    this.__preparedStmtOfUpdateBio = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE ProfileEntity SET bio = ? WHERE is_user = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePatreon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE ProfileEntity SET link_patreon = ? WHERE is_user = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE ProfileEntity SET link_store = ? WHERE is_user = 1";
        return _query;
      }
    };
    this.__preparedStmtOfClearFollowing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The always-true WHERE matches every row, so every is_following becomes 0; the
        // yt_is_following and tw_is_following columns are not touched.
        String _query = "UPDATE ProfileEntity SET is_following = 0 WHERE 1 = 1";
        return _query;
      }
    };
    this.__preparedStmtOfFollowUnfollowProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new flag and placeholder 2 is the row key; an id with no matching
        // row changes nothing.
        String _query = "UPDATE ProfileEntity SET is_following = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets all four notify flags together on the is_user rows. A caller changing one flag must
        // therefore pass the current values of the other three.
        String _query = "UPDATE ProfileEntity SET notify_fb = ?,notify_ig = ?,notify_yt = ?,notify_tw = ? WHERE is_user = 1";
        return _query;
      }
    };
    // Like the other is_user setters, this updates zero rows when no row is flagged as the user.
    this.__preparedStmtOfInfluencerState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE ProfileEntity SET is_influencer = ? WHERE is_user = 1";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row, including the is_user rows that the
        // setters depend on.
        String _query = "DELETE FROM ProfileEntity";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity in a transaction and returns the row id from insertAndReturnId. Because the
   * insert is OR IGNORE, a row skipped for a constraint conflict produces no new row, and on
   * Android's SQLite the returned id is then -1.
   */
  @Override
  public long insertProfile(ProfileEntity profile) {
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert returns normally. If the insert
      // throws, endTransaction in finally rolls it back and the exception propagates.
      long _result = __insertionAdapterOfProfileEntity.insertAndReturnId(profile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole entity over its stored row in one transaction. The count of changed rows from
   * handle is discarded, so an entity whose id matches no row changes nothing and raises no error.
   */
  @Override
  public void updateProfile(ProfileEntity profile) {
    __db.beginTransaction();
    try {
      // handle binds the entity through the update adapter's bind method and then runs the UPDATE.
      __updateAdapterOfProfileEntity.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the bio column on every row with is_user = 1, binding NULL when bio is null. If no such
   * row exists, the statement changes nothing and no error is raised.
   */
  @Override
  public void updateBio(String bio) {
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it is returned for reuse even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBio.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The null branch is needed because binding uses typed calls; bindString is only used for a
      // non-null value.
      if (bio == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bio);
      }
      // executeUpdateDelete returns the number of changed rows, which is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, the reverse of the acquire-then-begin order at the top
      // of the method.
      __preparedStmtOfUpdateBio.release(_stmt);
    }
  }

  /**
   * Follows the same pattern as updateBio for the single link column in this statement: every
   * is_user row receives patreon, or NULL when it is null.
   */
  @Override
  public void updatePatreon(String patreon) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePatreon.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (patreon == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, patreon);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePatreon.release(_stmt);
    }
  }

  /**
   * Follows the same pattern as updateBio for the store link column: every is_user row receives
   * store, or NULL when store is null.
   */
  @Override
  public void updateStore(String store) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStore.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (store == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, store);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStore.release(_stmt);
    }
  }

  /**
   * Resets the follow flag on all rows in one transaction; nothing is bound because the statement
   * has no placeholders.
   */
  @Override
  public void clearFollowing() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFollowing.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFollowing.release(_stmt);
    }
  }

  /**
   * Sets is_following on the one row whose `_id` equals profileId. For example,
   * followUnfollowProfile("a1", true) binds 1 and then "a1". A null profileId binds NULL, which
   * matches no row.
   */
  @Override
  public void followUnfollowProfile(String profileId, boolean state) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfFollowUnfollowProfile.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // true maps to 1 and false to 0, matching how the adapters store the same column.
      _tmp = state ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      // Position 2 is the WHERE key; the bind order follows the placeholders in the SQL, not the
      // parameter order of this method.
      _argIndex = 2;
      if (profileId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, profileId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfFollowUnfollowProfile.release(_stmt);
    }
  }

  /**
   * Writes four notify flags on the is_user rows at once. For example, (true, false, true, false)
   * binds 1, 0, 1, 0 at positions 1 to 4.
   */
  @Override
  public void updateNotification(boolean fb, boolean ig, boolean yt, boolean tw) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotification.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = fb ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      final int _tmp_1;
      _tmp_1 = ig ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_1);
      _argIndex = 3;
      final int _tmp_2;
      _tmp_2 = yt ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_2);
      _argIndex = 4;
      final int _tmp_3;
      _tmp_3 = tw ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_3);
      // One statement writes all four columns, so a row never holds a mix of old and new flags
      // from this call.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNotification.release(_stmt);
    }
  }

  /**
   * Sets is_influencer to 1 or 0 on every is_user row in one transaction.
   */
  @Override
  public void influencerState(boolean influencer) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfInfluencerState.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = influencer ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInfluencerState.release(_stmt);
    }
  }

  /**
   * Deletes all rows in a transaction. Afterwards getUser and getFollowing return empty lists, and
   * getProfileEntity returns null for any id.
   */
  @Override
  public void clear() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned by the call but ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Returns every row with is_following = 1 as a new entity. The order is whatever SQLite yields,
   * since the query has no ORDER BY. The result is an empty list, not null, when no row matches.
   */
  @Override
  public List<ProfileEntity> getFollowing() {
    final String _sql = "SELECT * FROM ProfileEntity WHERE is_following = 1";
    // The second argument is the number of bind arguments, which is zero here because the SQL has
    // no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads run without an explicit transaction. The cursor is closed and the query released in
    // finally, whether mapping succeeds or throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per query. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the result, so a renamed table column
      // must be renamed here too.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfProfileName = _cursor.getColumnIndexOrThrow("profile_name");
      final int _cursorIndexOfProfileImage = _cursor.getColumnIndexOrThrow("profile_image");
      final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("is_following");
      final int _cursorIndexOfFollowers = _cursor.getColumnIndexOrThrow("followers");
      final int _cursorIndexOfIdFb = _cursor.getColumnIndexOrThrow("id_fb");
      final int _cursorIndexOfFbLikes = _cursor.getColumnIndexOrThrow("fb_likes");
      final int _cursorIndexOfFbProfilePhoto = _cursor.getColumnIndexOrThrow("fb_photo");
      final int _cursorIndexOfIdIg = _cursor.getColumnIndexOrThrow("id_ig");
      final int _cursorIndexOfIgFollowrs = _cursor.getColumnIndexOrThrow("ig_followers");
      final int _cursorIndexOfIgProfilePhoto = _cursor.getColumnIndexOrThrow("ig_photo");
      final int _cursorIndexOfIdYT = _cursor.getColumnIndexOrThrow("id_yt");
      final int _cursorIndexOfYTSubscribers = _cursor.getColumnIndexOrThrow("yt_subscribers");
      final int _cursorIndexOfYtProfilePhoto = _cursor.getColumnIndexOrThrow("yt_photo");
      final int _cursorIndexOfYtIsFollowing = _cursor.getColumnIndexOrThrow("yt_is_following");
      final int _cursorIndexOfIdTw = _cursor.getColumnIndexOrThrow("id_tw");
      final int _cursorIndexOfTwFollowers = _cursor.getColumnIndexOrThrow("tw_followers");
      final int _cursorIndexOfTwProfilePhoto = _cursor.getColumnIndexOrThrow("tw_photo");
      final int _cursorIndexOfTwIsFollowing = _cursor.getColumnIndexOrThrow("tw_is_following");
      final int _cursorIndexOfIsNotification = _cursor.getColumnIndexOrThrow("is_notification");
      final int _cursorIndexOfBio = _cursor.getColumnIndexOrThrow("bio");
      final int _cursorIndexOfLinkPatreon = _cursor.getColumnIndexOrThrow("link_patreon");
      final int _cursorIndexOfLinkStore = _cursor.getColumnIndexOrThrow("link_store");
      final int _cursorIndexOfIsInfluencer = _cursor.getColumnIndexOrThrow("is_influencer");
      final int _cursorIndexOfNotifyFb = _cursor.getColumnIndexOrThrow("notify_fb");
      final int _cursorIndexOfNotifyIg = _cursor.getColumnIndexOrThrow("notify_ig");
      final int _cursorIndexOfNotifyYt = _cursor.getColumnIndexOrThrow("notify_yt");
      final int _cursorIndexOfNotifyTw = _cursor.getColumnIndexOrThrow("notify_tw");
      final int _cursorIndexOfIsUser = _cursor.getColumnIndexOrThrow("is_user");
      // The list is sized to the row count so it does not regrow while rows are added.
      final List<ProfileEntity> _result = new ArrayList<ProfileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProfileEntity _item;
        _item = new ProfileEntity();
        final String _tmpId;
        // getString returns null for a NULL column, so a text field inserted as null comes back as
        // null.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProfileName;
        _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        _item.setProfileName(_tmpProfileName);
        final String _tmpProfileImage;
        _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        _item.setProfileImage(_tmpProfileImage);
        final boolean _tmpIsFollowing;
        final int _tmp;
        // Any non-zero integer reads as true, so a stored 1 from the adapters or setters becomes
        // true and a stored 0 becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfFollowing);
        _tmpIsFollowing = _tmp != 0;
        _item.setIsFollowing(_tmpIsFollowing);
        final long _tmpFollowers;
        _tmpFollowers = _cursor.getLong(_cursorIndexOfFollowers);
        _item.setFollowers(_tmpFollowers);
        final String _tmpIdFb;
        _tmpIdFb = _cursor.getString(_cursorIndexOfIdFb);
        _item.setIdFb(_tmpIdFb);
        final String _tmpFbLikes;
        _tmpFbLikes = _cursor.getString(_cursorIndexOfFbLikes);
        _item.setFbLikes(_tmpFbLikes);
        final String _tmpFbProfilePhoto;
        _tmpFbProfilePhoto = _cursor.getString(_cursorIndexOfFbProfilePhoto);
        _item.setFbProfilePhoto(_tmpFbProfilePhoto);
        final String _tmpIdIg;
        _tmpIdIg = _cursor.getString(_cursorIndexOfIdIg);
        _item.setIdIg(_tmpIdIg);
        final String _tmpIgFollowrs;
        _tmpIgFollowrs = _cursor.getString(_cursorIndexOfIgFollowrs);
        _item.setIgFollowrs(_tmpIgFollowrs);
        final String _tmpIgProfilePhoto;
        _tmpIgProfilePhoto = _cursor.getString(_cursorIndexOfIgProfilePhoto);
        _item.setIgProfilePhoto(_tmpIgProfilePhoto);
        final String _tmpIdYT;
        _tmpIdYT = _cursor.getString(_cursorIndexOfIdYT);
        _item.setIdYT(_tmpIdYT);
        final String _tmpYTSubscribers;
        _tmpYTSubscribers = _cursor.getString(_cursorIndexOfYTSubscribers);
        _item.setYTSubscribers(_tmpYTSubscribers);
        final String _tmpYtProfilePhoto;
        _tmpYtProfilePhoto = _cursor.getString(_cursorIndexOfYtProfilePhoto);
        _item.setYtProfilePhoto(_tmpYtProfilePhoto);
        final boolean _tmpYtIsFollowing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfYtIsFollowing);
        _tmpYtIsFollowing = _tmp_1 != 0;
        _item.setYtIsFollowing(_tmpYtIsFollowing);
        final String _tmpIdTw;
        _tmpIdTw = _cursor.getString(_cursorIndexOfIdTw);
        _item.setIdTw(_tmpIdTw);
        final String _tmpTwFollowers;
        _tmpTwFollowers = _cursor.getString(_cursorIndexOfTwFollowers);
        _item.setTwFollowers(_tmpTwFollowers);
        final String _tmpTwProfilePhoto;
        _tmpTwProfilePhoto = _cursor.getString(_cursorIndexOfTwProfilePhoto);
        _item.setTwProfilePhoto(_tmpTwProfilePhoto);
        final boolean _tmpTwIsFollowing;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTwIsFollowing);
        _tmpTwIsFollowing = _tmp_2 != 0;
        _item.setTwIsFollowing(_tmpTwIsFollowing);
        final boolean _tmpIsNotification;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNotification);
        _tmpIsNotification = _tmp_3 != 0;
        _item.setIsNotification(_tmpIsNotification);
        final String _tmpBio;
        _tmpBio = _cursor.getString(_cursorIndexOfBio);
        _item.setBio(_tmpBio);
        final String _tmpLinkPatreon;
        _tmpLinkPatreon = _cursor.getString(_cursorIndexOfLinkPatreon);
        _item.setLinkPatreon(_tmpLinkPatreon);
        final String _tmpLinkStore;
        _tmpLinkStore = _cursor.getString(_cursorIndexOfLinkStore);
        _item.setLinkStore(_tmpLinkStore);
        final boolean _tmpIsInfluencer;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsInfluencer);
        _tmpIsInfluencer = _tmp_4 != 0;
        _item.setIsInfluencer(_tmpIsInfluencer);
        final boolean _tmpNotifyFb;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNotifyFb);
        _tmpNotifyFb = _tmp_5 != 0;
        _item.setNotifyFb(_tmpNotifyFb);
        final boolean _tmpNotifyIg;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfNotifyIg);
        _tmpNotifyIg = _tmp_6 != 0;
        _item.setNotifyIg(_tmpNotifyIg);
        final boolean _tmpNotifyYt;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNotifyYt);
        _tmpNotifyYt = _tmp_7 != 0;
        _item.setNotifyYt(_tmpNotifyYt);
        final boolean _tmpNotifyTw;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNotifyTw);
        _tmpNotifyTw = _tmp_8 != 0;
        _item.setNotifyTw(_tmpNotifyTw);
        final boolean _tmpIsUser;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsUser);
        _tmpIsUser = _tmp_9 != 0;
        _item.setIsUser(_tmpIsUser);
        // Each row becomes a separate entity object, so changing one entity in the list does not
        // affect the others.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, the reverse of the order in which they
      // were obtained.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows with is_user = 1 as a list; the list is empty rather than null when no such
   * row exists.
   */
  @Override
  public List<ProfileEntity> getUser() {
    // Selects by the same flag the single-column setters filter on, so the rows returned are
    // exactly the ones those setters change.
    final String _sql = "SELECT * FROM ProfileEntity WHERE is_user = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfProfileName = _cursor.getColumnIndexOrThrow("profile_name");
      final int _cursorIndexOfProfileImage = _cursor.getColumnIndexOrThrow("profile_image");
      final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("is_following");
      final int _cursorIndexOfFollowers = _cursor.getColumnIndexOrThrow("followers");
      final int _cursorIndexOfIdFb = _cursor.getColumnIndexOrThrow("id_fb");
      final int _cursorIndexOfFbLikes = _cursor.getColumnIndexOrThrow("fb_likes");
      final int _cursorIndexOfFbProfilePhoto = _cursor.getColumnIndexOrThrow("fb_photo");
      final int _cursorIndexOfIdIg = _cursor.getColumnIndexOrThrow("id_ig");
      final int _cursorIndexOfIgFollowrs = _cursor.getColumnIndexOrThrow("ig_followers");
      final int _cursorIndexOfIgProfilePhoto = _cursor.getColumnIndexOrThrow("ig_photo");
      final int _cursorIndexOfIdYT = _cursor.getColumnIndexOrThrow("id_yt");
      final int _cursorIndexOfYTSubscribers = _cursor.getColumnIndexOrThrow("yt_subscribers");
      final int _cursorIndexOfYtProfilePhoto = _cursor.getColumnIndexOrThrow("yt_photo");
      final int _cursorIndexOfYtIsFollowing = _cursor.getColumnIndexOrThrow("yt_is_following");
      final int _cursorIndexOfIdTw = _cursor.getColumnIndexOrThrow("id_tw");
      final int _cursorIndexOfTwFollowers = _cursor.getColumnIndexOrThrow("tw_followers");
      final int _cursorIndexOfTwProfilePhoto = _cursor.getColumnIndexOrThrow("tw_photo");
      final int _cursorIndexOfTwIsFollowing = _cursor.getColumnIndexOrThrow("tw_is_following");
      final int _cursorIndexOfIsNotification = _cursor.getColumnIndexOrThrow("is_notification");
      final int _cursorIndexOfBio = _cursor.getColumnIndexOrThrow("bio");
      final int _cursorIndexOfLinkPatreon = _cursor.getColumnIndexOrThrow("link_patreon");
      final int _cursorIndexOfLinkStore = _cursor.getColumnIndexOrThrow("link_store");
      final int _cursorIndexOfIsInfluencer = _cursor.getColumnIndexOrThrow("is_influencer");
      final int _cursorIndexOfNotifyFb = _cursor.getColumnIndexOrThrow("notify_fb");
      final int _cursorIndexOfNotifyIg = _cursor.getColumnIndexOrThrow("notify_ig");
      final int _cursorIndexOfNotifyYt = _cursor.getColumnIndexOrThrow("notify_yt");
      final int _cursorIndexOfNotifyTw = _cursor.getColumnIndexOrThrow("notify_tw");
      final int _cursorIndexOfIsUser = _cursor.getColumnIndexOrThrow("is_user");
      final List<ProfileEntity> _result = new ArrayList<ProfileEntity>(_cursor.getCount());
      // Row mapping is identical to getFollowing. A change to the entity's columns has to be made
      // in all three readers and both adapters.
      while(_cursor.moveToNext()) {
        final ProfileEntity _item;
        _item = new ProfileEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProfileName;
        _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        _item.setProfileName(_tmpProfileName);
        final String _tmpProfileImage;
        _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        _item.setProfileImage(_tmpProfileImage);
        final boolean _tmpIsFollowing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowing);
        _tmpIsFollowing = _tmp != 0;
        _item.setIsFollowing(_tmpIsFollowing);
        final long _tmpFollowers;
        _tmpFollowers = _cursor.getLong(_cursorIndexOfFollowers);
        _item.setFollowers(_tmpFollowers);
        final String _tmpIdFb;
        _tmpIdFb = _cursor.getString(_cursorIndexOfIdFb);
        _item.setIdFb(_tmpIdFb);
        final String _tmpFbLikes;
        _tmpFbLikes = _cursor.getString(_cursorIndexOfFbLikes);
        _item.setFbLikes(_tmpFbLikes);
        final String _tmpFbProfilePhoto;
        _tmpFbProfilePhoto = _cursor.getString(_cursorIndexOfFbProfilePhoto);
        _item.setFbProfilePhoto(_tmpFbProfilePhoto);
        final String _tmpIdIg;
        _tmpIdIg = _cursor.getString(_cursorIndexOfIdIg);
        _item.setIdIg(_tmpIdIg);
        final String _tmpIgFollowrs;
        _tmpIgFollowrs = _cursor.getString(_cursorIndexOfIgFollowrs);
        _item.setIgFollowrs(_tmpIgFollowrs);
        final String _tmpIgProfilePhoto;
        _tmpIgProfilePhoto = _cursor.getString(_cursorIndexOfIgProfilePhoto);
        _item.setIgProfilePhoto(_tmpIgProfilePhoto);
        final String _tmpIdYT;
        _tmpIdYT = _cursor.getString(_cursorIndexOfIdYT);
        _item.setIdYT(_tmpIdYT);
        final String _tmpYTSubscribers;
        _tmpYTSubscribers = _cursor.getString(_cursorIndexOfYTSubscribers);
        _item.setYTSubscribers(_tmpYTSubscribers);
        final String _tmpYtProfilePhoto;
        _tmpYtProfilePhoto = _cursor.getString(_cursorIndexOfYtProfilePhoto);
        _item.setYtProfilePhoto(_tmpYtProfilePhoto);
        final boolean _tmpYtIsFollowing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfYtIsFollowing);
        _tmpYtIsFollowing = _tmp_1 != 0;
        _item.setYtIsFollowing(_tmpYtIsFollowing);
        final String _tmpIdTw;
        _tmpIdTw = _cursor.getString(_cursorIndexOfIdTw);
        _item.setIdTw(_tmpIdTw);
        final String _tmpTwFollowers;
        _tmpTwFollowers = _cursor.getString(_cursorIndexOfTwFollowers);
        _item.setTwFollowers(_tmpTwFollowers);
        final String _tmpTwProfilePhoto;
        _tmpTwProfilePhoto = _cursor.getString(_cursorIndexOfTwProfilePhoto);
        _item.setTwProfilePhoto(_tmpTwProfilePhoto);
        final boolean _tmpTwIsFollowing;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTwIsFollowing);
        _tmpTwIsFollowing = _tmp_2 != 0;
        _item.setTwIsFollowing(_tmpTwIsFollowing);
        final boolean _tmpIsNotification;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNotification);
        _tmpIsNotification = _tmp_3 != 0;
        _item.setIsNotification(_tmpIsNotification);
        final String _tmpBio;
        _tmpBio = _cursor.getString(_cursorIndexOfBio);
        _item.setBio(_tmpBio);
        final String _tmpLinkPatreon;
        _tmpLinkPatreon = _cursor.getString(_cursorIndexOfLinkPatreon);
        _item.setLinkPatreon(_tmpLinkPatreon);
        final String _tmpLinkStore;
        _tmpLinkStore = _cursor.getString(_cursorIndexOfLinkStore);
        _item.setLinkStore(_tmpLinkStore);
        final boolean _tmpIsInfluencer;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsInfluencer);
        _tmpIsInfluencer = _tmp_4 != 0;
        _item.setIsInfluencer(_tmpIsInfluencer);
        final boolean _tmpNotifyFb;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNotifyFb);
        _tmpNotifyFb = _tmp_5 != 0;
        _item.setNotifyFb(_tmpNotifyFb);
        final boolean _tmpNotifyIg;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfNotifyIg);
        _tmpNotifyIg = _tmp_6 != 0;
        _item.setNotifyIg(_tmpNotifyIg);
        final boolean _tmpNotifyYt;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNotifyYt);
        _tmpNotifyYt = _tmp_7 != 0;
        _item.setNotifyYt(_tmpNotifyYt);
        final boolean _tmpNotifyTw;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNotifyTw);
        _tmpNotifyTw = _tmp_8 != 0;
        _item.setNotifyTw(_tmpNotifyTw);
        final boolean _tmpIsUser;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsUser);
        _tmpIsUser = _tmp_9 != 0;
        _item.setIsUser(_tmpIsUser);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by `_id` and returns it as an entity, or null when no row matches.
   */
  @Override
  public ProfileEntity getProfileEntity(String id) {
    final String _sql = "SELECT * FROM ProfileEntity WHERE _id = ?";
    // One bind argument is declared for the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; `_id = NULL` is never true in SQL, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The argument has to be bound before the query runs, which is why binding happens ahead of
    // __db.query.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfProfileName = _cursor.getColumnIndexOrThrow("profile_name");
      final int _cursorIndexOfProfileImage = _cursor.getColumnIndexOrThrow("profile_image");
      final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("is_following");
      final int _cursorIndexOfFollowers = _cursor.getColumnIndexOrThrow("followers");
      final int _cursorIndexOfIdFb = _cursor.getColumnIndexOrThrow("id_fb");
      final int _cursorIndexOfFbLikes = _cursor.getColumnIndexOrThrow("fb_likes");
      final int _cursorIndexOfFbProfilePhoto = _cursor.getColumnIndexOrThrow("fb_photo");
      final int _cursorIndexOfIdIg = _cursor.getColumnIndexOrThrow("id_ig");
      final int _cursorIndexOfIgFollowrs = _cursor.getColumnIndexOrThrow("ig_followers");
      final int _cursorIndexOfIgProfilePhoto = _cursor.getColumnIndexOrThrow("ig_photo");
      final int _cursorIndexOfIdYT = _cursor.getColumnIndexOrThrow("id_yt");
      final int _cursorIndexOfYTSubscribers = _cursor.getColumnIndexOrThrow("yt_subscribers");
      final int _cursorIndexOfYtProfilePhoto = _cursor.getColumnIndexOrThrow("yt_photo");
      final int _cursorIndexOfYtIsFollowing = _cursor.getColumnIndexOrThrow("yt_is_following");
      final int _cursorIndexOfIdTw = _cursor.getColumnIndexOrThrow("id_tw");
      final int _cursorIndexOfTwFollowers = _cursor.getColumnIndexOrThrow("tw_followers");
      final int _cursorIndexOfTwProfilePhoto = _cursor.getColumnIndexOrThrow("tw_photo");
      final int _cursorIndexOfTwIsFollowing = _cursor.getColumnIndexOrThrow("tw_is_following");
      final int _cursorIndexOfIsNotification = _cursor.getColumnIndexOrThrow("is_notification");
      final int _cursorIndexOfBio = _cursor.getColumnIndexOrThrow("bio");
      final int _cursorIndexOfLinkPatreon = _cursor.getColumnIndexOrThrow("link_patreon");
      final int _cursorIndexOfLinkStore = _cursor.getColumnIndexOrThrow("link_store");
      final int _cursorIndexOfIsInfluencer = _cursor.getColumnIndexOrThrow("is_influencer");
      final int _cursorIndexOfNotifyFb = _cursor.getColumnIndexOrThrow("notify_fb");
      final int _cursorIndexOfNotifyIg = _cursor.getColumnIndexOrThrow("notify_ig");
      final int _cursorIndexOfNotifyYt = _cursor.getColumnIndexOrThrow("notify_yt");
      final int _cursorIndexOfNotifyTw = _cursor.getColumnIndexOrThrow("notify_tw");
      final int _cursorIndexOfIsUser = _cursor.getColumnIndexOrThrow("is_user");
      final ProfileEntity _result;
      // Only the first row is read; if more than one row had the same `_id`, the others would be
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new ProfileEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpProfileName;
        _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        _result.setProfileName(_tmpProfileName);
        final String _tmpProfileImage;
        _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        _result.setProfileImage(_tmpProfileImage);
        final boolean _tmpIsFollowing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowing);
        _tmpIsFollowing = _tmp != 0;
        _result.setIsFollowing(_tmpIsFollowing);
        final long _tmpFollowers;
        _tmpFollowers = _cursor.getLong(_cursorIndexOfFollowers);
        _result.setFollowers(_tmpFollowers);
        final String _tmpIdFb;
        _tmpIdFb = _cursor.getString(_cursorIndexOfIdFb);
        _result.setIdFb(_tmpIdFb);
        final String _tmpFbLikes;
        _tmpFbLikes = _cursor.getString(_cursorIndexOfFbLikes);
        _result.setFbLikes(_tmpFbLikes);
        final String _tmpFbProfilePhoto;
        _tmpFbProfilePhoto = _cursor.getString(_cursorIndexOfFbProfilePhoto);
        _result.setFbProfilePhoto(_tmpFbProfilePhoto);
        final String _tmpIdIg;
        _tmpIdIg = _cursor.getString(_cursorIndexOfIdIg);
        _result.setIdIg(_tmpIdIg);
        final String _tmpIgFollowrs;
        _tmpIgFollowrs = _cursor.getString(_cursorIndexOfIgFollowrs);
        _result.setIgFollowrs(_tmpIgFollowrs);
        final String _tmpIgProfilePhoto;
        _tmpIgProfilePhoto = _cursor.getString(_cursorIndexOfIgProfilePhoto);
        _result.setIgProfilePhoto(_tmpIgProfilePhoto);
        final String _tmpIdYT;
        _tmpIdYT = _cursor.getString(_cursorIndexOfIdYT);
        _result.setIdYT(_tmpIdYT);
        final String _tmpYTSubscribers;
        _tmpYTSubscribers = _cursor.getString(_cursorIndexOfYTSubscribers);
        _result.setYTSubscribers(_tmpYTSubscribers);
        final String _tmpYtProfilePhoto;
        _tmpYtProfilePhoto = _cursor.getString(_cursorIndexOfYtProfilePhoto);
        _result.setYtProfilePhoto(_tmpYtProfilePhoto);
        final boolean _tmpYtIsFollowing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfYtIsFollowing);
        _tmpYtIsFollowing = _tmp_1 != 0;
        _result.setYtIsFollowing(_tmpYtIsFollowing);
        final String _tmpIdTw;
        _tmpIdTw = _cursor.getString(_cursorIndexOfIdTw);
        _result.setIdTw(_tmpIdTw);
        final String _tmpTwFollowers;
        _tmpTwFollowers = _cursor.getString(_cursorIndexOfTwFollowers);
        _result.setTwFollowers(_tmpTwFollowers);
        final String _tmpTwProfilePhoto;
        _tmpTwProfilePhoto = _cursor.getString(_cursorIndexOfTwProfilePhoto);
        _result.setTwProfilePhoto(_tmpTwProfilePhoto);
        final boolean _tmpTwIsFollowing;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTwIsFollowing);
        _tmpTwIsFollowing = _tmp_2 != 0;
        _result.setTwIsFollowing(_tmpTwIsFollowing);
        final boolean _tmpIsNotification;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNotification);
        _tmpIsNotification = _tmp_3 != 0;
        _result.setIsNotification(_tmpIsNotification);
        final String _tmpBio;
        _tmpBio = _cursor.getString(_cursorIndexOfBio);
        _result.setBio(_tmpBio);
        final String _tmpLinkPatreon;
        _tmpLinkPatreon = _cursor.getString(_cursorIndexOfLinkPatreon);
        _result.setLinkPatreon(_tmpLinkPatreon);
        final String _tmpLinkStore;
        _tmpLinkStore = _cursor.getString(_cursorIndexOfLinkStore);
        _result.setLinkStore(_tmpLinkStore);
        final boolean _tmpIsInfluencer;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsInfluencer);
        _tmpIsInfluencer = _tmp_4 != 0;
        _result.setIsInfluencer(_tmpIsInfluencer);
        final boolean _tmpNotifyFb;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNotifyFb);
        _tmpNotifyFb = _tmp_5 != 0;
        _result.setNotifyFb(_tmpNotifyFb);
        final boolean _tmpNotifyIg;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfNotifyIg);
        _tmpNotifyIg = _tmp_6 != 0;
        _result.setNotifyIg(_tmpNotifyIg);
        final boolean _tmpNotifyYt;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNotifyYt);
        _tmpNotifyYt = _tmp_7 != 0;
        _result.setNotifyYt(_tmpNotifyYt);
        final boolean _tmpNotifyTw;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNotifyTw);
        _tmpNotifyTw = _tmp_8 != 0;
        _result.setNotifyTw(_tmpNotifyTw);
        final boolean _tmpIsUser;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsUser);
        _tmpIsUser = _tmp_9 != 0;
        _result.setIsUser(_tmpIsUser);
      } else {
        // An empty result gives null rather than an empty entity, so callers must check for null
        // before using the return value.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup or a setter throws.
      _cursor.close();
      _statement.release();
    }
  }
}
