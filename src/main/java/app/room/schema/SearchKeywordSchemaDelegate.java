/*
 * Room open-helper delegate for Searched_KeyWord_Table. createAllTables makes that table together
 * with the room_master_table identity row, and dropAllTables removes it and sends
 * destructive-migration notices to the callbacks. Create and open events go to the same callbacks,
 * and validation compares the stored table with the expected columns. createAllTables runs before
 * onCreate for a new database.
 */
package app.room.schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dravabex.afarinak.afarinakapp.roomdatabase.RoomDBSearchKeyWord_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class SearchKeywordSchemaDelegate extends RoomOpenHelper.Delegate {
  public final RoomDBSearchKeyWord_Impl database;

  public SearchKeywordSchemaDelegate(final RoomDBSearchKeyWord_Impl database) {
    super(3602);
    this.database = database;
  }

  @Override
  public void createAllTables(final SupportSQLiteDatabase _db) {
    // The primary key is keyWord, not id: two rows can share an id, but a second row with an
    // existing keyWord conflicts with the key, and keyWord may not be null.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `Searched_KeyWord_Table` (`id` INTEGER NOT NULL, `keyWord` TEXT NOT NULL, `date` INTEGER, PRIMARY KEY(`keyWord`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Row 42 holds this schema's identity hash, and the replace keeps it at one row if creation
    // runs again.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72ffc43e7fb181583823ed301a12ad1a')");
  }

  @Override
  public void dropAllTables(final SupportSQLiteDatabase _db) {
    _db.execSQL("DROP TABLE IF EXISTS `Searched_KeyWord_Table`");
    // A null callbacks list means none are registered, so the loop is skipped; the size is read
    // once, before any callback is called.
    if (database.callbacks != null) {
      final int _size = database.callbacks.size();
      for (int _i = 0; _i < _size; _i++) {
        database.callbacks.get(_i).onDestructiveMigration(_db);
      }
    }
  }

  @Override
  public void onCreate(final SupportSQLiteDatabase _db) {
    if (database.callbacks != null) {
      final int _size = database.callbacks.size();
      for (int _i = 0; _i < _size; _i++) {
        database.callbacks.get(_i).onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(final SupportSQLiteDatabase _db) {
    // This is assigned first so the tracker set-up and the callbacks below find the opened
    // database in place.
    database.openedDatabase = _db;
    database.internalInitInvalidationTracker(_db);
    if (database.callbacks != null) {
      final int _size = database.callbacks.size();
      for (int _i = 0; _i < _size; _i++) {
        database.callbacks.get(_i).onOpen(_db);
      }
    }
  }

  @Override
  public void onPreMigrate(final SupportSQLiteDatabase _db) {
    // Clears any FTS sync triggers before migrations run; the table here is not an FTS table.
    DBUtil.dropFtsSyncTriggers(_db);
  }

  @Override
  public void onPostMigrate(final SupportSQLiteDatabase _db) {
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(
      final SupportSQLiteDatabase _db) {
    final HashMap<String, TableInfo.Column> _columnsSearchedKeywordTable = new HashMap<String, TableInfo.Column>(3);
    // id is NOT NULL with key position 0 and keyWord is NOT NULL with position 1, matching the
    // CREATE statement; a changed flag or position in either makes validation fail.
    _columnsSearchedKeywordTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
    _columnsSearchedKeywordTable.put("keyWord", new TableInfo.Column("keyWord", "TEXT", true, 1, null, 1));
    _columnsSearchedKeywordTable.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSearchedKeywordTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSearchedKeywordTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSearchedKeywordTable = new TableInfo("Searched_KeyWord_Table", _columnsSearchedKeywordTable, _foreignKeysSearchedKeywordTable, _indicesSearchedKeywordTable);
    final TableInfo _existingSearchedKeywordTable = TableInfo.read(_db, "Searched_KeyWord_Table");
    // On a mismatch the message names the table and its model class, then prints the expected and
    // the found TableInfo.
    if (! _infoSearchedKeywordTable.equals(_existingSearchedKeywordTable)) {
      return new RoomOpenHelper.ValidationResult(false, "Searched_KeyWord_Table(com.dravabex.afarinak.afarinakapp.model.SearchedKeyWord).\n"
              + " Expected:\n" + _infoSearchedKeywordTable + "\n"
              + " Found:\n" + _existingSearchedKeywordTable);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
