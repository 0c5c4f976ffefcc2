/*
 * On click, reports the height of the quality at the position captured when the row was bound to
 * the quality adapter's listener, converted to a string.
 */
package com.dravabex.afarinak.afarinakapp.adapters;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.model.Quality;

public final class QualityItemClickListener
        implements View.OnClickListener {
    public final QualityAdapter adapter;
    public final int position;

    public QualityItemClickListener(QualityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // There is no null check, so QualityAdapter must be given a non-null listener.
        adapter.listener.onQualityClicked(String.valueOf(((Quality) adapter.qualities.get(position)).getHeight()));
    }
}
