/*
 * Holds the views of one most-searched result row and handles taps on its ripple area and title. A
 * tap finds the hosting Activity and stores it and the tapped result's Content on the adapter. It
 * then sends an asynchronous request for that content's full data, with a RemoteConfigCallback2
 * built from the adapter and code 3. If no Activity is found, the tap is only logged.
 */
package app.suggestion.viewholders;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.RemoteConfigCallback2;
import com.dravabex.afarinak.afarinakapp.adapters.MostSearchedAdapter;
import com.dravabex.afarinak.afarinakapp.model.MostSearchedResultItem;

public final class MostSearchedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MostSearchedAdapter adapter;
    public final CardView cardView;
    public final View view;
    public final TextView title;
    public final ImageView thumbnail;

    public MostSearchedViewHolder(MostSearchedAdapter mostSearchedAdapter, View view) {
        super(view);

        adapter = mostSearchedAdapter;
        this.view = view;
        title = view.findViewById(R.id.title);
        thumbnail = view.findViewById(com.dravabex.afarinak.afarinakapp.R.id.thumbnail);

        cardView = view.findViewById(com.dravabex.afarinak.afarinakapp.R.id.cardView_item_movie);

        view.findViewById(com.dravabex.afarinak.afarinakapp.R.id.ripple).setOnClickListener(this);
        view.findViewById(R.id.title).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();

        Activity activity = null;
        // Walks the context wrapper chain in a local variable, so adapter.activity changes only
        // when an Activity is actually found.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        if (activity != null) {
            adapter.activity = activity;

            // A layout position outside the results list throws IndexOutOfBoundsException.
            int position = getLayoutPosition();

            if (position < 0 || position >= adapter.results.size())
                throw new IndexOutOfBoundsException("Invalid position: " + position);

            adapter.content = ((MostSearchedResultItem) adapter.results.get(position)).getContent();
            // enqueue returns at once. The response goes to the callback, which holds the adapter
            // whose activity and content fields were just set.
            Api.get().getContent(adapter.content.getId()).enqueue(new RemoteConfigCallback2(adapter, 3));
        } else {
            // With no Activity, the click does nothing beyond this log line.
            Log.e("MOX", "Could not get Activity from context in onClick");
        }
    }
}
