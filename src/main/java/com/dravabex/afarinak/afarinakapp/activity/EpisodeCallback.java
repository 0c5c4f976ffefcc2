/*
 * Receives a neighbouring episode for the video player, with mode choosing what to do with it.
 * Mode 0 loads the next episode and re-enables its icon. Modes 1 and 2 store the next episode and
 * pass its cover URL to the credits-phase handlers. Any other mode loads the previous episode. On
 * failure every mode calls the base onFailure, and modes 0 and the default also re-enable their
 * navigation icon so it is not left disabled.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;

public final class EpisodeCallback extends DefaultRetrofitCallback<Content> {
    /**
     * 0 = next episode, 1 = next-episode card during credits, 2 = next-episode card after playback
     * completes, anything else = previous episode.
     */
    public final int mode;
    public final VideoExo2Activity activity;

    public EpisodeCallback(VideoExo2Activity activity,int mode) {
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void onFailure(Call<Content> call, Throwable t) {
        switch (mode){
            case 0: {
                super.onFailure();
                // Re-enables the next icon even though the request failed.
                VideoExo2Activity.accessEnableNextEpisodeIcon(activity);
                break;
            }
            case 1: {
                super.onFailure();
                break;
            }
            case 2: {
                super.onFailure();
                break;
            }

            default: {
                super.onFailure();
                // Any mode other than 0, 1 or 2 re-enables the previous-episode icon.
                VideoExo2Activity.accessEnablePreviousEpisodeIcon(activity);
                break;
            }
        }

    }

    @Override
    public final void onSuccess(Content content) {

        switch (mode){

            case 0: {
                activity.contentNextEpisode = content;
                VideoExo2Activity.accessLoadContentNextEpisode(activity,content);
                VideoExo2Activity.accessEnableNextEpisodeIcon(activity);
                break;
            }
            case 1: {
                // Modes 1 and 2 store the same content and cover URL and differ only in which
                // handler gets the URL. getCover() must be non-null here.
                activity.contentNextEpisodeCredit = content;
                activity.coverUrlNextEpisodeForCredit = activity.contentNextEpisodeCredit.getCover().getUrl();
                VideoExo2Activity.accessLoadContentHandlerNextEpisodeForCredit(activity,activity.coverUrlNextEpisodeForCredit);
                break;
            }
            case 2: {
                activity.contentNextEpisodeCredit = content;
                activity.coverUrlNextEpisodeForCredit = activity.contentNextEpisodeCredit.getCover().getUrl();
                VideoExo2Activity.accessLoadContentHandlerNextEpisodeForCreditCompleted(activity,activity.coverUrlNextEpisodeForCredit);
                break;
            }
            default: {
                activity.contentPreviousEpisode = content;
                VideoExo2Activity.accessLoadContentPreviousEpisode(activity,content);
                VideoExo2Activity.accessEnablePreviousEpisodeIcon(activity);
                break;
            }
        }

    }
}
