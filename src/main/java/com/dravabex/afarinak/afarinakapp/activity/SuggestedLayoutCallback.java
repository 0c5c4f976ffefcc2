/*
 * On success, inflates a new suggested-movies layout and appends it to the activity's details
 * container. It fills the layout with the content's parts, titled with a prefix followed by the
 * content's title.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

final class SuggestedLayoutCallback extends DefaultRetrofitCallback<Content> {

    private final ContentViewCallback holder;

    SuggestedLayoutCallback(ContentViewCallback holder) {
        this.holder = holder;
    }

    public void onSuccess(Content body) {
        // Fixed prefix joined directly to the title; it already ends with a space.
        String parentName = "فصل ";
        LinearLayout stickyLayout = (LinearLayout) LayoutInflater.from(holder.activity.getThis())
                .inflate(R.layout.suggested_movies_layout, holder.activity.detailsContainer, false);
        holder.activity.detailsContainer.addView(stickyLayout);
        holder.showSuggestions(stickyLayout, body.getParts(), parentName + body.getTitle());
    }
}
