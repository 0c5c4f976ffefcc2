/*
 * Room data-access contract for EventLogItem rows: an insert that returns the new row id, a delete
 * matched by primary key, and a single-row lookup by id.
 */
package com.dravabex.afarinak.afarinakapp.log.appDatabase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface DaoInterface {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(EventLogItem eventLogItem);

    @Delete
    void deleteEventLogItem(EventLogItem eventLogItem);

    @Query("SELECT * FROM EventLog_Table WHERE id LIKE :id")
    EventLogItem findEventLogById(long id);
    

}
