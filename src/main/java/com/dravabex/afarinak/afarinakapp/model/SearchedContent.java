package com.dravabex.afarinak.afarinakapp.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.dravabex.afarinak.afarinakapp.roomdatabase.Converters;

import java.util.Date;

/**
 * Room entity of a content opened from search. id is the content's id and the primary key, so each
 * content has at most one row.
 */
@Entity(tableName = "Searched_Content_Table")
public class SearchedContent {

    public SearchedContent(int id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    @PrimaryKey
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "imageUrl")
    private String imageUrl;

    @TypeConverters(Converters.class)
    @ColumnInfo(name = "date")
    private Date date;

    /*---------------------Getter---------------------*/

    public Date getDate() {
        // As in SearchedKeyWord: always the current time, so each write stores the moment of
        // writing and a content opened again moves to the top of the history.
        Date date = new Date();
        return this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /*-------------Setter-----------------*/

    public void setDate(Date date) {
        this.date = date;
    }
}
