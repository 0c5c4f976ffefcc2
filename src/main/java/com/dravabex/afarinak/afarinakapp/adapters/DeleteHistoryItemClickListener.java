/*
 * Forwards a click on a search-history card's delete icon to the adapter's delete listener,
 * passing the content item at the holder's position at click time.
 */
package com.dravabex.afarinak.afarinakapp.adapters;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.model.SearchedContent;

public final class DeleteHistoryItemClickListener
        implements View.OnClickListener {
    public final SearchHistoryContentAdapter.SearchHistoryContentViewHolder holder;

    public DeleteHistoryItemClickListener(SearchHistoryContentAdapter.SearchHistoryContentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        int position = holder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, which is returned while the item is being removed; the
        // upper bound guards against a list that shrank since the last bind.
        if (position != -1 && position >= 0 && position < (holder.adapter.contents).size()) {
            if (holder.adapter.deleteListener != null) {
                holder.adapter.deleteListener.OnDeleteSearchHistoryContentClick((SearchedContent) holder.adapter.contents.get(position));
            }
        }

    }
}
