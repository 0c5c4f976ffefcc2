/*
 * Binds one movie tile in a MovieAdapter list and turns clicks on it into navigation. The
 * constructor finds the tile's views, shows the remove icon only in suggestionMode -2, and
 * registers click handlers. onBindViewHolder posts an ItemLayoutRunnable that sizes the thumbnail
 * by column count. onClick finds the hosting activity and resolves the clicked item from the
 * adapter's items. In search mode it logs the click and stores search history, then it reports
 * suggestion clicks and opens a collection or content screen.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.activity.CollectionViewActivity;
import com.dravabex.afarinak.afarinakapp.activity.ContentViewActivity;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.SearchClickData;
import com.dravabex.afarinak.afarinakapp.ui.MovieAdapter;
import com.dravabex.afarinak.afarinakapp.ui.main.MovieFragment;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import java.util.ArrayList;

public final class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MovieAdapter adapter;
    public final TextView title;
    public final ImageView thumbnail;
    public final View view;

    public MovieViewHolder(MovieAdapter movieAdapter, View itemLayout) {
        super(itemLayout);
        this.adapter = movieAdapter;
        this.view = itemLayout;
        this.title = itemLayout.findViewById(R.id.title);
        this.thumbnail = itemLayout.findViewById(com.dravabex.afarinak.afarinakapp.R.id.thumbnail);
        ImageView imageView = itemLayout.findViewById(com.dravabex.afarinak.afarinakapp.R.id.imageView_remove_favorite);
        CardView cardView = itemLayout.findViewById(com.dravabex.afarinak.afarinakapp.R.id.cardView_item_movie);
        // With suggestionMode -2 the remove icon is made visible, and other modes keep the
        // layout's own visibility. Its click listener is registered in every mode.
        if (movieAdapter.suggestionMode == -2) {
            imageView.setVisibility(View.VISIBLE);
        }
        itemLayout.findViewById(com.dravabex.afarinak.afarinakapp.R.id.ripple).setOnClickListener(this);
        itemLayout.findViewById(R.id.title).setOnClickListener(this);
        ((ImageView) itemLayout.findViewById(com.dravabex.afarinak.afarinakapp.R.id.imageView_remove_favorite)).setOnClickListener(new FavoriteDeleteClickListener(this));
    }

    /**
     * Posting defers the resize until the thumbnail has been laid out. Column counts other than 1
     * and 2 leave the thumbnail size untouched.
     */
    public final void onBindViewHolder() {
        int i = this.adapter.columnCount;
        ImageView imageView = this.thumbnail;
        if (i == 2) {
            imageView.post(new ItemLayoutRunnable(this, 0));
        }
        if (this.adapter.columnCount == 1) {
            imageView.post(new ItemLayoutRunnable(this, 1));
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        // Walk up the context chain looking for the hosting activity
        for (Context context = clickedView.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            // Activity is itself a ContextWrapper, so unwrapping reaches it along the chain. When
            // the chain holds no Activity, the click is ignored.
            if (context instanceof Activity) {
                int layoutPosition = getLayoutPosition();
                MovieAdapter movieAdapter = this.adapter;
                Content content;
                // A layout position of -1, or one past the end of items, leaves content null,
                // which skips all navigation below.
                if (layoutPosition >= 0) {
                    ArrayList items = movieAdapter.items;
                    if (layoutPosition < items.size()) {
                        content = (Content) items.get(layoutPosition);
                    } else {
                        content = null;
                    }
                } else {
                    content = null;
                }
                // Search results: report the clicked item
                if (movieAdapter.suggestionMode == -1) {
                    // Failures while building or sending the event are caught and printed, so the
                    // history store and navigation still run.
                    try {
                        if (content.getId() != null) {
                            // The binding adapter position is logged as the row position, and the
                            // search term comes from MovieFragment's static query.
                            int bindingAdapterPosition = getBindingAdapterPosition();
                            SearchClickData data = new SearchClickData();
                            data.setId(content.getId());
                            data.setTitle(content.getTitle());
                            data.setTitleLatin(content.getTitleLatin());
                            data.setType(content.getType());
                            data.setRowPosition(bindingAdapterPosition);
                            data.setSearchTerm(MovieFragment.query);
                            EventLog log = new EventLog("search_item_clicked", data);
                            MyApp.get().send(log);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // History is stored on a new thread with SearchHistoryStoreRunnable code
                        // 13, so the click does not wait for it.
                        new Thread(new SearchHistoryStoreRunnable(content, 13)).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The first three branches behave the same: a null category, any category other
                // than 7, or category 7 without a video each report the click when suggestionId is
                // positive, then open the screen. Only category 7 with a video opens the screen
                // without that report.
                if (content != null) {
                    if (content.getCategory() == null) {
                        int suggestionId = movieAdapter.suggestionId;
                        if (suggestionId > 0) {
                            Report.suggestionClick(suggestionId, content.getId());
                        }
                        // Only type "collection" opens CollectionViewActivity, and any other type
                        // opens ContentViewActivity.
                        if (content.getType().equals("collection")) {
                            CollectionViewActivity.actionShow((Activity) context, content);
                            return;
                        }
                        ContentViewActivity.actionShow((Activity) context, content);
                        return;
                    }
                    if (content.getCategory().intValue() != 7) {
                        int suggestionId = movieAdapter.suggestionId;
                        if (suggestionId > 0) {
                            Report.suggestionClick(suggestionId, content.getId());
                        }
                        if (content.getType().equals("collection")) {
                            CollectionViewActivity.actionShow((Activity) context, content);
                            return;
                        }
                        ContentViewActivity.actionShow((Activity) context, content);
                        return;
                    }
                    if (content.getVideo() == null) {
                        int suggestionId = movieAdapter.suggestionId;
                        if (suggestionId > 0) {
                            Report.suggestionClick(suggestionId, content.getId());
                        }
                        if (content.getType().equals("collection")) {
                            CollectionViewActivity.actionShow((Activity) context, content);
                            return;
                        }
                        ContentViewActivity.actionShow((Activity) context, content);
                        return;
                    }
                    if (content.getType().equals("collection")) {
                        CollectionViewActivity.actionShow((Activity) context, content);
                    } else {
                        ContentViewActivity.actionShow((Activity) context, content);
                    }
                }
            }
        }
    }
}
