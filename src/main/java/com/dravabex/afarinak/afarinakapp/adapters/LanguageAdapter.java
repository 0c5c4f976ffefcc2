/*
 * Lists Language entries as checkable rows and marks the one at selectedPosition as chosen. The
 * constructor takes the starting selection index. Each bind sets the row's label and attaches a
 * LanguageItemClickListener for that position. It then paints the row checked in dark yellow, or
 * unchecked in white, depending on whether its position equals selectedPosition. The Context is
 * kept only to resolve those colors.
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
import com.dravabex.afarinak.afarinakapp.interfaces.OnLanguageSelected;
import com.dravabex.afarinak.afarinakapp.model.Language;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    public final List languages;
    public final OnLanguageSelected listener;
    public final Context context;
    /**
     * Index into languages of the highlighted row; a value outside 0 to size-1 leaves every row
     * unchecked.
     */
    public int selectedPosition;

    public LanguageAdapter(Context context, List<Language> list, OnLanguageSelected onLanguageSelected, int i) {
        this.context = context;
        this.languages = list;
        this.listener = onLanguageSelected;
        this.selectedPosition = i;
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull LanguageViewHolder languageViewHolder, int i) {
        Language language = (Language) this.languages.get(i);
        languageViewHolder.labelView.setText(language.getLabel());
        // A new listener is made on every bind, so it captures the position this holder shows now,
        // not the one it showed before being recycled.
        languageViewHolder.labelView.setOnClickListener(new LanguageItemClickListener(this, languageViewHolder, i));
        if (this.selectedPosition == i) {
            languageViewHolder.labelView.setChecked(true);
            languageViewHolder.labelView.setTextColor(this.context.getResources().getColor(R.color.darkYellow));
            return;
        }
        // The unchecked branch must run too, because a recycled holder may still carry the checked
        // state and color of an earlier row.
        languageViewHolder.labelView.setChecked(false);
        languageViewHolder.labelView.setTextColor(this.context.getResources().getColor(R.color.white));
    }


    @Override
    @NonNull
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(inflate);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView labelView;

        public LanguageViewHolder(@NonNull View view) {
            super(view);
            this.labelView = view.findViewById(R.id.checkedTextViewItem);
        }
    }

}
