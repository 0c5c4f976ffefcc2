/*
 * Drives the countdown before VideoExo2Activity automatically plays the next episode, filling one
 * of two progress bars as it ticks. Mode 0 uses the credit-suggestion bar and hides that
 * suggestion on finish; any other mode uses the bar shown after playback completed. On finish,
 * unless the activity is finishing, the next episode is started. When its id is known, the
 * automatic play is then reported to Report and to AppMetrica as JSON.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.log.model.EventNextEpisodePlayedAuto;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import io.appmetrica.analytics.AppMetrica;

public final class NextEpisodeCountdownTimer extends CountDownTimer {
    public final int mode;
    public final VideoExo2Activity activity;
    public final int startValue;
    public final int unitMillis;

    /**
     * startValue is the progress reached at zero and unitMillis the length of one progress step;
     * unitMillis must be non-zero or the division in onTick throws.
     */
    public NextEpisodeCountdownTimer(VideoExo2Activity activity, long millisInFuture, long countDownInterval, int startValue, int unitMillis, int mode) {
        super(millisInFuture, countDownInterval);
        this.mode=mode;
        this.activity = activity;
        this.startValue = startValue;
        this.unitMillis = unitMillis;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode){
            case 0:
                // Progress rises as time runs out: with startValue 10 and unitMillis 1000, 7000 ms
                // left gives 10 - 7 = 3, reaching 10 at zero; integer division drops partial
                // steps.
                activity.progressBarEpisodeCredit.setProgress((int)(startValue-(millisUntilFinished/ unitMillis)));
                break;
            default:
                activity.progressBarEpisodeCreditCompleted.setProgress((int)(startValue-(millisUntilFinished/ unitMillis)));
                break;
        }
    }

    @Override
    public final void onFinish() {
        switch (mode){
            case 0:
                VideoExo2Activity activity= this.activity;
                // The timer is not tied to the activity lifecycle, so this guard stops playback
                // from starting on a closing screen.
                if (activity.isFinishing()) {
                    return;
                }

                // The suggestion overlay is hidden before the next episode is started.
                VideoExo2Activity.accessHideCreditEpisodeSuggestion(activity);
                VideoExo2Activity.accessStartPlayNextEpisode(activity);

                // Without a next episode id only the reporting is skipped; starting playback was
                // already requested above.
                if(activity.idNextEpisode!=null){
                    Report.nextEpisodePlayedAuto(VideoExo2Activity.accessGetCurrentContentId(activity),activity.idNextEpisode);

                    String videoTitle = Report.getTitle(VideoExo2Activity.getCurrentContent());
                    // The event object is serialized with Gson because AppMetrica takes the
                    // attributes as a JSON string.
                    EventNextEpisodePlayedAuto nextEpisodePlayedAuto =new EventNextEpisodePlayedAuto(VideoExo2Activity.accessGetCurrentContentId(activity),videoTitle,activity.idNextEpisode);
                    String jsonEvent=new Gson().toJson(nextEpisodePlayedAuto);
                    AppMetrica.reportEvent("Next Episode Played Auto",jsonEvent);

                }

                break;
            default:
                VideoExo2Activity activity2= this.activity;
                if (activity2.isFinishing()) {
                    return;
                }

                // Same sequence as mode 0, but hides the variant of the suggestion shown after
                // playback completed.
                VideoExo2Activity.accessHideCreditEpisodeSuggestionsCompleted(activity2);
                VideoExo2Activity.accessStartPlayNextEpisode(activity2);

                if(activity2.idNextEpisode!=null){
                    Report.nextEpisodePlayedAuto(VideoExo2Activity.accessGetCurrentContentId(activity2),activity2.idNextEpisode);

                    String videoTitle2 = Report.getTitle(VideoExo2Activity.getCurrentContent());
                    EventNextEpisodePlayedAuto nextEpisodePlayedAuto2 =new EventNextEpisodePlayedAuto(VideoExo2Activity.accessGetCurrentContentId(activity2),videoTitle2,activity2.idNextEpisode);
                    String jsonEvent2=new Gson().toJson(nextEpisodePlayedAuto2);
                    AppMetrica.reportEvent("Next Episode Played Auto",jsonEvent2);

                }
                break;
        }


    }
}
