package com.dravabex.afarinak.afarinakapp.log.appDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's deletion adapter of the event log (DaoInterface_Impl passes kind 1): deletes the row with
 * the item's id.
 */
public final class EventLogItemDeletionAdapter extends EntityDeletionOrUpdateAdapter<EventLogItem> {

    public EventLogItemDeletionAdapter(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `EventLog_table` WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, EventLogItem item) {
        statement.bindLong(1, item.id);
    }
}
