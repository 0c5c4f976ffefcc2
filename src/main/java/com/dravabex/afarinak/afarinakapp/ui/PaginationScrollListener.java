/*
 * Scroll listener that asks for the next page when the user scrolls down to the last item of a
 * grid. The subclass reports loading and last-page state and does the loading itself.
 */
package com.dravabex.afarinak.afarinakapp.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

  public final GridLayoutManager layoutManager;

  public PaginationScrollListener(GridLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // Scrolling up, or not moving vertically, never triggers a load.
    if (dy <= 0)
      return;

    int childCount = layoutManager.getItemCount();
    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

    // Loads only when the last visible position is the final item: with 20 items, position 19.
    // While isLoading returns true, further scrolls make no repeat calls.
    if (!isLoading() && !isLastPage())
      if (lastVisibleItemPosition == childCount - 1)
        loadMoreItems();
  }

  public abstract void loadMoreItems();

  public abstract boolean isLastPage();

  public abstract boolean isLoading();

}
