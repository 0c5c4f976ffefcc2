/*
 * Handles a click on the next-episode control of the ad-enabled player, running the same steps in
 * the same order as the other next-episode handler. Offline it shows a toast and does nothing
 * else. Online it disables the icon, starts the next episode, stops the two credit progress bars
 * and hides refresh. When the next id is set, it reports the manual click to Report and, as Gson
 * JSON, to AppMetrica.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.log.model.EventNextEpisodePlayedManualClick;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import io.appmetrica.analytics.AppMetrica;

public final class ExoAd2NextEpisodeClickListener
        implements View.OnClickListener {

    public final VideoExoAd2Activity activity;

    public ExoAd2NextEpisodeClickListener(VideoExoAd2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final VideoExoAd2Activity activity = this.activity;
        // Connectivity is tested first, so no player state changes when offline.
        if (!UiUtils.hasInternetConnection(activity)) {
            activity.showToast(R.string.error_msg_no_internet);
        } else {
            VideoExoAd2Activity.runDisableNextEpisodeIcon(activity);
            VideoExoAd2Activity.runStartPlayNextEpisode(activity);
            VideoExoAd2Activity.runStopProgressBarCreditNextEpisode(activity);
            VideoExoAd2Activity.runStopProgressBarCreditNextEpisodeCompleted(activity);
            VideoExoAd2Activity.runHideRefreshPlayer(activity);
            // Without a next-episode id playback still starts, but no event is recorded.
            if (activity.idNextEpisode != null) {
                Report.nextEpisodePlayedManualClick(VideoExoAd2Activity.runGetCurrentContentId(activity), activity.idNextEpisode);
                EventNextEpisodePlayedManualClick eventNextEpisodePlayedManualClick = new EventNextEpisodePlayedManualClick(
                        VideoExoAd2Activity.runGetCurrentContentId(activity)
                        , Report.getTitle(VideoExoAd2Activity.getCurrentContent())
                        , activity.idNextEpisode
                );

                // Sends the serialised event under a fixed event name.
                AppMetrica.reportEvent("Next Episode Played Manual Click", new Gson().toJson(eventNextEpisodePlayedManualClick));
            }
        }
    }
}
