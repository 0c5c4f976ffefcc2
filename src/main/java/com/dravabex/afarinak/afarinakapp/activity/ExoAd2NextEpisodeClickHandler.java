/*
 * Click handler for the next-episode control of the ad-enabled player. With no internet connection
 * it only shows a toast. Otherwise it disables the next icon, starts the next episode, stops both
 * credit progress bars and hides the refresh control. If a next-episode id is known, it then
 * reports the manual click both through Report and to AppMetrica.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.log.model.EventNextEpisodePlayedManualClick;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import io.appmetrica.analytics.AppMetrica;

public final class ExoAd2NextEpisodeClickHandler implements View.OnClickListener {

    public final VideoExoAd2Activity activity;

    public ExoAd2NextEpisodeClickHandler(VideoExoAd2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final VideoExoAd2Activity activity = this.activity;
        // The check happens before any player change, so a tap while offline leaves the player
        // exactly as it was.
        if (!UiUtils.hasInternetConnection(activity)) {
            activity.showToast(R.string.error_msg_no_internet);
        } else {
            VideoExoAd2Activity.runDisableNextEpisodeIcon(activity);
            VideoExoAd2Activity.runStartPlayNextEpisode(activity);
            VideoExoAd2Activity.runStopProgressBarCreditNextEpisode(activity);
            VideoExoAd2Activity.runStopProgressBarCreditNextEpisodeCompleted(activity);
            VideoExoAd2Activity.runHideRefreshPlayer(activity);
            // The analytics step is skipped when no next-episode id is set, but the playback steps
            // above have already run.
            if (activity.idNextEpisode != null) {
                Report.nextEpisodePlayedManualClick(VideoExoAd2Activity.runGetCurrentContentId(activity), activity.idNextEpisode);
                EventNextEpisodePlayedManualClick eventNextEpisodePlayedManualClick = new EventNextEpisodePlayedManualClick(
                        VideoExoAd2Activity.runGetCurrentContentId(activity)
                        , Report.getTitle(VideoExoAd2Activity.getCurrentContent())
                        , activity.idNextEpisode
                );

                // The event object is serialised to a JSON string with Gson and sent as the
                // event's attributes.
                AppMetrica.reportEvent("Next Episode Played Manual Click", new Gson().toJson(eventNextEpisodePlayedManualClick));
            }
        }
    }
}
