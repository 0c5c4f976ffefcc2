package com.dravabex.afarinak.afarinakapp.roomdatabase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravabex.afarinak.afarinakapp.model.SearchedKeyWord;

import java.util.ArrayList;
import java.util.List;

/**
 * DaoInterfaceSearchKeyWord in the form Room's annotation processor gives it. The date goes through
 * Converters as epoch milliseconds.
 */
public final class DaoInterfaceSearchKeyWord_Impl implements DaoInterfaceSearchKeyWord {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<SearchedKeyWord> __insertionAdapterOfSearchedKeyWord;

    public final EntityDeletionOrUpdateAdapter<SearchedKeyWord> __deletionAdapterOfSearchedKeyWord;

    public DaoInterfaceSearchKeyWord_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchedKeyWord = new EntityInsertionAdapter<SearchedKeyWord>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Searched_KeyWord_Table` (`id`,`keyWord`,`date`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SearchedKeyWord value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getKeyWord());
                Long date = Converters.dateToTimestamp(value.getDate());
                if (date == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, date);
                }
            }
        };
        this.__deletionAdapterOfSearchedKeyWord = new EntityDeletionOrUpdateAdapter<SearchedKeyWord>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `Searched_KeyWord_Table` WHERE `keyWord` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SearchedKeyWord value) {
                stmt.bindString(1, value.getKeyWord());
            }
        };
    }

    @Override
    public void insert(SearchedKeyWord searchedKeyWord) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSearchedKeyWord.insert(searchedKeyWord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(SearchedKeyWord searchedKeyWord) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfSearchedKeyWord.handle(searchedKeyWord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SearchedKeyWord> findAllSearchedKeyWords() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Searched_KeyWord_Table ORDER BY date DESC", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final List<SearchedKeyWord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchedKeyWord _item = new SearchedKeyWord(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfKeyWord));
                _item.setDate(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate)));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
