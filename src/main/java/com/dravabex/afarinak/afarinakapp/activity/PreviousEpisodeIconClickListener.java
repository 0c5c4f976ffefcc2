/*
 * Click handler for the previous-episode icon of VideoExoAd2Activity. With a connection it loads
 * the previous episode, disables the icon, stops and then releases the player, saves watch
 * progress, and reports the click when a previous-episode id is known. Without a connection it
 * only shows a no-internet toast and changes nothing else.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.log.model.EventPreviousEpisodePlayedIconClick;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import io.appmetrica.analytics.AppMetrica;

/**
 * Plays the previous episode when its icon is clicked and reports the click.
 */
public final class PreviousEpisodeIconClickListener implements View.OnClickListener {
    public final VideoExoAd2Activity activity;

    public PreviousEpisodeIconClickListener(final VideoExoAd2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final VideoExoAd2Activity activity = this.activity;
        if (UiUtils.hasInternetConnection(activity)) {
            VideoExoAd2Activity.loadPreviousEpisode(activity);
            // runEnablePreviousEpisodeIcon makes the icon clickable again; EpisodeFetchCallback
            // calls it for its previous-episode action after success or failure.
            VideoExoAd2Activity.disablePreviousEpisodeIcon(activity);
            VideoExoAd2Activity.stopPlayer(activity);
            VideoExoAd2Activity.releasePlayer(activity);
            VideoExoAd2Activity.saveWatchProgress(activity);
            // Reporting needs idPreviousEpisode; when it is null the playback steps above still
            // run, but neither the report nor the AppMetrica event is sent.
            if (activity.idPreviousEpisode != null) {
                Report.previousEpisodePlayedByIconClick(VideoExoAd2Activity.getContentId(activity), activity.idPreviousEpisode);
                EventPreviousEpisodePlayedIconClick event = new EventPreviousEpisodePlayedIconClick(VideoExoAd2Activity.getContentId(activity), Report.getTitle(VideoExoAd2Activity.getCurrentContent()), activity.idPreviousEpisode);
                AppMetrica.reportEvent("Previous Episode Played Icon Click", new Gson().toJson(event));
            }
        } else {
            activity.showToast(R.string.error_msg_no_internet);
        }
    }
}
