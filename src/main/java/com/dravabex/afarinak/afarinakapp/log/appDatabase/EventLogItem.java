package com.dravabex.afarinak.afarinakapp.log.appDatabase;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "EventLog_table")
public class EventLogItem {
    public EventLogItem(int id, byte[] bytes) {
        this.id = id;
        this.bytes = bytes;
    }
    /**
     * With autoGenerate, inserting an item whose id is 0 lets Room assign the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public int getId() {
        return id;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @ColumnInfo(name = "value")
    public byte[] bytes;



}
