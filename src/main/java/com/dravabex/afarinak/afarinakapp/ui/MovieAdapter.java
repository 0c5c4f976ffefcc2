/*
 * RecyclerView adapter that shows Content items as album cards with a title and a cover loaded by
 * Glide. Each constructor works out a fixed card width from the screen width and the column_count
 * integer resource, and onCreateViewHolder applies it to every new card. Items are added only
 * through addAll, which announces the inserted range. Binding sets the title and cover and hands
 * the holder to MovieViewHolder.
 */
package com.dravabex.afarinak.afarinakapp.ui;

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
import com.dravabex.afarinak.afarinakapp.interfaces.OnRemoveFavoriteClicked;
import com.dravabex.afarinak.afarinakapp.model.Content;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.callbacks.GlideLoadListener;
import app.ui.callbacks.MovieViewHolder;

public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Raw list; onBindViewHolder casts each entry to Content.
   */
  public final ArrayList items;
  public final RequestOptions glideOptions;
  public final View parentView;
  public int suggestionId;
  public int columnWidth = 0;
  /**
   * Stays -10 unless the second constructor gets mode -1 or -2.
   */
  public int suggestionMode = -10;
  public int maxWidth = 600;
  /**
   * Set only by the second constructor.
   */
  public OnRemoveFavoriteClicked removeFavoriteListener;
  public final int columnCount ;

  // Constructor

  public MovieAdapter(Activity activity, View parentV, int columnCount) {
    this.parentView = parentV;
    this.columnCount = columnCount;
    items = new ArrayList();

    glideOptions = new RequestOptions()
        .placeholder(R.drawable.loading)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .error(R.drawable.loading);

    // Without an activity the width stays 0, and cards keep the layout's own width.
    if (null == activity) {
      columnWidth = 0;
    } else {
      DisplayMetrics metrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      int gridCount = activity.getResources().getInteger(R.integer.column_count);
      // Dividing by half a column more than the grid count leaves part of the next card in view. A
      // width of 1080 with column_count 3 gives 1080 / 3.5 = 308 pixels; with columnCount 1 the
      // divisor is 3.2, giving 337. Any other columnCount keeps the width at 0.
      if (columnCount == 2)
        columnWidth = (int) (metrics.widthPixels / (gridCount + 0.5));
      else if (columnCount == 1) {
        columnWidth = (int) (metrics.widthPixels / (gridCount +.2));
      }
    }
  }
  public MovieAdapter(Activity activity, View parentV, int mode, OnRemoveFavoriteClicked listener,int columnCount) {
    this.parentView = parentV;
    this.columnCount = columnCount;
    items = new ArrayList();
    this.removeFavoriteListener = listener;

    glideOptions = new RequestOptions()
        .placeholder(R.drawable.loading)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .error(R.drawable.loading);

    if (null == activity) {
      columnWidth = 0;
    } else {
      DisplayMetrics metrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      int gridCount = activity.getResources().getInteger(R.integer.column_count);
      // Unlike the first constructor, this one always divides by gridCount + 0.5, whatever
      // columnCount is.
      columnWidth = (int) (metrics.widthPixels / (gridCount + 0.5));
    }

    if(mode == -2)
      suggestionMode = mode;

    if (mode == -1)
      suggestionMode = mode;
  }

  public void setParentForSuggestion(int parentForSuggestion) {
    this.suggestionId = parentForSuggestion;
  }

  public void addAll(List<Content> content) {
    // An empty list sends no notification. Otherwise the range starts at the old size: 10 items
    // plus 5 new ones gives start 10 and count 5.
    if (!content.isEmpty()){
      items.addAll(content);
      notifyItemRangeInserted(items.size() - content.size(), content.size());
    }
  }

  public boolean isEmpty() {
    return getItemCount() == 0;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @NotNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    // setup view holder
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_card, parent, false);

    if (columnWidth > 0) {
      ViewGroup.LayoutParams params = itemView.getLayoutParams();
      params.width = columnWidth;
      itemView.setLayoutParams(params);
    }

    return new MovieViewHolder(this, itemView);
  }

  @Override
  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
    try {
      Content content = (Content) items.get(position);
      // Season titles are prefixed with the same word that contains checks for, and only when it
      // is missing, so the word appears once.
      if ("season".equalsIgnoreCase(content.getType())){
        if (!content.getTitle().contains("فصل"))
          ((MovieViewHolder) holder).title.setText("فصل " + content.getTitle());
        else ((MovieViewHolder) holder).title.setText(content.getTitle());
      }else ((MovieViewHolder) holder).title.setText(content.getTitle());
      String coverUrl = content.getCoverUrl();
      if (null != coverUrl) {
        ((MovieViewHolder) holder).onBindViewHolder();
        Glide
            .with(holder.itemView.getContext())
            .load(coverUrl)
            .placeholder(R.drawable.loading)
            .listener(new GlideLoadListener())
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(glideOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(((MovieViewHolder) holder).thumbnail);
      } else {
        // With no cover URL, any Glide load for this recycled view is cleared and the image is
        // emptied, so no earlier item's cover stays.
        Glide.with(holder.itemView.getContext()).clear(((MovieViewHolder) holder).thumbnail);
        ((MovieViewHolder) holder).thumbnail.setImageDrawable(null);
      }
    } catch (Exception e) {
      // A failed bind, such as an entry that is not a Content, is logged, and the holder's own
      // bind step is still attempted.
      Log.e(getClass().getSimpleName(), "", e);
      try {
        ((MovieViewHolder) holder).onBindViewHolder();
      } catch (Exception e1) {
        e1.printStackTrace();
      }
    }
  }

}
