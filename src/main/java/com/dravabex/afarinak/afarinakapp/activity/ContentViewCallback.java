/*
 * Handles the content-detail reply for the content view screen. On success it stores the content,
 * links its parts to their parents and requests suggestions sized by orientation. It then builds
 * the season or episode rows, shows the description and ratings, and picks which action button is
 * visible. A network failure shows the error layout, and other HTTP statuses map to server-error
 * screens or close the screen. The nested callbacks it creates (SimilarVideosCallback2,
 * SuggestedLayoutCallback, CallbackDispatcher, ForwardingConsumer, RunnableDispatcher) all receive
 * this instance, so its public methods are shared with them.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.MyAppCallback;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.controller.DownloadController;
import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.Track;
import com.dravabex.afarinak.afarinakapp.ui.MovieAdapter;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.ContentUtils;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import app.deferred.CallbackDispatcher;
import app.tasks.RunnableDispatcher;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class ContentViewCallback extends DefaultRetrofitCallback<Content> {
    /**
     * Screen whose public fields this callback reads and writes directly, including
     * activity.content, which is replaced on success.
     */
    public final ContentViewActivity activity;

    public ContentViewCallback(ContentViewActivity activity) {
        this.activity = activity;
    }


    /**
     * Asks the download controller's fetch instance for its downloads and routes the result to a
     * CallbackDispatcher with code 21, carrying this callback and the given charge. Any exception
     * while getting the controller or fetch is printed and ignored.
     */
    public final void downloadCharge(final Charge charge){
        try {
            DownloadController.get().getFetch().getDownloads(new CallbackDispatcher(21,this,charge));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Base-callback hook that hides the screen's progress bar.
     */
    @Override
    public final void always() {
        activity.hideProgressBar();
    }

    /**
     * Fills one horizontal suggestion row. A null or empty list hides the row; otherwise the row
     * gets the title, a fresh adapter and the filtered items.
     */
    public final void showSuggestions(final View layout, final List<Content> contentList, final String title) {
        if (contentList == null || contentList.isEmpty()) {
            layout.setVisibility(View.GONE);

        } else {
            layout.setVisibility(View.VISIBLE);
            TextView suggestedMoviesTextView = layout.findViewById(R.id.suggested_movies_text);
            suggestedMoviesTextView.setText(title);

            int orientation = activity.getResources().getConfiguration().orientation;
            final MovieAdapter adapter = new MovieAdapter(activity.getThis(), activity.suggestionParent, orientation);
            // Only a row whose id is suggested_movies_layout passes the current content id to the
            // adapter as the suggestion parent.
            if (layout.getId()== R.id.suggested_movies_layout) {
                adapter.setParentForSuggestion(activity.content.getId());
            }

            RecyclerView recyclerView = layout.findViewById(R.id.suggested_movies);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity.getThis(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(false);
            // Nested scrolling is turned off for the horizontal list so it does not join the
            // parent's nested scroll.
            ViewCompat.setNestedScrollingEnabled(recyclerView, false);
            recyclerView.setAdapter(adapter);

            List<Content> listAll = new ArrayList<>();
            // Drops items without an id and the content being shown. For example, ids [5, 7, null,
            // 9] with current id 7 add only [5, 9].
            for (Content item : contentList) {
                if (item.getId() == null) { continue; }
                if (item.getId().equals(activity.content.getId())) { continue;}
                listAll.add(item);
            }
            adapter.addAll(listAll);
        }
    }

    /**
     * Expired content shows only the expired button and hides the play, season and subscription
     * buttons. Otherwise isWatched reveals either the play or the expired button, without hiding
     * the other one.
     */
    public final void showPlayButton(boolean isWatched) {
        if (activity.content.getExpired()) {
            activity.expiredButton.setVisibility(View.VISIBLE);
            activity.playButton.setVisibility(View.GONE);
            activity.seasonButton.setVisibility(View.GONE);
            activity.subscriptionButton.setVisibility(View.GONE);
            return;
        }

        if (isWatched)
            activity.playButton.setVisibility(View.VISIBLE);
        else
            activity.expiredButton.setVisibility(View.VISIBLE);
    }

    /**
     * Network-level failure: shows the error layout and hides the content.
     */
    @Override
    public final void onFailure(Throwable ignored) {
        ContentViewActivity.getErrorLayoutView(activity).setVisibility(View.VISIBLE);
        activity.contentContainer.setVisibility(View.GONE);
    }

    /**
     * After the base handling, 503 shows the service-unavailable screen, 502 and 500 both show the
     * bad-gateway screen, and any other status closes the screen.
     */
    @Override
    public final void onOtherStatus(Response<Content> response) {
        super.onOtherStatus(response);
        if(response.code() == 503) {
            ContentViewActivity.showServiceUnavailableError(activity);
        }
        else if(response.code() == 502) {
            ContentViewActivity.showBadGatewayError(activity);

        }else if(response.code() == 500) {
            ContentViewActivity.showBadGatewayError(activity);

        }
        else{
            activity.finish();
        }
    }

    @Override
    public final void onSuccess(Content content) {
        ContentViewActivity.getErrorLayout(activity).setVisibility(View.GONE);
        activity.contentContainer.setVisibility(View.VISIBLE);
        activity.content = content;
        // For an episode ("item") whose grandparent is known, the header shows the grandparent's
        // title, followed by the release year in parentheses when one is set.
        if (Objects.equals(content.getType(), "item")) {
            if (activity.content.getParent() != null && activity.content.getParent().getParent() != null) {
                if (activity.content.getYearReleased() != null) {
                    activity.parentTitle.setText(activity.content.getParent().getParent().getTitle() + " (" + activity.content.getYearReleased()+ ")");
                } else {
                    activity.parentTitle.setText(activity.content.getParent().getParent().getTitle());
                }
            }
        }
        Report.view(content);

        // Sets back-references two levels down, so each season points to this content and each
        // episode to its season. Later code that calls getParent() on parts depends on this.
        if (activity.content.getParts() != null) {
            for (Content part : activity.content.getParts()) {
                part.setParent(activity.content);
                if(part.getParts() != null) {
                    for (Content part2 : part.getParts()) {
                        part2.setParent(part);
                    }
                }
            }
        }
        Log.d("ContentViewActivity", "AFARINAK RATE IS : "+activity.content.getAfarinakRate());
        Log.d("ContentViewActivity", "USER RATE IS : "+activity.content.getAverageRate());
        //show suggestions as per orientation and based on number of columns
        int orientation = activity.getResources().getConfiguration().orientation;
        // Portrait asks for three rows' worth of suggestions and other
        // orientations for two. For example, with column_count 4 that is 12 in portrait and 8
        // otherwise.
        int suggestionCountMultiplier = 2;
        if(orientation == Configuration.ORIENTATION_PORTRAIT)
            suggestionCountMultiplier = 3;
        // Suggestions are keyed on the top-level title. That is the content itself for content,
        // series or shortvideo, the parent for a season and the grandparent for an item. If no id
        // can be found, no suggestion request is sent.
        Integer contentIdForSuggestion = null;
        String contentType = activity.content.getType();
        if("content".equalsIgnoreCase(contentType) || "series".equalsIgnoreCase(contentType) || "SHORTVIDEO".equalsIgnoreCase(contentType)) {
            contentIdForSuggestion = activity.content.getId();//this is for movies or series
        }
        else if("season".equalsIgnoreCase(contentType))
        {
            if(activity.content.getParent() != null)
                contentIdForSuggestion = activity.content.getParent().getId();
        }
        else if("item".equalsIgnoreCase(contentType))
        {
            if(activity.content.getParent() != null && activity.content.getParent().getParent() != null)
                contentIdForSuggestion = activity.content.getParent().getParent().getId();
        }
        int suggestionCount = activity.getResources().getInteger(R.integer.column_count) * suggestionCountMultiplier;
        if(contentIdForSuggestion != null) {
            Api.get().getSuggestions(contentIdForSuggestion, suggestionCount)
                    .enqueue(new SimilarVideosCallback2(this));
        }

        // Removes rows from an earlier bind before adding new ones. A series gets one row per
        // season and a season gets one row of its own parts. For an item, the parent is fetched
        // and SuggestedLayoutCallback builds the row.
        activity.detailsContainer.removeAllViews();
        if ("series".equalsIgnoreCase(activity.content.getType())) {
            if (activity.content.getParts() != null)
            for (Content season : activity.content.getParts()) {
                LinearLayout layout = (LinearLayout) LayoutInflater.from(activity.getThis()).inflate(R.layout.suggested_movies_layout, activity.detailsContainer, false);
                activity.detailsContainer.addView(layout);
                showSuggestions(layout, season.getParts(), "فصل " + season.getTitle());
            }
        }
        else if ("season".equalsIgnoreCase(activity.content.getType())){
            LinearLayout layout2 = (LinearLayout) LayoutInflater.from(activity.getThis()).inflate(R.layout.suggested_movies_layout, activity.detailsContainer, false);
            activity.detailsContainer.addView(layout2);
            showSuggestions(layout2, activity.content.getParts(), "فصل " + activity.content.getTitle());
        }
        else if ("item".equalsIgnoreCase(activity.content.getType()) && activity.content.getParent() != null) {
            Api.get()
                    .getContent(activity.content.getParent().getId())
                    .enqueue(new SuggestedLayoutCallback(this));
        }

        /*********SHOW DESCRIPTION*********/
        if (!TextUtils.isEmpty(activity.content.getDescription())) {
            activity.description.setVisibility(View.VISIBLE);
            activity.description.setHtml(activity.content.getDescription());

            // The view-more button appears only when the description can be trimmed. Each tap
            // toggles the trim and switches the label between the remote "more" text and the local
            // collapse string.
            if (activity.description.isExpandable()) {
                activity.viewMore.setVisibility(View.VISIBLE);
                activity.viewMore.setText(RemoteConfig.getRemoteString(R.string.more));
                activity.viewMore.setOnClickListener(v->{
                    activity.description.switchTrim();
                    if (!activity.description.isTrimmed()) {
                        activity.viewMore.setText(activity.getThis().getResources().getString(R.string.collapse));
                    } else {
                        activity.viewMore.setText(RemoteConfig.getRemoteString(R.string.more));
                    }
                });
            }
        } else {
            activity.descriptionContainer.setVisibility(View.GONE);
        }
        /*********BIND RATING*********/
        ContentViewActivity.bindRatings(activity);
        activity.bindAgeRating();
        // Requests the current charge. The result goes through DismissDialogCallback to a
        // ForwardingConsumer with code 0 and a RunnableDispatcher with code 21, both bound to this
        // callback.
        Api.get()
                .getCharge()
                .enqueue(new DismissDialogCallback(new ForwardingConsumer(this, 0) , new RunnableDispatcher(this,21)));

        // Chooses the action button. Playable content and shortvideo set the audio label if needed
        // and check downloads, series and seasons show the season button, and coming-soon content
        // shows the coming-soon or expired button depending on expiry. Everything else shows the
        // expired button.
        if (activity.isPlayableContent()) {
            if (ContentUtils.isAudio(activity.content)) {
                activity.playButton.setText(RemoteConfig.getRemoteString(R.string.play_audio));
            }


            // Uses the charge saved in preferences, not the one requested just above.
            downloadCharge(activity.getPrefManager().getCharge());
        } else if ("series".equalsIgnoreCase(activity.content.getType()) || "season".equalsIgnoreCase(activity.content.getType())) {
            activity.seasonButton.setVisibility(View.VISIBLE);
        } else {
            if (activity.content.isComingSoon()) {
                if (!activity.content.getExpired()) {
                    activity.findViewById(R.id.coming_soon_button).setVisibility(View.VISIBLE);
                } else {
                    activity.expiredButton.setVisibility(View.VISIBLE);
                }
            } else if("SHORTVIDEO".equalsIgnoreCase(activity.content.getType())) {
                if (ContentUtils.isAudio(activity.content)) {
                    activity.playButton.setText(RemoteConfig.getRemoteString(R.string.play_audio));
                }
                downloadCharge(activity.getPrefManager().getCharge());
            }
            else {
                activity.expiredButton.setVisibility(View.VISIBLE);
            }
        }

        // Each track that has a video shows the trailer button at the same index, so
        // trailerButtons must have at least as many entries as there are track items.
        if(activity.content.getTrackItems() != null) {
            for(int i = 0;i < activity.content.getTrackItems().size();i++) {
                if (((Track) activity.content.getTrackItems().get(i)).getVideo() != null)
                    activity.trailerButtons[i].setVisibility(View.VISIBLE);
            }
        }
        // Posts event code 13 and clears any service-unavailable message once binding is finished.
        EventBus.getDefault().post(new MyAppCallback(13));
        ContentViewActivity.hideServiceUnavailableError(activity);
    }
}
