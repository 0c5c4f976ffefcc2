package com.dravabex.afarinak.afarinakapp.roomdatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dravabex.afarinak.afarinakapp.model.SearchedContent;

/**
 * Search history of the contents opened from search. Like the event log's RoomDB, a version
 * raised without a migration drops and recreates the table.
 */
@Database(entities = {SearchedContent.class}, version = 3602, exportSchema = false)
public abstract class RoomDBSearchContent extends RoomDatabase {
    public abstract DaoInterfaceSearchContent daoInterfaceSearchContent();
    public static volatile RoomDBSearchContent instance;

    public static RoomDBSearchContent getInstance(Context context) {
        if (instance == null) {
            synchronized (RoomDBSearchContent.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            RoomDBSearchContent.class, "SearchContentDB")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
