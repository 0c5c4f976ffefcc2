package l8;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravabex.afarinak.afarinakapp.log.appDatabase.EventLogItem;

/**
 * Room's deletion adapter of the event log (DaoInterface_Impl passes kind 1): deletes the row with
 * the item's id.
 */
public final class BindingBrIdNames extends EntityDeletionOrUpdateAdapter<EventLogItem> {

    public BindingBrIdNames(RoomDatabase database, int kind) {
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
