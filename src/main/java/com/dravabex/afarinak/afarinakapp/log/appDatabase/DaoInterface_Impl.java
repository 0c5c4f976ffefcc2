/*
 * Implements DaoInterface on top of a RoomDatabase. Writes go through the insertion and deletion
 * adapters inside an explicit transaction. The lookup runs a pooled, bound SQL statement and maps
 * the first cursor row to an EventLogItem. Every method first asserts it is not inside a
 * suspending transaction, and each one frees its database resources in a finally block.
 */
package com.dravabex.afarinak.afarinakapp.log.appDatabase;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoInterface_Impl implements DaoInterface {
  public final RoomDatabase __db;

  public final EventLogItemInsertionAdapter __insertionAdapterOfEventLogItem;

  public final EventLogItemDeletionAdapter __deletionAdapterOfEventLogItem;

  // Both adapters are built once, against the same database, and are reused by every call.
  public DaoInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventLogItem = new EventLogItemInsertionAdapter(__db, 6);
    this.__deletionAdapterOfEventLogItem = new EventLogItemDeletionAdapter(__db, 1);
  }

  // Returns the row id from insertAndReturnId. If the insert throws, setTransactionSuccessful is
  // skipped, so endTransaction in the finally rolls the write back.
  @Override
  public long insert(final EventLogItem eventLogItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEventLogItem.insertAndReturnId(eventLogItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEventLogItem(final EventLogItem eventLogItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEventLogItem.handle(eventLogItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EventLogItem findEventLogById(long id) {
    final String _sql = "SELECT * FROM EventLog_Table WHERE id LIKE ?";
    // Acquires a pooled query with one bind slot; SQLite bind indexes start at 1, so the id is
    // bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both column lookups throw if the result lacks an id or value column, and the finally block
      // still runs.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final EventLogItem _result;
      // Only the first row is read; when nothing matches, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final byte[] _tmpBytes;
        // A NULL value column yields a null byte array, not an empty one.
        if (_cursor.isNull(_cursorIndexOfBytes)) {
          _tmpBytes = null;
        } else {
          _tmpBytes = _cursor.getBlob(_cursorIndexOfBytes);
        }
        _result = new EventLogItem(_tmpId,_tmpBytes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement here returns the query to the pool even
      // when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the entity's columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
