/*
 * Room entity for the Searched_KeyWord_Table, storing a keyword with an id and a date that
 * Converters turns into a storable column value.
 */
package com.dravabex.afarinak.afarinakapp.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.dravabex.afarinak.afarinakapp.roomdatabase.Converters;

import java.util.Date;

@Entity(tableName = "Searched_KeyWord_Table")
public class SearchedKeyWord {

    /**
     * The constructor takes only the id and the keyword; the date is set afterwards through
     * setDate.
     */
    public SearchedKeyWord(int id, @NonNull String keyWord) {
        this.id = id;

        this.keyWord = keyWord;
    }

    @ColumnInfo(name = "id")
    private int id;

    /**
     * The keyword, not id, is the primary key, so two rows cannot hold the same keyword; what an
     * insert of a repeated keyword does depends on the conflict strategy of the query that inserts
     * it.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "keyWord")
    private String keyWord;

    @TypeConverters(Converters.class)
    @ColumnInfo(name = "date")
    private Date date;

    /*---------------------Getter---------------------*/

    public Date getDate() {
        Date date = new Date();
        return this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    /*-------------Setter-----------------*/

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
