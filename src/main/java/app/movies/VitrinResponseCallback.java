package app.movies;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.ShowMoreActivity;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.ContentList;
import com.dravabex.afarinak.afarinakapp.model.ShowMoreData;
import com.dravabex.afarinak.afarinakapp.ui.MovieAdapter;
import com.dravabex.afarinak.afarinakapp.ui.main.VitrinFragment;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Response;

/**
 * Builds the showcase: one content_vitrin_item per row of the response, holding the row's parts in
 * a horizontal list, and a "more" header that opens the whole row in ShowMoreActivity. A row without
 * parts is left out.
 */
public final class VitrinResponseCallback extends DefaultRetrofitCallback<ContentList> {
    public final VitrinFragment fragment;

    public VitrinResponseCallback(VitrinFragment vitrinFragment) {
        this.fragment = vitrinFragment;
    }

    @Override
    public final void alwaysEnd(Response<ContentList> response) {
        // Lets the next loadVitrin through, whatever the outcome.
        this.fragment.getArguments().putBoolean("LOADING", false);
        this.fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Throwable error) {
        VitrinFragment.showLoading(this.fragment);
    }

    @Override
    public final void onSuccess(ContentList contentList) {
        VitrinFragment fragment = this.fragment;
        // A detached fragment has no activity to inflate rows with.
        if (!fragment.isAdded() || contentList == null) {
            return;
        }
        int orientation = fragment.getResources().getConfiguration().orientation;
        for (int i = 0; i < contentList.getResults().size(); i++) {
            Content row = contentList.getResults().get(i);
            if (row.getParts() == null || row.getParts().isEmpty()) {
                continue;
            }
            View item = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.content_vitrin_item, fragment.contentLayout, false);
            ((TextView) item.findViewById(R.id.vitrin_title)).setText(row.getTitle());
            RecyclerView recyclerView = item.findViewById(R.id.vitrin_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setNestedScrollingEnabled(false);
            MovieAdapter adapter = new MovieAdapter(fragment.getActivity(), fragment.progressBar, orientation);
            recyclerView.setAdapter(adapter);
            adapter.addAll(row.getParts());
            final int rowPosition = i;
            item.findViewById(R.id.vitrin_constraint_show_more).setOnClickListener(v -> showMore(row, rowPosition));
            fragment.contentLayout.addView(item);
        }
        fragment.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the whole row (vitrin/{pk}, paged) and logs which row was opened.
     */
    public final void showMore(Content row, int rowPosition) {
        if (this.fragment.getActivity() == null) {
            return;
        }
        ShowMoreActivity.actionShow(this.fragment.getActivity(), row.getId(), row.getTitle(), row.getCoverUrl());
        ShowMoreData data = new ShowMoreData();
        data.setId(row.getId());
        data.setRowPosition(rowPosition);
        data.setTitle(row.getTitle());
        MyApp.get().send(new EventLog("vitrin_show_more", data));
    }

    @Override
    public final void onUnsuccessful(Response<ContentList> response) {
        super.onUnsuccessful(response);
        // 503 shows the service-unavailable layout, 502 and 500 the bad-gateway one, and any other
        // code the generic error layout.
        if (response.code() == 503) {
            VitrinFragment.showServiceUnavailableError(this.fragment);
        } else if (response.code() == 502 || response.code() == 500) {
            VitrinFragment.showBadGatewayError(this.fragment);
        } else {
            VitrinFragment.showLoading(this.fragment);
        }
    }
}
