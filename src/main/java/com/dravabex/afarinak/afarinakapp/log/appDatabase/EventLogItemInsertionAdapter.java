package com.dravabex.afarinak.afarinakapp.log.appDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's insertion adapter of the event log (DaoInterface_Impl passes kind 6). An id of 0 becomes
 * NULL, so SQLite assigns the row id.
 */
public final class EventLogItemInsertionAdapter extends EntityInsertionAdapter<EventLogItem> {

    public EventLogItemInsertionAdapter(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `EventLog_table` (`id`,`value`) VALUES (nullif(?, 0),?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, EventLogItem item) {
        statement.bindLong(1, item.id);
        if (item.bytes == null) {
            statement.bindNull(2);
        } else {
            statement.bindBlob(2, item.bytes);
        }
    }
}
