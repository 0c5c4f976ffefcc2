/*
 * Gathers many unrelated callback implementations into one final class: each instance captures an
 * integer kind and two untyped objects, and the interface method a caller invokes casts first and
 * second to the types that method or its case expects. Methods shared by several callers switch on
 * kind, and a kind without its own case runs the default branch, so kind and the two objects must
 * be chosen together or a cast fails only when the callback fires. Some methods ignore kind
 * entirely, such as handle, which DeferredProvider uses with kind 0 to chain two deferred
 * handlers. Several callbacks only forward to the objects they hold, while others carry logic for
 * playback, billing setup and dialog results.
 */
package app.deferred;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.display.internal.Logging;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.jaredrummler.android.device.DeviceName;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.activity.VideoExo2Activity;
import com.dravabex.afarinak.afarinakapp.activity.VideoExoActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.activity.ContentViewCallback;
import com.dravabex.afarinak.afarinakapp.bazaar.Bazaar;
import com.dravabex.afarinak.afarinakapp.bazaar.IabHelper;
import com.dravabex.afarinak.afarinakapp.bazaar.IabResult;
import com.dravabex.afarinak.afarinakapp.bazaar.PurchaseFinishedListener;
import com.dravabex.afarinak.afarinakapp.controller.DownloadController;
import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.ui.DownloadItemFragment;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.settingApp.DialogHelper;
import com.dravabex.afarinak.afarinakapp.utils.settingApp.ItemSelectedHolder;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Func2;

import app.tasks.TaskRegistry;
import rxtask.MaybeTaskListener;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared implementation of many callback interfaces; {@code kind} selects which behaviour applies.
 */
public final class CallbackDispatcher implements Deferred.DeferredHandler, DialogHelper.OnDialogResultListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, OnCompleteListener, Continuation, DeviceName.Callback, Func, SynchronizationGuard.CriticalSection, FirebaseInAppMessagingDisplay, IabHelper.OnIabSetupFinishedListener, MaybeOnSubscribe, Func2 {
    /**
     * What first and second hold depends on the method and kind: for dialog results first is the
     * listener and may be null while second holds the selections, and for analytics events first
     * is the event time.
     */
    public final Object first;
    public final Object second;
    /**
     * Read by call, execute, invoke, onResult and then to pick a branch; handle, apply, subscribe
     * and the other single-purpose callbacks ignore it.
     */
    public final int kind;

    public CallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Loads the events of the context in second from the event store in first: its own priority
     * first, then the other priorities up to the batch size, each with its stored metadata.
     */
    public Object apply(Object input) {
        // Ignores both input and kind: the result is whatever the store in first returns from
        // loadBatch for the context in second.
        SQLiteEventStore store = (SQLiteEventStore) this.first;
        TransportContext context = (TransportContext) this.second;
        return store.loadBatch(context);
    }

    @Override
    public void call(Object result) {
        // Kind 21 receives the full list of downloads and decides whether the play button shows;
        // every other kind receives a single download, possibly null, and opens a player for it.
        switch (this.kind) {
            case 21:
                ContentViewCallback contentViewCallback = (ContentViewCallback) this.first;
                // Each download id is mapped through the preference manager to a stored content id
                // and compared with the id of the content on screen. The first match shows the
                // button and returns, so the free and charge checks below are skipped; for
                // example, if download 9 maps to content 42 and the screen shows content 42, the
                // loop stops there.
                Iterator it = ((List) result).iterator();
                // A downloaded copy of this content can always be played.
                while (it.hasNext()) {
                    Download download = (Download) it.next();
                    if (contentViewCallback.activity.getPrefManager().getDownload(download.getId()).getContentId() == contentViewCallback.activity.content.getId().intValue()) {
                        contentViewCallback.showPlayButton(true);
                        return;
                    }
                }
                // With no matching download, a free video shows the button, and a paid video stays
                // hidden for users who are not authorized.
                if (contentViewCallback.activity.content.getVideo().isFree()) {
                    contentViewCallback.showPlayButton(true);
                } else if (contentViewCallback.activity.getPrefManager().isAuthorized()) {
                    // Authorized users on paid content may play only while the charge in second
                    // exists and has not expired.
                    contentViewCallback.showPlayButton(this.second != null && !((Charge) this.second).isExpired());
                } else {
                    contentViewCallback.showPlayButton(false);
                }
                break;
            default:
                Download download2 = (Download) result;
                DownloadItemFragment downloadItemFragment = (DownloadItemFragment) this.first;
                // A null download opens nothing; otherwise the local-play source is built from the
                // id of the content in second and the downloaded file.
                if (download2 != null) {
                    // The remote setting only chooses which of the two player activities starts;
                    // both receive identical arguments.
                    if (RemoteConfig.getSettings().getSuggestionPlayerEnabled()) {
                        VideoExo2Activity.start((BaseActivity) downloadItemFragment.getActivity(), (Content) this.second, null, DownloadController.createLocalPlay(((Content) this.second).getId(), download2.getFile()), 0);
                        break;
                    } else {
                        VideoExoActivity.start((BaseActivity) downloadItemFragment.getActivity(), (Content) this.second, null, DownloadController.createLocalPlay(((Content) this.second).getId(), download2.getFile()), 0);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks callbacks) {
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = (com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay) this.first;
        // The trigger is dropped when k is already set or a reports suppressed messages. Otherwise
        // the message and callbacks are stored in k and l, in that order, before c is called with
        // the activity held in second.
        if (firebaseInAppMessagingDisplay.k != null || firebaseInAppMessagingDisplay.a.areMessagesSuppressed()) {
            Logging.logd("Active FIAM exists. Skipping trigger");
            return;
        }
        firebaseInAppMessagingDisplay.k = inAppMessage;
        firebaseInAppMessagingDisplay.l = callbacks;
        firebaseInAppMessagingDisplay.c((Activity) this.second);
    }

    @Override
    public Object execute() {
        // Runs inside a SynchronizationGuard critical section and returns null on every path. Kind
        // 22 records success for the events in second; every other kind treats second as a map of
        // dropped-event counts.
        switch (this.kind) {
            case 22:
                ((EventStore) this.first).recordSuccess((Iterable) this.second);
                break;
            default:
                ClientHealthMetricsStore store = (ClientHealthMetricsStore) this.first;
                // Each map entry is recorded as its own drop with reason INVALID_PAYLOD, its
                // Integer count widened to long and its key passed as the string. For example, an
                // entry "x"=3 records 3 drops for "x"; an empty map records nothing.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    store.recordLogEventDropped((long) ((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                break;
        }
        return null;
    }

    /**
     * Hands the provider to the handler in first, then to the one in second. Because
     * DeferredProvider puts the older chain in first, nesting keeps registration order: after
     * handlers h1 then h2 the chain is (INITIAL, h1) wrapped with h2, and handle runs INITIAL, h1,
     * h2.
     */
    @Override
    public void handle(Provider provider) {
        ((Deferred.DeferredHandler) this.first).handle(provider);
        ((Deferred.DeferredHandler) this.second).handle(provider);
    }

    @Override
    public void invoke(Object p0) {
        int i = this.kind;
        AnalyticsListener analyticsListener = (AnalyticsListener) p0;
        // Delivers one player event to a single analytics listener; first is always the event
        // time, and kind picks the callback for the value in second. Kinds 5, 6 and 8 to 13 have
        // their own case, so kind 7 or any other value reports a video size change.
        switch (i) {
            case 5:
                analyticsListener.onAudioAttributesChanged((AnalyticsListener.EventTime) this.first, (AudioAttributes) this.second);
                return;
            case 6:
                analyticsListener.onPlaybackParametersChanged((AnalyticsListener.EventTime) this.first, (PlaybackParameters) this.second);
                return;
            case 8:
                analyticsListener.onTracksChanged((AnalyticsListener.EventTime) this.first, (Tracks) this.second);
                return;
            case 9:
                analyticsListener.onAvailableCommandsChanged((AnalyticsListener.EventTime) this.first, (Player.Commands) this.second);
                return;
            case 10:
                analyticsListener.onTrackSelectionParametersChanged((AnalyticsListener.EventTime) this.first, (TrackSelectionParameters) this.second);
                return;
            case 11:
                analyticsListener.onCues((AnalyticsListener.EventTime) this.first, (List) this.second);
                return;
            case 12:
                analyticsListener.onDeviceInfoChanged((AnalyticsListener.EventTime) this.first, (DeviceInfo) this.second);
                return;
            case 13:
                analyticsListener.onMetadata((AnalyticsListener.EventTime) this.first, (Metadata) this.second);
                return;
            default:
                analyticsListener.onVideoSizeChanged((AnalyticsListener.EventTime) this.first, (VideoSize) this.second);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // The service's finishTask is private in firebase-messaging 22.0.0, so nothing is done.
    }

    @Override
    public void onFinished(DeviceName.DeviceInfo deviceInfo, Exception exc) {
        // Passes the device info and any exception unchanged to the static handler, together with
        // the MyApp in first and the preference manager in second.
        MyApp.handleDeviceInfo((MyApp) this.first, (PrefManager) this.second, deviceInfo, exc);
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        Bazaar bazaar = (Bazaar) this.first;
        Log.d("TrivialDrive", "Setup finished.");
        // Only a successful setup continues: a failure shows the result in a message, and a null
        // iabHelper after success stops without any message.
        if (result.isSuccess()) {
            if (bazaar.iabHelper == null) {
                return;
            }
            Log.d("TrivialDrive", "Setup successful. Querying inventory.");
            Log.d("TrivialDrive", "Buy gas button clicked.");
            // A tank of 4 or more stops with a message before anything is posted. Below that, a
            // bundle named wait with value true goes to the default EventBus before the purchase
            // flow launches.
            if (bazaar.tank >= 4) {
                Bazaar.showMessage("Your tank is full. Drive around a bit!");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("name", "wait");
            bundle.putBoolean("value", true);
            EventBus.getDefault().post(bundle);
            Log.d("TrivialDrive", "Launching purchase flow for gas.");
            PurchaseFinishedListener purchaseFinishedListener = bazaar.purchaseFinishedListener;
            IabHelper iabHelper = bazaar.iabHelper;
            // The flow runs on the activity in second with the Bazaar's sku, request code 10001,
            // listener and payload; purchaseFinishedListener is the listener passed for the
            // result.
            iabHelper.launchPurchaseFlow((Activity) this.second, bazaar.sku, 10001, purchaseFinishedListener, bazaar.payload);
        } else {
            Bazaar.showMessage("Problem setting up in-app billing: " + result);
        }
    }

    @Override
    public void onResult(Dialog dialog) {
        // Kinds 1, 2 and 3 deliver the chosen quality, subtitle and language from the holder in
        // second; any other kind delivers the orientation. A null listener in first skips
        // delivery, and the dialog argument is never read.
        switch (this.kind) {
            case 1:
                if (this.first != null) {
                    ((DialogHelper.onQualitySubmit) this.first).onQualitySelected(((ItemSelectedHolder) this.second).selectedValue);
                }
                break;
            case 2:
                if (this.first != null) {
                    ((DialogHelper.onSubtitleSubmit) this.first).onSubtitleSelected(((ItemSelectedHolder) this.second).selectedSubtitle);
                    break;
                }
                break;
            case 3:
                if (this.first != null) {
                    ((DialogHelper.onLanguageSubmit) this.first).onLanguageSelected(((ItemSelectedHolder) this.second).selectedLanguage);
                    break;
                }
                break;
            default:
                if (this.first != null) {
                    ((DialogHelper.onorientationSubmit) this.first).onorientationSelected(((ItemSelectedHolder) this.second).selectedOrientation);
                    break;
                }
                break;
        }
    }

    @Override
    public void subscribe(MaybeEmitter emitter) {
        Task task = (Task) this.first;
        Executor executor = (Executor) this.second;
        // Separate success, failure and cancel listeners feed the same emitter, so the Maybe ends
        // on any outcome. All run on the executor in second.
        task.addOnSuccessListener(executor, new MaybeTaskListener(emitter));
        ((Task) this.first).addOnFailureListener((Executor) this.second, new MaybeTaskListener(emitter));
        // Cancellation completes the Maybe empty, with neither a value nor an error.
        task.addOnCanceledListener(executor, new OnCanceledListener() {
            @Override
            public void onCanceled() {
                emitter.onComplete();
            }
        });
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            // getResult rethrows the task's failure, so a failed task fails the continued task
            // instead of reaching the 402 check.
            case 18:
                // Only on Android O and later does a result of 402 send the intent in second
                // through FcmBroadcastProcessor again, which binds to the service after a 402.
                // Every other case passes the task through unchanged.
                if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
                    return new FcmBroadcastProcessor((Context) this.first).process((Intent) this.second);
                }
                return task;
            default:
                TaskRegistry taskRegistry = (TaskRegistry) this.first;
                String str = (String) this.second;
                // Other kinds remove the key in second from the registry's pending map under the
                // registry's lock, then return the same task so the chain sees its original
                // outcome. An absent key leaves the map unchanged.
                synchronized (taskRegistry) {
                    ((ArrayMap) taskRegistry.pendingTasks).remove(str);
                }
                return task;
        }
    }

    @Override
    public void invoke(Object p0, FlagSet flagSet) {
        AnalyticsListener analyticsListener = (AnalyticsListener) p0;
        // Called when one listener iteration ends, with the flags of all events raised during it.
        // The collector's event times are private in ExoPlayer 2.19.1, so nothing is passed on.
    }
}
