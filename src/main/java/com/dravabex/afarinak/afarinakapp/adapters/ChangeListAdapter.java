/*
 * Shows a list of strings in a RecyclerView, one row per string, using the item_row_app_update
 * layout. The list passed in is held as is, so the row count and text follow that list. Each bind
 * looks up the string at the row's position and puts it in the holder's title view.
 */
package com.dravabex.afarinak.afarinakapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravabex.afarinak.afarinakapp.R;

import java.util.List;

public class ChangeListAdapter extends RecyclerView.Adapter<ChangeListAdapter.ChangeListViewHolder> {

    public final List items;


    public ChangeListAdapter(Context context, List<String> strings) {
        this.items = strings;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChangeListViewHolder holder, int i) {
        // The cast assumes every entry is a String; any other element type throws
        // ClassCastException here.
        String item = (String) this.items.get(i);
        holder.titleView.setText(item);
    }

    @NonNull
    @Override
    public ChangeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row_app_update, parent, false);

        return new ChangeListViewHolder(view);
    }

    public class ChangeListViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public ChangeListViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textViewTitle);

        }
    }
}
