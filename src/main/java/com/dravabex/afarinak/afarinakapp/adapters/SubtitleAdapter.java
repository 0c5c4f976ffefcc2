/*
 * Lists subtitle choices as checked text rows labelled with each subtitle's label. The row whose
 * position equals selectedIndex is highlighted. SubtitleItemClickListener updates selectedIndex
 * and triggers a full rebind, so the highlight is recomputed here from that single index rather
 * than kept in the views.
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
import com.dravabex.afarinak.afarinakapp.interfaces.OnSubtitleSelected;
import com.dravabex.afarinak.afarinakapp.model.Subtitle;

import java.util.List;

public class SubtitleAdapter extends RecyclerView.Adapter<SubtitleAdapter.SubtitleViewHolder> {
    public final Context context;
    public final List subtitles;
    public final OnSubtitleSelected listener;
    /**
     * Position of the highlighted row; a value outside 0 to size-1, such as -1, leaves every row
     * unchecked.
     */
    public int selectedIndex;

    public SubtitleAdapter(Context context, List<Subtitle> subtitles, OnSubtitleSelected listener, int selectedIndex) {
        this.context = context;
        this.subtitles = subtitles;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    public class SubtitleViewHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView checkedTextView;

        public SubtitleViewHolder(@NonNull View itemView) {
            super(itemView);
            this.checkedTextView = itemView.findViewById(R.id.checkedTextViewItem);
        }
    }

    @Override
    public int getItemCount() {
        return subtitles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SubtitleViewHolder holder, int position) {
        Subtitle subtitle = (Subtitle) subtitles.get(position);
        holder.checkedTextView.setText(subtitle.getLabel());
        SubtitleItemClickListener clickListener = new SubtitleItemClickListener(this, holder, position);
        CheckedTextView checkedTextView = holder.checkedTextView;
        checkedTextView.setOnClickListener(clickListener);
        // Both branches set the checked state and the colour, so a recycled row never keeps its
        // previous highlight; with selectedIndex 2, row 2 is checked and dark yellow, and every
        // other row is unchecked and white.
        if (this.selectedIndex == position) {
            checkedTextView.setChecked(true);
            checkedTextView.setTextColor(context.getResources().getColor(R.color.darkYellow));
        } else {
            checkedTextView.setChecked(false);
            checkedTextView.setTextColor(context.getResources().getColor(R.color.white));
        }


    }

    @NonNull
    @Override
    public SubtitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows reuse the item_language layout, which must contain a CheckedTextView with id
        // checkedTextViewItem.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new SubtitleViewHolder(view);
    }
}
