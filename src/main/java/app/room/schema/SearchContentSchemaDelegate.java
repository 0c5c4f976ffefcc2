/*
 * Room open-helper delegate for a database with one table, Searched_Content_Table. It creates and
 * drops that table and passes create, open and destructive-migration events to the database's
 * registered callbacks. On validation it checks that the live table still matches the expected
 * columns. Room calls createAllTables before onCreate for a new database, and the delegate keeps
 * no state apart from the database it reports to.
 */
package app.room.schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dravabex.afarinak.afarinakapp.roomdatabase.RoomDBSearchContent_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class SearchContentSchemaDelegate extends RoomOpenHelper.Delegate {
  public final RoomDBSearchContent_Impl database;

  public SearchContentSchemaDelegate(final RoomDBSearchContent_Impl database) {
    super(3602);
    this.database = database;
  }

  @Override
  public void createAllTables(final SupportSQLiteDatabase _db) {
    // id is the only primary key and is NOT NULL; title, imageUrl and date accept null, which the
    // validation below mirrors with notNull set to false.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `Searched_Content_Table` (`id` INTEGER NOT NULL, `title` TEXT, `imageUrl` TEXT, `date` INTEGER, PRIMARY KEY(`id`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on the fixed row id 42 keeps room_master_table at a single identity row,
    // overwritten rather than duplicated if creation runs again.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cc29a37b383d0fd83d72ff45e96316b')");
  }

  @Override
  public void dropAllTables(final SupportSQLiteDatabase _db) {
    // Only the data table is dropped and room_master_table stays; callbacks learn of the
    // destructive migration after the drop.
    _db.execSQL("DROP TABLE IF EXISTS `Searched_Content_Table`");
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
    // The database reference and the invalidation tracker are set up before the callbacks run, so
    // a callback's onOpen sees an initialised database object.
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
    // Removes FTS sync triggers before migrations run; this schema declares no FTS table.
    DBUtil.dropFtsSyncTriggers(_db);
  }

  @Override
  public void onPostMigrate(final SupportSQLiteDatabase _db) {
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(
      final SupportSQLiteDatabase _db) {
    final HashMap<String, TableInfo.Column> _columnsSearchedContentTable = new HashMap<String, TableInfo.Column>(4);
    // The Column arguments are name, type, notNull, primary-key position, default value and
    // created-from; position 1 marks id as the first key column, and 0 marks a column outside the
    // key.
    _columnsSearchedContentTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsSearchedContentTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
    _columnsSearchedContentTable.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
    _columnsSearchedContentTable.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSearchedContentTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSearchedContentTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSearchedContentTable = new TableInfo("Searched_Content_Table", _columnsSearchedContentTable, _foreignKeysSearchedContentTable, _indicesSearchedContentTable);
    final TableInfo _existingSearchedContentTable = TableInfo.read(_db, "Searched_Content_Table");
    // If the columns, foreign keys or indices differ from the table read from disk, the result is
    // invalid and its message lists the expected and found table.
    if (! _infoSearchedContentTable.equals(_existingSearchedContentTable)) {
      return new RoomOpenHelper.ValidationResult(false, "Searched_Content_Table(com.dravabex.afarinak.afarinakapp.model.SearchedContent).\n"
              + " Expected:\n" + _infoSearchedContentTable + "\n"
              + " Found:\n" + _existingSearchedContentTable);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
