/*
 * Handles a successful play request from a suggestion list by opening a video screen. The result
 * is cast to Play, its ad data is stored on the adapter, and the screen is picked from two facts:
 * whether that ad data is null and whether RemoteConfig enables the suggestion player. With the
 * player enabled it calls actionFinish and actionShow on ContentViewActivity, calls actionFinish
 * on VideoExo2Activity and VideoExoAd2Activity, then starts VideoExo2Activity or
 * VideoExoAd2Activity; otherwise it starts VideoExoActivity or VideoExoAdActivity. The kind field
 * fixes which adapter type is used and which object supplies the activity and the content.
 */
package app.suggestion.viewholders;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.activity.ContentViewActivity;
import com.dravabex.afarinak.afarinakapp.activity.VideoExo2Activity;
import com.dravabex.afarinak.afarinakapp.activity.VideoExoActivity;
import com.dravabex.afarinak.afarinakapp.activity.VideoExoAd2Activity;
import com.dravabex.afarinak.afarinakapp.activity.VideoExoAdActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.adapters.MovieAdapterCreditSuggestion;
import com.dravabex.afarinak.afarinakapp.adapters.MovieAdapterSuggestion;
import com.dravabex.afarinak.afarinakapp.model.AdData;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.Play;
import com.dravabex.afarinak.afarinakapp.model.Video;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

public final class PlaySuggestionCallback extends DefaultRetrofitCallback {
    public final RecyclerView.Adapter adapter;
    public final Video video;
    /**
     * Typed as Object because its role depends on kind: an Activity for kinds 0 and 1, and the
     * Content to play for any other kind.
     */
    public final Object context;
    /**
     * Must match the adapter's class: 0 expects MovieAdapterCreditSuggestion and every other value
     * MovieAdapterSuggestion, or the casts in onSuccess throw ClassCastException.
     */
    public final int kind;

    /**
     * Nothing is checked here; kind, adapter and context are only tested by the casts when
     * onSuccess runs.
     */
    public PlaySuggestionCallback(RecyclerView.Adapter adapter, Video video, Object context, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.video = video;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // The three cases share one flow; they differ only in the adapter cast and in where the
        // activity and the content come from.
        switch (kind) {
            case 0:
                // data must be a Play. Its ad data is copied onto the adapter, and every later
                // check and start call reads it back from there.
                Play actualPlay = (Play) data;

                ((MovieAdapterCreditSuggestion)adapter).adData = actualPlay.getAdData();

                // A null adData picks the screens without ads; Gson logs it as the text null.
                if (((MovieAdapterCreditSuggestion)adapter).adData == null) {

                    Log.i("ad_data_value", new Gson().toJson(((MovieAdapterCreditSuggestion)adapter).adData));

                    // RemoteConfig is read on each success, so the current setting decides every
                    // play.
                    if (RemoteConfig.getSettings().getSuggestionPlayerEnabled()) {
                        // Order here: the content page calls come first, then actionFinish on
                        // VideoExo2Activity and VideoExoAd2Activity, and only then the new player
                        // start.
                        ContentViewActivity.actionFinish((Activity)context);
                        ContentViewActivity.actionShow((Activity)context,((MovieAdapterCreditSuggestion)adapter).content);
                        VideoExo2Activity.actionFinish((Activity)context);
                        VideoExoAd2Activity.actionFinish((Activity)context);
                        // Playback starts at actualPlay.getPosition(), the position carried in the
                        // Play result.
                        VideoExo2Activity.start((BaseActivity) context, ((MovieAdapterCreditSuggestion)adapter).content, video, actualPlay, actualPlay.getPosition());
                    }else {
                        // With the setting off, nothing is finished or reshown; VideoExoActivity
                        // is started directly.
                        VideoExoActivity.start((BaseActivity) context, ((MovieAdapterCreditSuggestion)adapter).content, video, actualPlay, actualPlay.getPosition());
                    }
                } else {

                    Log.i("ad_data_value", new Gson().toJson(((MovieAdapterCreditSuggestion)adapter).adData));

                    if (RemoteConfig.getSettings().getSuggestionPlayerEnabled()) {
                        ContentViewActivity.actionFinish((Activity)context);
                        ContentViewActivity.actionShow((Activity)context,((MovieAdapterCreditSuggestion)adapter).content);
                        VideoExo2Activity.actionFinish((Activity)context);
                        VideoExoAd2Activity.actionFinish((Activity)context);
                        // The ad variants take the same arguments plus the ad data as a last
                        // argument.
                        VideoExoAd2Activity.start((BaseActivity) context,
                            ((MovieAdapterCreditSuggestion)adapter).content, video, actualPlay, actualPlay.getPosition(),
                            ((MovieAdapterCreditSuggestion)adapter).adData);
                    }else{
                        // After either ad screen is started, the adapter's adData is reset to
                        // null; on the no-ad path it is already null, so both paths leave the
                        // field null.
                        VideoExoAdActivity.start((BaseActivity) context,
                            ((MovieAdapterCreditSuggestion)adapter).content, video, actualPlay, actualPlay.getPosition(),
                            ((MovieAdapterCreditSuggestion)adapter).adData);
                    }
                    ((MovieAdapterCreditSuggestion)adapter).adData = null;
                }
                return;
            // Same flow as case 0 for a MovieAdapterSuggestion, with the activity still taken from
            // the context field.
            case 1:
                Play actualPlay1 = (Play) data;

                ((MovieAdapterSuggestion)adapter).adData = actualPlay1.getAdData();

                if (((MovieAdapterSuggestion)adapter).adData == null) {

                    Log.i("ad_data_value", new Gson().toJson(((MovieAdapterSuggestion)adapter).adData));

                    if (RemoteConfig.getSettings().getSuggestionPlayerEnabled()) {
                        ContentViewActivity.actionFinish((Activity)context);
                        ContentViewActivity.actionShow((Activity)context,((MovieAdapterSuggestion)adapter).content);
                        VideoExo2Activity.actionFinish((Activity)context);
                        VideoExoAd2Activity.actionFinish((Activity)context);
                        VideoExo2Activity.start((BaseActivity) context, ((MovieAdapterSuggestion)adapter).content, video, actualPlay1, actualPlay1.getPosition());
                    }else {
                        VideoExoActivity.start((BaseActivity) context, ((MovieAdapterSuggestion)adapter).content, video, actualPlay1, actualPlay1.getPosition());
                    }
                } else {

                    Log.i("ad_data_value", new Gson().toJson(((MovieAdapterSuggestion)adapter).adData));

                    if (RemoteConfig.getSettings().getSuggestionPlayerEnabled()) {
                        ContentViewActivity.actionFinish((Activity)context);
                        ContentViewActivity.actionShow((Activity)context,((MovieAdapterSuggestion)adapter).content);
                        VideoExo2Activity.actionFinish((Activity)context);
                        VideoExoAd2Activity.actionFinish((Activity)context);
                        VideoExoAd2Activity.start((BaseActivity) context,
                            ((MovieAdapterSuggestion)adapter).content, video, actualPlay1, actualPlay1.getPosition(),
                            ((MovieAdapterSuggestion)adapter).adData);
                    }else{
                        VideoExoAdActivity.start((BaseActivity) context,
                            ((MovieAdapterSuggestion)adapter).content, video, actualPlay1, actualPlay1.getPosition(),
                            ((MovieAdapterSuggestion)adapter).adData);
                    }
                    ((MovieAdapterSuggestion)adapter).adData = null;
                }
                return;
            // Any other kind swaps roles: the activity is the adapter's own context field, and
            // this callback's context field is the Content to play.
            default:
                Play actualPlay2 = (Play) data;
                ((MovieAdapterSuggestion)adapter).adData = actualPlay2.getAdData();

                if (((MovieAdapterSuggestion)adapter).adData == null) {

                    Log.i("ad_data_value", new Gson().toJson(((MovieAdapterSuggestion)adapter).adData));

                    if (RemoteConfig.getSettings().getSuggestionPlayerEnabled()) {

                        // adapter.context must hold an Activity here, and a BaseActivity for the
                        // start call, or the casts throw.
                        ContentViewActivity.actionFinish((Activity)(((MovieAdapterSuggestion)adapter).context));
                        ContentViewActivity.actionShow((Activity)(((MovieAdapterSuggestion)adapter).context), (Content) context);
                        VideoExo2Activity.actionFinish((Activity)(((MovieAdapterSuggestion)adapter).context));
                        VideoExoAd2Activity.actionFinish((Activity)(((MovieAdapterSuggestion)adapter).context));
                        // Passes the Content from this callback instead of adapter.content, so the
                        // adapter's content field is not read in this case.
                        VideoExo2Activity.start((BaseActivity) (((MovieAdapterSuggestion)adapter).context), (Content) context, video, actualPlay2, actualPlay2.getPosition());
                    }else{
                        VideoExoActivity.start((BaseActivity) (((MovieAdapterSuggestion)adapter).context), (Content) context, video, actualPlay2, actualPlay2.getPosition());
                    }


                } else {

                    Log.i("ad_data_value", new Gson().toJson(((MovieAdapterSuggestion)adapter).adData));

                    if (RemoteConfig.getSettings().getSuggestionPlayerEnabled()) {

                        ContentViewActivity.actionFinish((Activity)(((MovieAdapterSuggestion)adapter).context));
                        ContentViewActivity.actionShow((Activity)(((MovieAdapterSuggestion)adapter).context), (Content) context);
                        VideoExo2Activity.actionFinish((Activity)(((MovieAdapterSuggestion)adapter).context));
                        VideoExoAd2Activity.actionFinish((Activity)(((MovieAdapterSuggestion)adapter).context));
                        VideoExoAd2Activity.start((BaseActivity) (((MovieAdapterSuggestion)adapter).context),
                            (Content) context, this.video, actualPlay2, actualPlay2.getPosition(),
                            ((MovieAdapterSuggestion)adapter).adData);

                    }else{
                        VideoExoAdActivity.start((BaseActivity) (((MovieAdapterSuggestion)adapter).context),
                            (Content) context, this.video, actualPlay2, actualPlay2.getPosition(),
                            ((MovieAdapterSuggestion)adapter).adData);
                    }


                    ((MovieAdapterSuggestion)adapter).adData = null;
                }
                return;
        }
    }
}
