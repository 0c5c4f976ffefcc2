package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.SearchedContent;
import com.dravabex.afarinak.afarinakapp.roomdatabase.RoomDBSearchContent;

/**
 * Background work of kind 6 (SearchContentCallback): a watched-history entry that was opened
 * again is stored anew, so it moves to the top of the history with the current date.
 */
public final class SearchHistoryReinsertRunnable implements Runnable {
    public final SearchContentCallback callback;
    public final int kind;
    public final SearchedContent searchedContent;
    public final Content content;

    public SearchHistoryReinsertRunnable(SearchContentCallback callback, int kind, SearchedContent searchedContent, Content content) {
        this.callback = callback;
        this.kind = kind;
        this.searchedContent = searchedContent;
        this.content = content;
    }

    @Override
    public void run() {
        RoomDBSearchContent.getInstance(callback.activity.getApplicationContext())
                .daoInterfaceSearchContent().insert(searchedContent);
    }
}
