/*
 * Click handler for the next-episode icon of VideoExoAd2Activity. With a connection it asks the
 * activity to start the next episode, disables the icon, stops and then releases the player, saves
 * watch progress, and reports the click when a next-episode id is known. Without a connection it
 * only shows a no-internet toast and changes nothing else.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.log.model.EventNextEpisodePlayedIconClick;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import io.appmetrica.analytics.AppMetrica;

/**
 * Plays the next episode when its icon is clicked and reports the click.
 */
public final class NextEpisodeIconClickListener implements View.OnClickListener {
    public final VideoExoAd2Activity activity;

    public NextEpisodeIconClickListener(final VideoExoAd2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final VideoExoAd2Activity activity = this.activity;
        if (UiUtils.hasInternetConnection(activity)) {
            VideoExoAd2Activity.runStartPlayNextEpisode(activity);
            // The icon stays disabled until runEnableNextEpisodeIcon runs, as EpisodeFetchCallback
            // does for action 0 after the fetch succeeds or fails.
            VideoExoAd2Activity.runDisableNextEpisodeIcon(activity);
            VideoExoAd2Activity.stopPlayer(activity);
            VideoExoAd2Activity.releasePlayer(activity);
            VideoExoAd2Activity.saveWatchProgress(activity);
            // Both the internal report and the AppMetrica event are skipped when idNextEpisode is
            // null; the playback steps above have already run either way.
            if (activity.idNextEpisode != null) {
                Report.nextEpisodePlayedByIconClick(VideoExoAd2Activity.getContentId(activity), activity.idNextEpisode);
                EventNextEpisodePlayedIconClick event = new EventNextEpisodePlayedIconClick(VideoExoAd2Activity.getContentId(activity), Report.getTitle(VideoExoAd2Activity.getCurrentContent()), activity.idNextEpisode);
                AppMetrica.reportEvent("Next Episode Played Icon Click", new Gson().toJson(event));
            }
        } else {
            activity.showToast(R.string.error_msg_no_internet);
        }
    }
}
