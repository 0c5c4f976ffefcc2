/*
 * Marks the clicked language row as selected, redraws the list and reports the language at the
 * bound position to the adapter's listener.
 */
package com.dravabex.afarinak.afarinakapp.adapters;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.model.Language;

public final class LanguageItemClickListener
        implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageAdapter.LanguageViewHolder holder;
    public final int position;

    public LanguageItemClickListener(LanguageAdapter adapter, LanguageAdapter.LanguageViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // selectedPosition takes the holder's live position, while the reported language uses the
        // position captured at bind time.
        adapter.selectedPosition = holder.getAdapterPosition();
        // A full refresh rebinds every row against the new selectedPosition.
        adapter.notifyDataSetChanged();
        adapter.listener.onLanguageClicked(((Language) adapter.languages.get(position)).getLanguage(), position);
    }
}
