/*
 * RecyclerView adapter that lists video quality options as checked text rows, each showing its
 * quality's height. A click on a row goes through QualityItemClickListener, which hands that
 * height as a string to the OnQualitySelected listener. The list is held by reference and not
 * copied. Rows are inflated from item_quality_disabled, and no row is marked checked by this code.
 */
package com.dravabex.afarinak.afarinakapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.interfaces.OnQualitySelected;
import com.dravabex.afarinak.afarinakapp.model.Quality;

import java.util.List;

public class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.QualityViewHolder> {
    public final List qualities;
    public final OnQualitySelected listener;

    public QualityAdapter(Context context, List<Quality> qualities, OnQualitySelected listener) {
        this.qualities = qualities;
        this.listener = listener;
    }

    public class QualityViewHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView checkedTextView;

        public QualityViewHolder(@NonNull View itemView) {
            super(itemView);
            this.checkedTextView = itemView.findViewById(R.id.checkedTextViewItem);
        }
    }

    @Override
    public int getItemCount() {
        return qualities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull QualityViewHolder holder, int position) {
        Quality quality = (Quality) qualities.get(position);
        String height = String.valueOf(quality.getHeight());
        holder.checkedTextView.setText(height);
        // A fresh listener replaces the one left by the row's previous item on every bind, so a
        // recycled row reports its current position.
        QualityItemClickListener clickListener = new QualityItemClickListener(this, position);
        CheckedTextView checkedTextView = holder.checkedTextView;
        checkedTextView.setOnClickListener(clickListener);
    }

    @NonNull
    @Override
    public QualityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quality_disabled, parent, false);
        return new QualityViewHolder(view);
    }
}
