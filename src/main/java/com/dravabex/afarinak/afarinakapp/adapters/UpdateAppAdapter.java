/*
 * Displays each entry of a string list as the title text of a plain row, with no click handling
 * and no sizing of views.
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

public class UpdateAppAdapter extends RecyclerView.Adapter<UpdateAppAdapter.UpdateAppViewHolder> {
    /**
     * Held by reference, so edits to the caller's list appear only after a notify call on this
     * adapter.
     */
    public final List items;

    public UpdateAppAdapter(Context context, List<String> items) {
        this.items = items;
    }

    public class UpdateAppViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public UpdateAppViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.textViewTitle);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UpdateAppViewHolder holder, int position) {
        // String.valueOf turns a null entry into the text "null" instead of throwing.
        String item = String.valueOf(items.get(position));
        holder.titleView.setText(item);

    }

    @NonNull
    @Override
    public UpdateAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_app_update, parent, false);
        return new UpdateAppViewHolder(view);
    }
}
