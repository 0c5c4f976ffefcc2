package com.dravabex.afarinak.afarinakapp.roomdatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.room.schema.SearchKeywordSchemaDelegate;

import java.util.HashMap;
import java.util.List;

/**
 * The RoomDBSearchKeyWord implementation that Room.databaseBuilder looks up by name, in the form
 * Room's annotation processor gives it (the build runs no processor). Its schema is
 * SearchKeywordSchemaDelegate, which runs the configured callbacks and hands the open database
 * over in openedDatabase.
 */
public final class RoomDBSearchKeyWord_Impl extends RoomDBSearchKeyWord {
    private static final String IDENTITY_HASH = "72ffc43e7fb181583823ed301a12ad1a";

    public List<RoomDatabase.Callback> callbacks;
    public volatile SupportSQLiteDatabase openedDatabase;

    private volatile DaoInterfaceSearchKeyWord _daoInterfaceSearchKeyWord;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        callbacks = config.callbacks;
        final RoomOpenHelper openCallback = new RoomOpenHelper(config, new SearchKeywordSchemaDelegate(this), IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build());
    }

    /**
     * Public for the schema's onOpen, which calls it right after setting openedDatabase.
     */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        mDatabase = openedDatabase;
        super.internalInitInvalidationTracker(db);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Searched_KeyWord_Table");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Searched_KeyWord_Table`");
    }

    @Override
    public DaoInterfaceSearchKeyWord daoInterfaceSearchKeyWord() {
        if (_daoInterfaceSearchKeyWord == null) {
            synchronized (this) {
                if (_daoInterfaceSearchKeyWord == null) {
                    _daoInterfaceSearchKeyWord = new DaoInterfaceSearchKeyWord_Impl(this);
                }
            }
        }
        return _daoInterfaceSearchKeyWord;
    }
}
