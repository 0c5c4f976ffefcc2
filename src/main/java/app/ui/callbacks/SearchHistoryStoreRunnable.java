package app.ui.callbacks;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.SearchedContent;
import com.dravabex.afarinak.afarinakapp.roomdatabase.RoomDBSearchContent;

/**
 * Background work of kind 13 (MovieViewHolder, a click on a search result): the opened content is
 * stored in the search history, where SearchActivity lists it as already watched. A click that
 * found no content stores nothing.
 */
public final class SearchHistoryStoreRunnable implements Runnable {
    public final Content content;
    public final int kind;

    public SearchHistoryStoreRunnable(Content content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (content == null) return;
        RoomDBSearchContent.getInstance(MyApp.get()).daoInterfaceSearchContent()
                .insert(new SearchedContent(content.getId(), content.getTitle(), content.getCoverUrl()));
    }
}
