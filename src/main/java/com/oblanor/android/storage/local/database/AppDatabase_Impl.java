/*
 * Builds and manages a Room-backed SQLite database with three tables: profiles, posts, and a
 * post-manager table with an autoincrement key. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops and checks these tables, then hands that callback to the configuration's
 * open-helper factory. The delegate's onOpen stores the opened database and starts the
 * invalidation tracker, which watches the same three table names. Each DAO getter lazily builds
 * one DAO per database instance and passes this object to it. clearAllTables empties every table
 * in one transaction, then checkpoints and vacuums.
 */
package com.oblanor.android.storage.local.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.oblanor.android.storage.local.dao.PostDao;
import com.oblanor.android.storage.local.dao.PostDao_Impl;
import com.oblanor.android.storage.local.dao.ProfileDao;
import com.oblanor.android.storage.local.dao.ProfileDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instance; volatile so that the unsynchronized null check in getProfileDao sees a
   * fully published object built by another thread.
   */
  private volatile ProfileDao _profileDao;

  /**
   * Cached DAO instance for getPostDao, published the same way as the profile DAO.
   */
  private volatile PostDao _postDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer given to the delegate is the schema version that RoomOpenHelper compares with
    // the stored one to decide whether to create, migrate or simply open the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both content tables key rows by a caller-supplied TEXT _id, so a second insert with an
        // existing _id conflicts with the primary key instead of adding a duplicate row; every
        // column marked NOT NULL must be given a value on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileEntity` (`_id` TEXT NOT NULL, `profile_name` TEXT NOT NULL, `profile_image` TEXT NOT NULL, `is_following` INTEGER NOT NULL, `followers` INTEGER NOT NULL, `id_fb` TEXT, `fb_likes` TEXT, `fb_photo` TEXT, `id_ig` TEXT, `ig_followers` TEXT, `ig_photo` TEXT, `id_yt` TEXT, `yt_subscribers` TEXT, `yt_photo` TEXT, `yt_is_following` INTEGER NOT NULL, `id_tw` TEXT, `tw_followers` TEXT, `tw_photo` TEXT, `tw_is_following` INTEGER NOT NULL, `is_notification` INTEGER NOT NULL, `bio` TEXT, `link_patreon` TEXT, `link_store` TEXT, `is_influencer` INTEGER NOT NULL, `notify_fb` INTEGER NOT NULL, `notify_ig` INTEGER NOT NULL, `notify_yt` INTEGER NOT NULL, `notify_tw` INTEGER NOT NULL, `is_user` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PostEntity` (`_id` TEXT NOT NULL, `post_type` TEXT NOT NULL, `post_id` TEXT, `profile_id` TEXT, `profile_image` TEXT, `profile_name` TEXT, `date` TEXT, `date_raw` TEXT, `post_yt_title` TEXT, `post_yt_views` TEXT, `post_text` TEXT, `post_image` TEXT, `post_video` TEXT, `post_image_height` INTEGER NOT NULL, `post_image_width` INTEGER NOT NULL, `post_likes` TEXT, `post_likes_raw` INTEGER NOT NULL, `post_shares` TEXT, `post_comments` TEXT, `post_comments_raw` INTEGER NOT NULL, `is_liked` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Unlike the other two tables, _id here is assigned by SQLite, and AUTOINCREMENT keeps ids
        // from being reused after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PostManagerEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `post_id` TEXT NOT NULL)");
        // room_master_table holds a single row with id 42; the hash written into it is the same
        // string passed as the first hash argument to RoomOpenHelper, so changing one without the
        // other makes the open-time identity check fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with that id even if this runs again against an
        // existing master table.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8cfb7107e5dcfc267c000d2bcfd73819\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table survives, and its row is
        // rewritten by INSERT OR REPLACE when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `ProfileEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PostEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PostManagerEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The null check covers the case where there is no callback list; otherwise each callback
        // is notified in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored before the tracker setup and the callbacks run, so code
        // reached from either of them sees the open connection.
        mDatabase = _db;
        // Attaches the invalidation tracker to this connection so that writes to the three watched
        // tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of ProfileEntity. Each Column takes a name, an SQL type, a not-null flag
        // and a primary-key position, where 1 marks the first and only key column and 0 means the
        // column is not part of the key. The initial capacity of 29 matches the column count.
        final HashMap<String, TableInfo.Column> _columnsProfileEntity = new HashMap<String, TableInfo.Column>(29);
        _columnsProfileEntity.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsProfileEntity.put("profile_name", new TableInfo.Column("profile_name", "TEXT", true, 0));
        _columnsProfileEntity.put("profile_image", new TableInfo.Column("profile_image", "TEXT", true, 0));
        _columnsProfileEntity.put("is_following", new TableInfo.Column("is_following", "INTEGER", true, 0));
        _columnsProfileEntity.put("followers", new TableInfo.Column("followers", "INTEGER", true, 0));
        _columnsProfileEntity.put("id_fb", new TableInfo.Column("id_fb", "TEXT", false, 0));
        _columnsProfileEntity.put("fb_likes", new TableInfo.Column("fb_likes", "TEXT", false, 0));
        _columnsProfileEntity.put("fb_photo", new TableInfo.Column("fb_photo", "TEXT", false, 0));
        _columnsProfileEntity.put("id_ig", new TableInfo.Column("id_ig", "TEXT", false, 0));
        _columnsProfileEntity.put("ig_followers", new TableInfo.Column("ig_followers", "TEXT", false, 0));
        _columnsProfileEntity.put("ig_photo", new TableInfo.Column("ig_photo", "TEXT", false, 0));
        _columnsProfileEntity.put("id_yt", new TableInfo.Column("id_yt", "TEXT", false, 0));
        _columnsProfileEntity.put("yt_subscribers", new TableInfo.Column("yt_subscribers", "TEXT", false, 0));
        _columnsProfileEntity.put("yt_photo", new TableInfo.Column("yt_photo", "TEXT", false, 0));
        _columnsProfileEntity.put("yt_is_following", new TableInfo.Column("yt_is_following", "INTEGER", true, 0));
        _columnsProfileEntity.put("id_tw", new TableInfo.Column("id_tw", "TEXT", false, 0));
        _columnsProfileEntity.put("tw_followers", new TableInfo.Column("tw_followers", "TEXT", false, 0));
        _columnsProfileEntity.put("tw_photo", new TableInfo.Column("tw_photo", "TEXT", false, 0));
        _columnsProfileEntity.put("tw_is_following", new TableInfo.Column("tw_is_following", "INTEGER", true, 0));
        _columnsProfileEntity.put("is_notification", new TableInfo.Column("is_notification", "INTEGER", true, 0));
        _columnsProfileEntity.put("bio", new TableInfo.Column("bio", "TEXT", false, 0));
        _columnsProfileEntity.put("link_patreon", new TableInfo.Column("link_patreon", "TEXT", false, 0));
        _columnsProfileEntity.put("link_store", new TableInfo.Column("link_store", "TEXT", false, 0));
        _columnsProfileEntity.put("is_influencer", new TableInfo.Column("is_influencer", "INTEGER", true, 0));
        _columnsProfileEntity.put("notify_fb", new TableInfo.Column("notify_fb", "INTEGER", true, 0));
        _columnsProfileEntity.put("notify_ig", new TableInfo.Column("notify_ig", "INTEGER", true, 0));
        _columnsProfileEntity.put("notify_yt", new TableInfo.Column("notify_yt", "INTEGER", true, 0));
        _columnsProfileEntity.put("notify_tw", new TableInfo.Column("notify_tw", "INTEGER", true, 0));
        _columnsProfileEntity.put("is_user", new TableInfo.Column("is_user", "INTEGER", true, 0));
        // The foreign-key and index sets are empty, so the table found on disk must have none
        // either, because TableInfo equality compares them as well.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileEntity = new TableInfo("ProfileEntity", _columnsProfileEntity, _foreignKeysProfileEntity, _indicesProfileEntity);
        // Reads the actual schema of the table from the database. If any column's type,
        // nullability or key position differs, or the table is missing, equals fails and opening
        // stops with both the expected and found descriptions in the message.
        final TableInfo _existingProfileEntity = TableInfo.read(_db, "ProfileEntity");
        if (! _infoProfileEntity.equals(_existingProfileEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ProfileEntity(com.oblanor.android.storage.local.entity.ProfileEntity).\n"
                  + " Expected:\n" + _infoProfileEntity + "\n"
                  + " Found:\n" + _existingProfileEntity);
        }
        // Same check for PostEntity's 21 columns. Every column declared NOT NULL in
        // createAllTables carries a true not-null flag here, so a column change must be made in
        // both places.
        final HashMap<String, TableInfo.Column> _columnsPostEntity = new HashMap<String, TableInfo.Column>(21);
        _columnsPostEntity.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsPostEntity.put("post_type", new TableInfo.Column("post_type", "TEXT", true, 0));
        _columnsPostEntity.put("post_id", new TableInfo.Column("post_id", "TEXT", false, 0));
        _columnsPostEntity.put("profile_id", new TableInfo.Column("profile_id", "TEXT", false, 0));
        _columnsPostEntity.put("profile_image", new TableInfo.Column("profile_image", "TEXT", false, 0));
        _columnsPostEntity.put("profile_name", new TableInfo.Column("profile_name", "TEXT", false, 0));
        _columnsPostEntity.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsPostEntity.put("date_raw", new TableInfo.Column("date_raw", "TEXT", false, 0));
        _columnsPostEntity.put("post_yt_title", new TableInfo.Column("post_yt_title", "TEXT", false, 0));
        _columnsPostEntity.put("post_yt_views", new TableInfo.Column("post_yt_views", "TEXT", false, 0));
        _columnsPostEntity.put("post_text", new TableInfo.Column("post_text", "TEXT", false, 0));
        _columnsPostEntity.put("post_image", new TableInfo.Column("post_image", "TEXT", false, 0));
        _columnsPostEntity.put("post_video", new TableInfo.Column("post_video", "TEXT", false, 0));
        _columnsPostEntity.put("post_image_height", new TableInfo.Column("post_image_height", "INTEGER", true, 0));
        _columnsPostEntity.put("post_image_width", new TableInfo.Column("post_image_width", "INTEGER", true, 0));
        _columnsPostEntity.put("post_likes", new TableInfo.Column("post_likes", "TEXT", false, 0));
        _columnsPostEntity.put("post_likes_raw", new TableInfo.Column("post_likes_raw", "INTEGER", true, 0));
        _columnsPostEntity.put("post_shares", new TableInfo.Column("post_shares", "TEXT", false, 0));
        _columnsPostEntity.put("post_comments", new TableInfo.Column("post_comments", "TEXT", false, 0));
        _columnsPostEntity.put("post_comments_raw", new TableInfo.Column("post_comments_raw", "INTEGER", true, 0));
        _columnsPostEntity.put("is_liked", new TableInfo.Column("is_liked", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostEntity = new TableInfo("PostEntity", _columnsPostEntity, _foreignKeysPostEntity, _indicesPostEntity);
        final TableInfo _existingPostEntity = TableInfo.read(_db, "PostEntity");
        if (! _infoPostEntity.equals(_existingPostEntity)) {
          throw new IllegalStateException("Migration didn't properly handle PostEntity(com.oblanor.android.storage.local.entity.PostEntity).\n"
                  + " Expected:\n" + _infoPostEntity + "\n"
                  + " Found:\n" + _existingPostEntity);
        }
        // PostManagerEntity's _id is expected as INTEGER at key position 1, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsPostManagerEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsPostManagerEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsPostManagerEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsPostManagerEntity.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostManagerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostManagerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostManagerEntity = new TableInfo("PostManagerEntity", _columnsPostManagerEntity, _foreignKeysPostManagerEntity, _indicesPostManagerEntity);
        final TableInfo _existingPostManagerEntity = TableInfo.read(_db, "PostManagerEntity");
        if (! _infoPostManagerEntity.equals(_existingPostManagerEntity)) {
          throw new IllegalStateException("Migration didn't properly handle PostManagerEntity(com.oblanor.android.storage.local.entity.PostManagerEntity).\n"
                  + " Expected:\n" + _infoPostManagerEntity + "\n"
                  + " Found:\n" + _existingPostManagerEntity);
        }
      }
    }, "8cfb7107e5dcfc267c000d2bcfd73819", "344f26840673b4a502d7ca3aeb1afece");
    // The helper is built with the configured database name and the RoomOpenHelper callback, so
    // create, upgrade and open events for that database reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These table names must match the ones in createAllTables; only these three tables are
    // observed for changes.
    return new InvalidationTracker(this, "ProfileEntity","PostEntity","PostManagerEntity");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread in the base class rejects calls made from the main thread, since the
    // deletes and the VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction. If any delete throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the work back, so either every table is emptied or none
      // is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ProfileEntity`");
      _db.execSQL("DELETE FROM `PostEntity`");
      _db.execSQL("DELETE FROM `PostManagerEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, after the transaction has ended, even if a
      // delete failed. The checkpoint moves write-ahead-log pages into the main database file, and
      // its cursor is closed at once because only that side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when an enclosing transaction is
      // still open on this connection, for example when clearAllTables is called from inside
      // another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ProfileDao getProfileDao() {
    // Double-checked locking. The fast path reads the volatile field without a lock. The second
    // check inside synchronized stops two threads that both saw null from each building a DAO, so
    // a single instance serves the whole database.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public PostDao getPostDao() {
    // Same pattern as getProfileDao, locking on the same object, so the two getters also wait on
    // each other while one of them is first building its DAO.
    if (_postDao != null) {
      return _postDao;
    } else {
      synchronized(this) {
        if(_postDao == null) {
          _postDao = new PostDao_Impl(this);
        }
        return _postDao;
      }
    }
  }
}
