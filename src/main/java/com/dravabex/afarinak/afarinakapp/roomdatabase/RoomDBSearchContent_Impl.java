package com.dravabex.afarinak.afarinakapp.roomdatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.room.schema.SearchContentSchemaDelegate;

import java.util.HashMap;
import java.util.List;

/**
 * The RoomDBSearchContent implementation that Room.databaseBuilder looks up by name, in the form
 * Room's annotation processor gives it (the build runs no processor). Its schema is
 * SearchContentSchemaDelegate, which runs the configured callbacks and hands the open database
 * over in openedDatabase.
 */
public final class RoomDBSearchContent_Impl extends RoomDBSearchContent {
    private static final String IDENTITY_HASH = "1cc29a37b383d0fd83d72ff45e96316b";

    public List<RoomDatabase.Callback> callbacks;
    public volatile SupportSQLiteDatabase openedDatabase;

    private volatile DaoInterfaceSearchContent _daoInterfaceSearchContent;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        callbacks = config.callbacks;
        final RoomOpenHelper openCallback = new RoomOpenHelper(config, new SearchContentSchemaDelegate(this), IDENTITY_HASH, IDENTITY_HASH);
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
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Searched_Content_Table");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Searched_Content_Table`");
    }

    @Override
    public DaoInterfaceSearchContent daoInterfaceSearchContent() {
        if (_daoInterfaceSearchContent == null) {
            synchronized (this) {
                if (_daoInterfaceSearchContent == null) {
                    _daoInterfaceSearchContent = new DaoInterfaceSearchContent_Impl(this);
                }
            }
        }
        return _daoInterfaceSearchContent;
    }
}
