/*
 * Reacts to the play response for the next or previous episode from VideoExoAd2Activity: action 0
 * uses the activity's contentNextEpisode, any other value its contentPreviousEpisode. On success
 * it finishes the content view and shows it again for the new episode, finishes the current
 * player, then starts a new player screen. The response's ad data is stored in a class-level slot
 * of VideoExoAd2Activity and read back to pick the screen: VideoExo2Activity when it is null,
 * VideoExoAd2Activity with the ad data otherwise. After an ad player starts, the slot is reset to
 * null.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.model.AdData;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.Play;
import com.dravabex.afarinak.afarinakapp.model.Video;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;

/**
 * Starts playing the next ({@code action} 0) or previous episode, with ads when the play response carries ad data.
 */
public final class EpisodePlayCallback extends DefaultRetrofitCallback {
    public final int action;

    public final VideoExoAd2Activity activity;

    /**
     * Handed unchanged to whichever player is started; it does not come from the play response.
     */
    public final Video video;

    public EpisodePlayCallback(final VideoExoAd2Activity activity, final Video video, final int action) {
        this.action = action;
        this.activity = activity;
        this.video = video;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Both actions get only the default failure handling; no icon, field or screen is touched.
        switch (action) {
            case 0:
                super.onFailure();
                break;
            default:
                super.onFailure();
                break;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        Play play = (Play) result;
        VideoExoAd2Activity activity = this.activity;
        switch (action) {
            case 0:
                // The steps run in this order: the old content screen is finished and a new one
                // shown for the next episode, then this player finishes, and only then does the
                // new player start, all from this activity's context.
                ContentViewActivity.actionFinish(activity);
                ContentViewActivity.actionShow(activity, activity.contentNextEpisode);
                VideoExoAd2Activity.actionFinish(activity);
                AdData nextAdData = play.getAdData();
                VideoExoAd2Activity.setAdDataEpisode(nextAdData);
                // The branch tests the value just stored, so whether the play response carried ad
                // data picks the screen; in this branch the logged JSON is Gson's "null".
                if (VideoExoAd2Activity.getAdDataEpisode() == null) {
                    Gson gson = new Gson();
                    AdData episodeAdData = VideoExoAd2Activity.getAdDataEpisode();
                    String json = gson.toJson(episodeAdData);
                    Log.i("ad_data_value", json);
                    VideoExo2Activity.start(activity, activity.contentNextEpisode, video, play, play.getPosition());
                } else {
                    Gson gson = new Gson();
                    AdData episodeAdData = VideoExoAd2Activity.getAdDataEpisode();
                    String json = gson.toJson(episodeAdData);
                    Log.i("ad_data_value", json);
                    Content content = activity.contentNextEpisode;
                    Video video = this.video;
                    int position = play.getPosition();
                    AdData data = VideoExoAd2Activity.getAdDataEpisode();
                    // In both branches the resume position comes from the play response and the
                    // Video from this callback.
                    VideoExoAd2Activity.start(activity, content, video, play, position, data);
                    AdData noAdData = null;
                    // Clearing the class-level slot right after the start leaves no ad data behind
                    // for a later reader.
                    VideoExoAd2Activity.setAdDataEpisode(noAdData);
                }
                return;
            default:
                // Any action other than 0 repeats the branch above with contentPreviousEpisode in
                // place of contentNextEpisode.
                ContentViewActivity.actionFinish(activity);
                ContentViewActivity.actionShow(activity, activity.contentPreviousEpisode);
                VideoExoAd2Activity.actionFinish(activity);
                AdData previousAdData = play.getAdData();
                VideoExoAd2Activity.setAdDataEpisode(previousAdData);
                if (VideoExoAd2Activity.getAdDataEpisode() == null) {
                    Gson gson = new Gson();
                    AdData episodeAdData = VideoExoAd2Activity.getAdDataEpisode();
                    String json = gson.toJson(episodeAdData);
                    Log.i("ad_data_value", json);
                    VideoExo2Activity.start(activity, activity.contentPreviousEpisode, video, play, play.getPosition());
                } else {
                    Gson gson = new Gson();
                    AdData episodeAdData = VideoExoAd2Activity.getAdDataEpisode();
                    String json = gson.toJson(episodeAdData);
                    Log.i("ad_data_value", json);
                    Content content = activity.contentPreviousEpisode;
                    Video video = this.video;
                    int position = play.getPosition();
                    AdData data = VideoExoAd2Activity.getAdDataEpisode();
                    VideoExoAd2Activity.start(activity, content, video, play, position, data);
                    VideoExoAd2Activity.setAdDataEpisode(null);
                }
                return;
        }
    }
}
