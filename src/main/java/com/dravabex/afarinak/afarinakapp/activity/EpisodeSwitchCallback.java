package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.Play;
import com.dravabex.afarinak.afarinakapp.model.Video;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;

/**
 * Plays the next ({@code action} 0) or previous episode of {@link VideoExo2Activity} once its play
 * link is fetched, in the ad player when the play carries ad data.
 */
public final class EpisodeSwitchCallback extends DefaultRetrofitCallback<Play> {

    public final VideoExo2Activity activity;

    public final Video video;

    public final int action;

    public EpisodeSwitchCallback(VideoExo2Activity activity, Video video, int action) {
        this.activity = activity;
        this.video = video;
        this.action = action;
    }

    @Override
    public void onFailure(Call<Play> call, Throwable throwable) {
        super.onFailure();
    }

    @Override
    public void onSuccess(Play play) {
        Content content = action == 0 ? activity.contentNextEpisode : activity.contentPreviousEpisode;
        // The content screen is reshown for the new episode and this player is finished before
        // the new player starts.
        ContentViewActivity.actionFinish(activity);
        ContentViewActivity.actionShow(activity, content);
        VideoExoAd2Activity.actionFinish(activity);
        VideoExo2Activity.setAdDataEpisode(play.getAdData());
        if (VideoExo2Activity.getAdDataEpisode() == null) {
            VideoExo2Activity.start(activity, content, video, play, play.getPosition());
        } else {
            VideoExoAd2Activity.start(activity, content, video, play, play.getPosition(), VideoExo2Activity.getAdDataEpisode());
            VideoExo2Activity.setAdDataEpisode(null);
        }
    }
}
