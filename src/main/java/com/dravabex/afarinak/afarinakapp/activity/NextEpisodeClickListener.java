/*
 * Click handler that starts the next episode in VideoExo2Activity when the device is online and
 * otherwise shows a no-internet toast. Before any reporting, it disables the next-episode icon,
 * starts playback, stops both credit progress bars and hides the refresh view. The click is
 * reported to Report and AppMetrica only when a next-episode id is known.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.log.model.EventNextEpisodePlayedIconClick;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import io.appmetrica.analytics.AppMetrica;

class NextEpisodeClickListener implements View.OnClickListener {
    private final VideoExo2Activity activity;

    public NextEpisodeClickListener(VideoExo2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (UiUtils.hasInternetConnection(activity)) {

            // These steps run before the id check, so playback starts even when idNextEpisode is
            // null. In that case nothing is reported.
            VideoExo2Activity.accessDisableNextEpisodeIcon(activity);
            VideoExo2Activity.accessStartPlayNextEpisode(activity);
            VideoExo2Activity.accessStopProgressBarCreditNextEpisode(activity);
            VideoExo2Activity.accessStopProgressBarCreditNextEpisodeCompleted(activity);
            VideoExo2Activity.accessHideRefreshPlayer(activity);

            if(activity.idNextEpisode != null) {
                Integer currentId = VideoExo2Activity.accessGetCurrentContentId(activity);
                Integer nextId = activity.idNextEpisode;
                Report.nextEpisodePlayedByIconClick(currentId, nextId);

                EventNextEpisodePlayedIconClick event = new EventNextEpisodePlayedIconClick(
                        VideoExo2Activity.accessGetCurrentContentId(activity), Report.getTitle(VideoExo2Activity.getCurrentContent()), activity.idNextEpisode);
                // The event object is serialised to JSON with Gson and sent as the event's
                // parameter string.
                AppMetrica.reportEvent("Next Episode Played Icon Click", new Gson().toJson(event));

            }

        } else {
            activity.showToast(R.string.error_msg_no_internet);
        }
    }
}
