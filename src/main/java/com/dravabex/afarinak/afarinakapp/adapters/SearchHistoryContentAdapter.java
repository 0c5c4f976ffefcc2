/*
 * Shows searched content items as cards, each with a title and a thumbnail loaded through Glide.
 * Each card is sized from the screen width and a column mode. The constructor computes itemWidth
 * once, and onCreateViewHolder applies it to every inflated card. Each bind posts a
 * SearchContentResizer for the thumbnail and then starts the image load. Ripple and title clicks
 * go to the content listener, and delete-icon clicks go through DeleteHistoryItemClickListener;
 * both look up the item by the holder's position at click time.
 */
package com.dravabex.afarinak.afarinakapp.adapters;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.interfaces.OnDeleteSearchHistoryContentListener;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSearchHistoryContentListener;
import com.dravabex.afarinak.afarinakapp.model.SearchedContent;

import java.util.List;

import app.suggestion.viewholders.SearchContentResizer;

public class SearchHistoryContentAdapter extends RecyclerView.Adapter<SearchHistoryContentAdapter.SearchHistoryContentViewHolder> {
    public int defaultWidth;
    /**
     * Card width in pixels; 0 means the layout's own width is kept, which happens with a null
     * activity or a column mode other than 1 or 2.
     */
    public int itemWidth;
    /**
     * Only modes 1 and 2 change card width and thumbnail resizing; mode 2 leaves room for half an
     * extra column, mode 1 for a tenth.
     */
    public final int columnMode;
    public final List contents;
    public final OnDeleteSearchHistoryContentListener deleteListener;
    public final OnSearchHistoryContentListener contentListener;
    /**
     * Shared by all binds: the loading drawable serves as both placeholder and error image, and
     * only the fetched source data is cached on disk (DiskCacheStrategy.DATA), not transformed
     * results.
     */
    public final RequestOptions requestOptions;

    public SearchHistoryContentAdapter(Activity activity, OnSearchHistoryContentListener listener, List<SearchedContent> contents, OnDeleteSearchHistoryContentListener deleteListener, int columnMode) {
        // Initialize fields
        this.defaultWidth = 600;
        this.itemWidth = 0;
        this.columnMode = columnMode;
        this.contentListener = listener;
        this.contents = contents;
        this.deleteListener = deleteListener;
        this.requestOptions = (new RequestOptions()).placeholder(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(R.drawable.loading);

        // Calculate the item width based on the screen width and column mode
        if (activity == null) {
            this.itemWidth = 0;
        } else {
            // Get the screen metrics to calculate the item width
            DisplayMetrics metrics = new DisplayMetrics();
            // itemWidth is computed only here, so a later change in screen width does not resize
            // this adapter's cards.
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int columnCount = activity.getResources().getInteger(R.integer.column_count_search_history);

            // For example, on a 1080-pixel-wide screen with 3 columns, mode 2 gives 1080 / 3.5 =
            // 308.57, truncated to 308 pixels, and mode 1 gives 1080 / 3.1 = 348.39, truncated to
            // 348 pixels.
            if (columnMode == 2) {
                // Divide the screen width by the column count plus half a column
                this.itemWidth = (int) ((double) metrics.widthPixels / ((double) columnCount + 0.5));
            } else if (columnMode == 1) {
                // Divide the screen width by the column count plus a tenth of a column
                this.itemWidth = (int) ((double) metrics.widthPixels / ((double) columnCount + 0.1));
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.contents.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryContentViewHolder holder, int position) {
        SearchedContent content = (SearchedContent) this.contents.get(position);
        holder.title.setText(content.getTitle());
        String imageUri = content.getImageUrl();
        // With a null image URL, no resize is posted and no load starts, so any earlier load is
        // cleared and the thumbnail shows the loading drawable.
        if (imageUri != null) {
            // ImageLoadListener logs failures and, for a 404, keeps Glide from showing the error
            // drawable; in other failures, requestOptions supplies the loading drawable as the
            // error image.
            try {
                // The resize is posted to the thumbnail's message queue, so it runs after this
                // bind returns rather than during it.
                holder.onBindViewHolder();
                ((RequestBuilder) Glide.with(holder.itemView.getContext()).load(imageUri)
                        .placeholder(R.drawable.loading)).listener(new ImageLoadListener())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(this.requestOptions).transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.thumbnail);
            } catch (Exception e) {
                // If building or starting the load throws, the error is logged and the resize is
                // posted again, and a failure there is only printed, so such an Exception does not
                // escape the bind.
                Log.e(this.getClass().getSimpleName(), "", e);

                try {
                    holder.onBindViewHolder();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.thumbnail);
            holder.thumbnail.setImageResource(R.drawable.loading);
        }

    }

    @NonNull
    @Override
    public SearchHistoryContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_card_search_history, parent, false);
        // The width is overridden only when it was computed; inflating against the parent gives
        // the view non-null layout params to edit.
        if (this.itemWidth > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = this.itemWidth;
            view.setLayoutParams(layoutParams);
        }

        return new SearchHistoryContentViewHolder(view);
    }

    /**
     * Finds its views and registers click handlers once, at creation; because clicks resolve the
     * item by position later, a recycled holder needs no listener rewiring.
     */
    public class SearchHistoryContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView thumbnail;
        public final TextView title;
        public final SearchHistoryContentAdapter adapter;

        public SearchHistoryContentViewHolder(@NonNull View itemView) {
            super(itemView);
            this.adapter = SearchHistoryContentAdapter.this;
            this.thumbnail = itemView.findViewById(R.id.thumbnail);
            this.title = itemView.findViewById(R.id.title);
            CardView cardView = itemView.findViewById(R.id.cardViewSearchedContent);
            MaterialRippleLayout materialRippleLayout = itemView.findViewById(R.id.ripple);
            ImageView imageViewDeleteHistoryItem = itemView.findViewById(R.id.imageViewDeleteSearchContent);
            materialRippleLayout.setOnClickListener(this);
            this.title.setOnClickListener(this);
            imageViewDeleteHistoryItem.setOnClickListener((new DeleteHistoryItemClickListener(this)));
        }

        /**
         * Posts a SearchContentResizer with argument 0 for column mode 2 and 1 for column mode 1;
         * any other mode posts nothing.
         */
        public void onBindViewHolder() {
            if (SearchHistoryContentAdapter.this.columnMode == 2) {
                this.thumbnail.post(new SearchContentResizer(this, 0));
            }

            if (SearchHistoryContentAdapter.this.columnMode == 1) {
                this.thumbnail.post(new SearchContentResizer(this, 1));
            }

        }

        @Override
        public void onClick(View view) {
            int position = this.getBindingAdapterPosition();
            // Same position checks as the delete listener; if the content listener is null, the
            // click does nothing.
            if (position != -1 && position >= 0 && position < this.adapter.contents.size()) {
                SearchedContent searchedContent = (SearchedContent) this.adapter.contents.get(position);
                if (this.adapter.contentListener != null) {
                    adapter.contentListener.OnSearchHistoryContentClick(searchedContent);
                }
            }

        }
    }
}
