package com.dravabex.afarinak.afarinakapp.roomdatabase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravabex.afarinak.afarinakapp.model.SearchedContent;

import java.util.ArrayList;
import java.util.List;

/**
 * DaoInterfaceSearchContent in the form Room's annotation processor gives it. The date goes through
 * Converters as epoch milliseconds; a null title or image URL is stored as NULL.
 */
public final class DaoInterfaceSearchContent_Impl implements DaoInterfaceSearchContent {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<SearchedContent> __insertionAdapterOfSearchedContent;

    public final EntityDeletionOrUpdateAdapter<SearchedContent> __deletionAdapterOfSearchedContent;

    public DaoInterfaceSearchContent_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchedContent = new EntityInsertionAdapter<SearchedContent>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Searched_Content_Table` (`id`,`title`,`imageUrl`,`date`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SearchedContent value) {
                stmt.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImageUrl());
                }
                Long date = Converters.dateToTimestamp(value.getDate());
                if (date == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, date);
                }
            }
        };
        this.__deletionAdapterOfSearchedContent = new EntityDeletionOrUpdateAdapter<SearchedContent>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `Searched_Content_Table` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SearchedContent value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insert(SearchedContent searchedContent) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSearchedContent.insert(searchedContent);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(SearchedContent searchedContent) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfSearchedContent.handle(searchedContent);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SearchedContent> findAllSearchedContent() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Searched_Content_Table ORDER BY date DESC", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final List<SearchedContent> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchedContent _item = new SearchedContent(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfImageUrl));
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
