/*
 * Declares the three entity tables and hands out the profile and post DAOs. One database per
 * process is built on the first getInstance call and shared by every later caller.
 */
package com.oblanor.android.storage.local.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.oblanor.android.storage.local.dao.PostDao;
import com.oblanor.android.storage.local.dao.ProfileDao;
import com.oblanor.android.storage.local.entity.PostEntity;
import com.oblanor.android.storage.local.entity.PostManagerEntity;
import com.oblanor.android.storage.local.entity.ProfileEntity;

/**
 * The app's Room database. Room builds the generated AppDatabase_Impl by name.
 */
@Database(entities = {ProfileEntity.class, PostEntity.class, PostManagerEntity.class}, version = 3)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "oblanor.db";

    // Set once and never cleared, so it lives as long as the process.
    private static AppDatabase INSTANCE;

    public abstract ProfileDao getProfileDao();

    public abstract PostDao getPostDao();

    // The lock keeps two threads that arrive first together from building two databases on the
    // same file.
    public static synchronized AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            // The application context keeps the database from holding on to the passed activity.
            // The builder does not allow main-thread queries, so DAO calls must run on a
            // background thread.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                    .build();
        }
        return INSTANCE;
    }
}
