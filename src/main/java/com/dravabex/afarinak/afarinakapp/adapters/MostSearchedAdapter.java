/*
 * Binds MostSearchedResultItem entries to album_card rows, each showing the wrapped Content's
 * title and cover image. The constructors work out a column width from the screen width and the
 * column_count resource, and onCreateViewHolder stretches each inflated card to it. Binding sets
 * the title, posts ThumbnailSizer runnables to the thumbnail and card, and loads the cover through
 * Glide with shared request options. A failure while binding is logged, and the sizers are still
 * posted.
 */
package com.dravabex.afarinak.afarinakapp.adapters;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.MostSearchedResultItem;

import app.suggestion.viewholders.ImageLoadListener;
import app.suggestion.viewholders.MostSearchedViewHolder;
import app.suggestion.viewholders.ThumbnailSizer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MostSearchedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final RequestOptions requestOptions;
    public final int columnWidth;
    public Content content;
    public List<MostSearchedResultItem> results;
    public Activity activity;
    public View parentView;
    public int itemWidth = 600;

    public MostSearchedAdapter(Activity activity, View view, int i, Integer sectionId, String sectionTitle) {
        this.parentView = view;
        // Placeholder and error both show the loading drawable; DiskCacheStrategy.DATA caches the
        // downloaded bytes rather than decoded images.
        this.requestOptions = new RequestOptions()
                .placeholder(R.drawable.loading)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .error(R.drawable.loading);
        // Without an activity there are no display metrics, so columnWidth is 0 and
        // onCreateViewHolder keeps the layout's own width.
        if (activity == null) {
            this.columnWidth = 0;
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The screen is split over column_count plus half a column, so part of the next card
        // shows. With a 1080-pixel screen and a count of 3 this gives 1080 / 3.5 = 308.57, cast
        // down to 308.
        this.columnWidth = (int) (displayMetrics.widthPixels / (activity.getResources().getInteger(R.integer.column_count) + 0.5));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        MostSearchedViewHolder holder = (MostSearchedViewHolder) viewHolder;
        try {
            Content content = results.get(i).getContent();
            String coverUrl;

            // Type is compared ignoring case. A "season" title gets the prefix word placed in
            // front unless the title already contains it. "item" and every other type show the
            // title unchanged, and all branches read the cover from the same content.
            if ("season".equalsIgnoreCase(content.getType())) {
                if (!content.getTitle().contains("فصل"))
                    holder.title.setText("فصل " + content.getTitle());
                else
                    holder.title.setText(content.getTitle());

                coverUrl = content.getCoverUrl();
            } else if ("item".equalsIgnoreCase(content.getType())) {
                holder.title.setText(content.getTitle());
                coverUrl = content.getCoverUrl();
            } else {
                holder.title.setText(content.getTitle());
                coverUrl = content.getCoverUrl();
            }

            if (coverUrl != null) {
                // Both runnables are queued with post, so they run on the UI thread after this
                // bind returns rather than during it.
                holder.thumbnail.post(new ThumbnailSizer(holder, 0));
                holder.cardView.post(new ThumbnailSizer(holder, 1));

                Glide.with(viewHolder.itemView.getContext())
                        .load(coverUrl)
                        .placeholder(R.drawable.loading)
                        .listener(new ImageLoadListener())
                        .transition(
                                DrawableTransitionOptions.withCrossFade()
                        )
                        .apply(this.requestOptions)
                        .transition(
                                DrawableTransitionOptions.withCrossFade()
                        )
                        .into(holder.thumbnail);
            } else {
                // Clearing cancels any pending load and removes an image that a recycled holder
                // may still show from an earlier row.
                Glide.with(viewHolder.itemView.getContext()).clear(holder.thumbnail);
            }
        } catch (Exception e) {
            // A null content or title, such as a null title reaching contains, lands here. The
            // error is logged under the class name and the card is still sized so the row keeps
            // its shape.
            Log.e(getClass().getSimpleName(), "", e);
            try {
                holder.thumbnail.post(new ThumbnailSizer(holder, 0));
                holder.cardView.post(new ThumbnailSizer(holder, 1));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.album_card, viewGroup, false);
        // The view was inflated with the parent but not attached, so it has the parent's
        // LayoutParams, and only the width needs changing.
        if (this.columnWidth > 0) {
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            layoutParams.width = this.columnWidth;
            inflate.setLayoutParams(layoutParams);
        }

        return new MostSearchedViewHolder(this, inflate);
    }

    /**
     * Same width and request options as the other constructor, but this one also takes the results
     * list and holds it as given.
     */
    public MostSearchedAdapter(Activity activity, int i, List<MostSearchedResultItem> results) {
        this.results = results;
        this.requestOptions = new RequestOptions()
                .placeholder(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(R.drawable.loading);
        if (activity == null) {
            this.columnWidth = 0;
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.columnWidth = (int) (displayMetrics.widthPixels / (activity.getResources().getInteger(R.integer.column_count) + 0.5));
    }

}
