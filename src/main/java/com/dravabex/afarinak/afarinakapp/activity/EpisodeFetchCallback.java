/*
 * Handles the response for an episode request made from VideoExoAd2Activity, with the action fixed
 * at construction choosing what the fetched Content is for: 0 the next episode, 1 and 2 the
 * next-episode credit card (2 for the variant whose handler name ends in Completed), any other
 * value the previous episode. Each result is first written into the activity's public fields and
 * then handed to one of the activity's static run helpers. On failure, only the next-episode and
 * previous-episode actions re-enable their episode icon.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;

/**
 * Receives the next or previous episode of {@link VideoExoAd2Activity}; {@code action} selects which one.
 */
public final class EpisodeFetchCallback extends DefaultRetrofitCallback {

    /**
     * 0 next episode, 1 credit card, 2 credit card in its Completed variant, any other value
     * previous episode; onSuccess and onFailure both switch on it.
     */
    public final int action;
    public final VideoExoAd2Activity activity;


    public EpisodeFetchCallback(final VideoExoAd2Activity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onFailure(final Call call, final Throwable throwable) {
        VideoExoAd2Activity activity = this.activity;
        // Every branch runs the default failure handling first; only action 0 and the default then
        // re-enable their icon, so after a failed fetch that icon can be clicked again.
        switch (action) {
            case 0:
                super.onFailure();
                VideoExoAd2Activity.runEnableNextEpisodeIcon(activity);
                return;
            case 1:
                super.onFailure();
                return;
            case 2:
                super.onFailure();
                return;
            default:
                super.onFailure();
                VideoExoAd2Activity.runEnablePreviousEpisodeIcon(activity);
                break;
        }
    }

    @Override
    public final void onSuccess(final Object result) {
        Content content = (Content) result;
        VideoExoAd2Activity activity = this.activity;
        switch (action) {
            case 0:
                Gson nextGson = new Gson();
                nextGson.toJson(content);
                activity.contentNextEpisode = (content);
                VideoExoAd2Activity.runLoadContentNextEpisode(activity, content);
                VideoExoAd2Activity.runEnableNextEpisodeIcon(activity);
                return;
            case 1:
                Gson creditGson = new Gson();
                creditGson.toJson(content);
                activity.contentNextEpisodeCredit = (content);
                // Actions 1 and 2 read the cover URL, so a Content whose cover is null throws
                // NullPointerException here; the URL is stored on the activity and passed to the
                // handler in the same step.
                String creditCoverUrl = content.getCover().getUrl();
                activity.coverUrlNextEpisodeForCredit = (creditCoverUrl);
                VideoExoAd2Activity.runLoadContentHandlerNextEpisodeForCredit(activity, creditCoverUrl);
                return;
            case 2:
                activity.contentNextEpisodeCredit = (content);
                String coverUrl = content.getCover().getUrl();
                activity.coverUrlNextEpisodeForCredit = (coverUrl);
                VideoExoAd2Activity.runLoadContentHandlerNextEpisodeForCreditCompleted(activity, coverUrl);
                break;
            default:
                new Gson();
                activity.contentPreviousEpisode = (content);
                VideoExoAd2Activity.runLoadContentPreviousEpisode(activity, content);
                VideoExoAd2Activity.runEnablePreviousEpisodeIcon(activity);
                break;
        }
    }
}
