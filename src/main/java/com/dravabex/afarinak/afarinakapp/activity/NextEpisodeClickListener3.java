/*
 * Handles a tap on the next-episode control of VideoExo2Activity. Without internet it only shows a
 * toast. Otherwise it disables the icon, starts the next episode, stops both credit progress bars
 * and hides the refresh panel. When a next-episode id is known, it then reports the manual click
 * through Report and as an AppMetrica event.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.log.model.EventNextEpisodePlayedManualClick;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import io.appmetrica.analytics.AppMetrica;

public final class NextEpisodeClickListener3 implements View.OnClickListener {
    public final VideoExo2Activity activity;

    public NextEpisodeClickListener3(VideoExo2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The early return leaves the icon and the credit progress bars untouched, so the user can
        // tap again once online.
        if (!UiUtils.hasInternetConnection(activity)) {
            activity.showToast(R.string.error_msg_no_internet);
            return;
        }

        VideoExo2Activity.accessDisableNextEpisodeIcon(activity);
        VideoExo2Activity.accessStartPlayNextEpisode(activity);
        VideoExo2Activity.accessStopProgressBarCreditNextEpisode(activity);
        VideoExo2Activity.accessStopProgressBarCreditNextEpisodeCompleted(activity);
        VideoExo2Activity.accessHideRefreshPlayer(activity);

        // Report Next Episode Played Manual Click
        if (activity.idNextEpisode != null) {
            Report.nextEpisodePlayedManualClick(VideoExo2Activity.accessGetCurrentContentId(activity), activity.idNextEpisode);
            // AppMetrica Report
            EventNextEpisodePlayedManualClick eventNextEpisodePlayedManualClick = new EventNextEpisodePlayedManualClick(VideoExo2Activity.accessGetCurrentContentId(activity), Report.getTitle(VideoExo2Activity.getCurrentContent()), activity.idNextEpisode);
            // The event payload is the Gson JSON of the current content id, its title and the next
            // episode id.
            AppMetrica.reportEvent("Next Episode Played Manual Click", new Gson().toJson(eventNextEpisodePlayedManualClick));
        }
    }
}
