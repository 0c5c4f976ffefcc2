package com.dravabex.afarinak.afarinakapp.roomdatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dravabex.afarinak.afarinakapp.model.SearchedKeyWord;

/**
 * Search history of the searched keywords. Like the event log's RoomDB, a version raised without a
 * migration drops and recreates the table.
 */
@Database(entities = {SearchedKeyWord.class}, version = 3602, exportSchema = false)
public abstract class RoomDBSearchKeyWord extends RoomDatabase {
    public abstract DaoInterfaceSearchKeyWord daoInterfaceSearchKeyWord();
    public static volatile RoomDBSearchKeyWord instance;

    public static RoomDBSearchKeyWord getInstance(Context context) {
        if (instance == null) {
            synchronized (RoomDBSearchKeyWord.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            RoomDBSearchKeyWord.class, "SearchKeyWordDB")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
