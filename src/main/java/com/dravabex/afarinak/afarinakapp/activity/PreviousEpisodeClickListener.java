/*
 * Click handler that starts the previous episode in VideoExo2Activity when the device is online
 * and otherwise shows a no-internet toast. It disables the previous-episode icon, starts playback,
 * stops both credit progress bars and hides the refresh view. The click is then reported to Report
 * and AppMetrica only when a previous-episode id is known.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.log.model.EventPreviousEpisodePlayedIconClick;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import io.appmetrica.analytics.AppMetrica;

class PreviousEpisodeClickListener implements View.OnClickListener {
    private final VideoExo2Activity activity;

    public PreviousEpisodeClickListener(VideoExo2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (UiUtils.hasInternetConnection(activity)) {

            VideoExo2Activity.accessDisablePreviousEpisodeIcon(activity);
            // Playback starts before the id check, so it happens even when idPreviousEpisode is
            // null. In that case nothing is reported.
            VideoExo2Activity.accessStartPlayPreviousEpisode(activity);
            // The bars stopped here are the next-episode credit ones; they are stopped when going
            // back an episode too.
            VideoExo2Activity.accessStopProgressBarCreditNextEpisode(activity);
            VideoExo2Activity.accessStopProgressBarCreditNextEpisodeCompleted(activity);
            VideoExo2Activity.accessHideRefreshPlayer(activity);

            if (activity.idPreviousEpisode != null) {
                Integer currentId = VideoExo2Activity.accessGetCurrentContentId(activity);
                Integer previousId = activity.idPreviousEpisode;
                Report.previousEpisodePlayedByIconClick(currentId, previousId);

                EventPreviousEpisodePlayedIconClick event = new EventPreviousEpisodePlayedIconClick(
                        VideoExo2Activity.accessGetCurrentContentId(activity), Report.getTitle(VideoExo2Activity.getCurrentContent()), activity.idPreviousEpisode);
                // The event object is serialised to JSON with Gson and sent as the event's
                // parameter string.
                AppMetrica.reportEvent("Previous Episode Played Icon Click", new Gson().toJson(event));

            }


        } else {
            activity.showToast(R.string.error_msg_no_internet);
        }
    }
}
