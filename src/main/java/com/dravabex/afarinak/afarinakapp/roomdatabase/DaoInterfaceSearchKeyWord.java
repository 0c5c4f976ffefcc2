package com.dravabex.afarinak.afarinakapp.roomdatabase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravabex.afarinak.afarinakapp.model.SearchedKeyWord;

import java.util.List;

@Dao
public interface DaoInterfaceSearchKeyWord {

    /**
     * The keyword is the key, so searching a keyword again replaces its row with the new date.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchedKeyWord searchedKeyWord);

    @Delete
    void delete(SearchedKeyWord searchedKeyWord);

    /**
     * The latest search comes first.
     */
    @Query("SELECT * FROM Searched_KeyWord_Table ORDER BY date DESC")
    List<SearchedKeyWord> findAllSearchedKeyWords();
}
