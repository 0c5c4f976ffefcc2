/*
 * On click, stores the row's live adapter position as the adapter's selectedIndex and rebinds all
 * rows. It then passes the subtitle's URL, language and bound position to the adapter's listener.
 */
package com.dravabex.afarinak.afarinakapp.adapters;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.model.Subtitle;

public final class SubtitleItemClickListener
        implements View.OnClickListener {
    public final SubtitleAdapter adapter;
    public final SubtitleAdapter.SubtitleViewHolder holder;
    public final int position;

    public SubtitleItemClickListener(SubtitleAdapter adapter, SubtitleAdapter.SubtitleViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        adapter.selectedIndex = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
        adapter.listener.onSubtitleClicked(((Subtitle) adapter.subtitles.get(position)).getUrl(), ((Subtitle) adapter.subtitles.get(position)).getLanguage(), position);
        // This checks the row at once; the rebind requested by notifyDataSetChanged later
        // reapplies the state from selectedIndex.
        holder.checkedTextView.setChecked(true);
    }
}
