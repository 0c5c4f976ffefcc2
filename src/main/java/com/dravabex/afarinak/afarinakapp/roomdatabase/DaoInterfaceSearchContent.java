package com.dravabex.afarinak.afarinakapp.roomdatabase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravabex.afarinak.afarinakapp.model.SearchedContent;

import java.util.List;

@Dao
public interface DaoInterfaceSearchContent {

    /**
     * The content id is the key, so opening a content again replaces its row with the new date.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchedContent searchedContent);

    @Delete
    void delete(SearchedContent searchedContent);

    /**
     * The latest opened content comes first.
     */
    @Query("SELECT * FROM Searched_Content_Table ORDER BY date DESC")
    List<SearchedContent> findAllSearchedContent();
}
