package com.dravabex.afarinak.afarinakapp.log.appDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The RoomDB implementation that Room.databaseBuilder looks up by name, in the form Room's
 * annotation processor gives it (the build runs no processor): the table EventLog_table at
 * version 3602 and the DaoInterface_Impl DAO.
 */
public final class RoomDB_Impl extends RoomDB {
    private static final String IDENTITY_HASH = "bc4fb27dcd91c53b445e6d909b0e6c01";

    private volatile DaoInterface _daoInterface;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3602) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `EventLog_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` BLOB)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `EventLog_table`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> columns = new HashMap<>(2);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("value", new TableInfo.Column("value", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo expected = new TableInfo("EventLog_table", columns, new HashSet<>(0), new HashSet<>(0));
                final TableInfo found = TableInfo.read(db, "EventLog_table");
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "EventLog_table(EventLogItem).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "EventLog_table");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `EventLog_table`");
    }

    @Override
    public DaoInterface daoInterface() {
        if (_daoInterface == null) {
            synchronized (this) {
                if (_daoInterface == null) {
                    _daoInterface = new DaoInterface_Impl(this);
                }
            }
        }
        return _daoInterface;
    }
}
