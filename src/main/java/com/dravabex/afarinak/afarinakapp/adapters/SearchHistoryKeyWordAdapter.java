/*
 * Lists searched keywords as rows, each with the keyword text and a remove icon. Each bind
 * attaches a KeyWordClickListener to the row container and a KeyWordDeleteClickListener to the
 * icon. Both listeners capture the keyword object itself rather than a position, so a click
 * reports the keyword bound to that row at that moment. They read the adapter's listener fields
 * only at click time, so both listener and deleteListener must be non-null whenever a row can be
 * clicked.
 */
package com.dravabex.afarinak.afarinakapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.interfaces.OnDeleteSearchedKeyWordListener;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSearchHistoryKeyWordListener;
import com.dravabex.afarinak.afarinakapp.model.SearchedKeyWord;

import java.util.List;

public class SearchHistoryKeyWordAdapter extends RecyclerView.Adapter<SearchHistoryKeyWordAdapter.SearchHistoryKeyWordViewHolder> {
    public final OnSearchHistoryKeyWordListener listener;
    /**
     * Held by reference: the caller's list is what gets counted and read, so changes to it show
     * only after a notify call on this adapter.
     */
    public final List keyWords;
    public final OnDeleteSearchedKeyWordListener deleteListener;

    public SearchHistoryKeyWordAdapter(Context context, OnSearchHistoryKeyWordListener listener, List<SearchedKeyWord> keyWords, OnDeleteSearchedKeyWordListener deleteListener) {
        this.listener = listener;
        this.keyWords = keyWords;
        this.deleteListener = deleteListener;
    }

    public class SearchHistoryKeyWordViewHolder extends RecyclerView.ViewHolder {
        public final TextView keyWordText;
        public final ConstraintLayout container;
        public final ImageView removeButton;

        public SearchHistoryKeyWordViewHolder(@NonNull View itemView) {
            super(itemView);
            this.keyWordText = itemView.findViewById(R.id.txtKeyWord);
            this.container = itemView.findViewById(R.id.constraintLayoutKeyWord);
            this.removeButton = itemView.findViewById(R.id.imageViewRemoveKeyWord);
        }
    }

    @Override
    public int getItemCount() {
        return keyWords.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryKeyWordViewHolder holder, int position) {
        SearchedKeyWord keyWord = (SearchedKeyWord) keyWords.get(position);
        holder.keyWordText.setText(keyWord.getKeyWord());
        // New listeners on every bind replace those of the row's previous keyword when the row is
        // recycled.
        KeyWordClickListener clickListener = new KeyWordClickListener(this, keyWord);
        holder.container.setOnClickListener(clickListener);
        KeyWordDeleteClickListener deleteClickListener = new KeyWordDeleteClickListener(this, keyWord);
        holder.removeButton.setOnClickListener(deleteClickListener);
    }

    @NonNull
    @Override
    public SearchHistoryKeyWordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history_key_word, parent, false);
        return new SearchHistoryKeyWordViewHolder(view);
    }
}
