/*
 * Drives the countdown shown before the next episode starts automatically in VideoExoAd2Activity.
 * Each tick fills one of two progress bars, picked by mode: mode 0 uses the episode-credit bar and
 * any other value uses the completed-credit bar. When time runs out the matching suggestion is
 * hidden and the next episode starts. If a next-episode id exists, the auto-play is also reported
 * to Report and to AppMetrica as JSON.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.log.model.EventNextEpisodePlayedAuto;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import io.appmetrica.analytics.AppMetrica;

public final class NextEpisodeCountDownTimer extends CountDownTimer {

    public final int maxProgress;
    public final int tickInterval;
    public final int mode;
    public final VideoExoAd2Activity activity;

    public NextEpisodeCountDownTimer(VideoExoAd2Activity activity, long millisInFuture, long countDownInterval, int
            maxProgress, int tickInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.mode = mode;
        this.activity = activity;
        this.maxProgress = maxProgress;
        this.tickInterval = tickInterval;
    }

    @Override
    public void onFinish() {
        // Both branches do the same work. They differ only in which suggestion-hiding method runs:
        // mode 0 hides the credit suggestion, and any other mode hides the completed-credit
        // suggestion.
        switch (mode) {
            case 0:
                // Nothing happens if the activity is already finishing, so a timer that outlives
                // the screen never starts playback.
                if (!activity.isFinishing()) {
                    VideoExoAd2Activity.runHideCreditEpisodeSuggestion(activity);
                    VideoExoAd2Activity.runStartPlayNextEpisode(activity);
                    // Playback starts before this check, so it runs even when idNextEpisode is
                    // null; only the reporting depends on the id.
                    if (activity.idNextEpisode != null) {
                        Report.nextEpisodePlayedAuto(VideoExoAd2Activity.runGetCurrentContentId(activity), activity.idNextEpisode);
                        EventNextEpisodePlayedAuto event = new EventNextEpisodePlayedAuto(VideoExoAd2Activity.runGetCurrentContentId(activity), Report.getTitle(VideoExoAd2Activity.getCurrentContent()), activity.idNextEpisode);
                        AppMetrica.reportEvent("Next Episode Played Auto", new Gson().toJson(event));
                    }
                }
                break;
            default:
                if (!activity.isFinishing()) {
                    VideoExoAd2Activity.runHideCreditEpisodeSuggestionsCompleted(activity);
                    VideoExoAd2Activity.runStartPlayNextEpisode(activity);
                    if (activity.idNextEpisode != null) {
                        Report.nextEpisodePlayedAuto(VideoExoAd2Activity.runGetCurrentContentId(activity), activity.idNextEpisode);
                        EventNextEpisodePlayedAuto event = new EventNextEpisodePlayedAuto(VideoExoAd2Activity.runGetCurrentContentId(activity), Report.getTitle(VideoExoAd2Activity.getCurrentContent()), activity.idNextEpisode);
                        AppMetrica.reportEvent("Next Episode Played Auto", new Gson().toJson(event));
                    }
                }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                // Division happens before subtraction, and the long division truncates. For
                // example, with maxProgress 10, tickInterval 1000 and 7400 ms left, the
                // calculation is 7400/1000 = 7, so the progress is 10 - 7 = 3. The bar therefore
                // grows as time runs down.
                activity.progressBarEpisodeCredit.setProgress((int) (maxProgress - millisUntilFinished / tickInterval));
                break;
            default:
                activity.progressBarEpisodeCreditCompleted.setProgress((int) (maxProgress - millisUntilFinished / tickInterval));
        }
    }

}
