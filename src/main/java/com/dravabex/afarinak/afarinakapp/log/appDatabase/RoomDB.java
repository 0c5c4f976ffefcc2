/*
 * Process-wide Room database holding the EventLogItem table, with its DAO exposed through a lazily
 * built singleton.
 */
package com.dravabex.afarinak.afarinakapp.log.appDatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {EventLogItem.class}, version = 3602,exportSchema = false)
public abstract class RoomDB extends RoomDatabase {
    public abstract DaoInterface daoInterface();
    public static volatile RoomDB instance;

    // Double-checked locking on the volatile field builds the database only once. The application
    // context keeps it from holding an activity. Destructive fallback drops and recreates tables
    // on a version change that has no migration, which discards the stored rows.
    public static RoomDB getInstance(Context context) {
        if (instance == null) {
            synchronized (RoomDB.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            RoomDB.class, "EventLogDB")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

}
