/*
 * Handles the most-searched request for SearchActivity. An empty result list hides the whole
 * most-searched section. Otherwise it builds a MostSearchedAdapter from the results and the
 * current orientation, shows it in a grid whose column count comes from the column_count integer
 * resource, and scrolls back to the top.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.adapters.MostSearchedAdapter;
import com.dravabex.afarinak.afarinakapp.model.MostSearchedContentList;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

public final class MostSearchedCallback extends DefaultRetrofitCallback<MostSearchedContentList> {

    public final SearchActivity activity;

    public MostSearchedCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MostSearchedContentList mostSearchedContentList) {

        if (mostSearchedContentList.getResults().isEmpty()) {
            activity.moreSearchedResultLayout.setVisibility(View.GONE);
        } else {
            int orientation = activity.getResources().getConfiguration().orientation;
            // A new adapter is made on each success, replacing any adapter the activity held
            // before.
            activity.mostSearchedAdapter = new MostSearchedAdapter(activity.getThis(), orientation, mostSearchedContentList.getResults());

            GridLayoutManager manager = new GridLayoutManager(activity.getApplicationContext(), activity.getResources().getInteger(R.integer.column_count));
            activity.moreSearchedRecycler.setLayoutManager(manager);
            activity.moreSearchedRecycler.setAdapter(activity.mostSearchedAdapter);
            activity.mostSearchedAdapter.notifyDataSetChanged();
            activity.moreSearchedRecycler.scrollToPosition(0);
        }
    }
}
