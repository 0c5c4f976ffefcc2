package app.dialog;

import android.animation.AnimatorSet;

import androidx.activity.result.ActivityResultCallback;

import com.dravabex.afarinak.afarinakapp.activity.SearchActivity;
import com.dravabex.afarinak.afarinakapp.activity.VideoExo2Activity;
import com.dravabex.afarinak.afarinakapp.activity.VideoExoAd2Activity;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.utils.settingApp.AutomaticBazaarUpdate;
import com.farsitel.bazaar.updater.AutoUpdateResult;
import com.farsitel.bazaar.updater.OnAutoUpdateResult;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.material.animation.AnimatableView;

/**
 * Callbacks picked by kind: 0 the Bazaar auto-update state (AutomaticBazaarUpdate), stored and
 * passed on, or the stored preference on error; 7 starts the search bar's animator set once its
 * centre view's own animation has ended (RunnableDispatcher); 13 the microphone permission
 * result, which starts voice search when granted (SearchActivity); 14 and 15 the player messages
 * at the start of the end credits (VideoExo2Activity, VideoExoAd2Activity).
 */
public final class PlayerMessageTarget implements PlayerMessage.Target, ActivityResultCallback<Boolean>, OnAutoUpdateResult, AnimatableView.Listener {
    public final Object target;
    public final int kind;

    public PlayerMessageTarget(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleMessage(int messageType, Object payload) throws ExoPlaybackException {
        if (kind == 14) {
            VideoExo2Activity.accessOnCreditStartMessage((VideoExo2Activity) target, messageType, payload);
        } else {
            VideoExoAd2Activity.invokeMediaItemTransitionMessage((VideoExoAd2Activity) target, messageType, payload);
        }
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            ((SearchActivity) target).startVoiceListening();
        }
    }

    @Override
    public void onResult(AutoUpdateResult result) {
        AutomaticBazaarUpdate.AutoUpdateCallback callback = (AutomaticBazaarUpdate.AutoUpdateCallback) target;
        if (result.getError() != null) {
            callback.onAutoUpdateStateReceived(PrefManager.get().isAutomaticBazaarUpdateEnable());
            return;
        }
        PrefManager.get().setAutomaticBazaarUpdateValue(result.isEnable());
        callback.onAutoUpdateStateReceived(result.isEnable());
    }

    @Override
    public void onAnimationEnd() {
        ((AnimatorSet) target).start();
    }
}
