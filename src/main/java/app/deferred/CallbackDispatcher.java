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
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.TracksInfo;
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

import app.dialog.PlayerMessageTarget;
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
public final class CallbackDispatcher implements Deferred.DeferredHandler, DialogHelper.OnDialogResultListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, OnCompleteListener, Continuation, DeviceName.Callback, Func, SynchronizationGuard.CriticalSection, eventstore.MetadataHandler, FirebaseInAppMessagingDisplay, IabHelper.OnIabSetupFinishedListener, MaybeOnSubscribe, Func2 {
    public final Object first;
    public final Object second;
    public final int kind;

    public CallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object input) {
        // Runs as one critical section over the event store: it loads events for this context,
        // adds their stored metadata, and returns them in load order.
        SQLiteDatabase db = (SQLiteDatabase) input;
        SQLiteEventStore store = (SQLiteEventStore) this.first;
        int limit = ((eventstore.StoreLimits) store.d).maxEvents;
        TransportContext context = (TransportContext) this.second;
        // The context's own priority is loaded first and may take the whole maxEvents budget.
        List persistedEvents = store.e(db, context, limit);
        // Fill the remaining room with events of the other priorities.
        for (Priority priority : Priority.values()) {
            if (priority != context.getPriority()) {
                // Recomputed on every pass because the list grows. For example, with maxEvents 10
                // and 7 events at the own priority, the next priority may add at most 3. Once the
                // room reaches 0, no further priorities are queried.
                int remainingEventCount = ((eventstore.StoreLimits) store.d).maxEvents - persistedEvents.size();
                if (remainingEventCount <= 0) {
                    break;
                }
                persistedEvents.addAll(store.e(db, context.withPriority(priority), remainingEventCount));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds "event_id IN (id1,id2,...)" with a comma between ids but none after the last.
        StringBuilder sb = new StringBuilder();
        sb.append("event_id IN (");
        int i = 0;
        while (true) {
            if (i >= persistedEvents.size()) {
                break;
            }
            sb.append(((PersistedEvent) persistedEvents.get(i)).getId());
            if (i < persistedEvents.size() - 1) {
                sb.append(',');
            }
            i++;
        }
        sb.append(')');
        // The metadata rows are collected into hashMap, keyed by event id, with a set of entries
        // for each id.
        SQLiteEventStore.g(db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new PlayerMessageTarget(hashMap, 27));
        ListIterator listIterator = persistedEvents.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
            // Events without metadata rows stay as loaded.
            if (hashMap.containsKey(persistedEvent.getId())) {
                EventInternal.Builder builder = persistedEvent.getEvent().toBuilder();
                for (eventstore.MetadataEntry metadataEntry : (Set<eventstore.MetadataEntry>) hashMap.get(persistedEvent.getId())) {
                    builder.addMetadata(metadataEntry.key, metadataEntry.value);
                }
                // set() replaces the event in place, so the list keeps its order and size while
                // gaining the metadata.
                listIterator.set(PersistedEvent.create(persistedEvent.getId(), persistedEvent.getTransportContext(), builder.build()));
            }
        }
        return persistedEvents;
    }

    @Override
    public void call(Object result) {
        // Kind 21 decides whether the play button shows for a content page. Every other kind
        // starts local playback of a finished download.
        switch (this.kind) {
            case 21:
                ContentViewCallback contentViewCallback = (ContentViewCallback) this.first;
                Iterator it = ((List) result).iterator();
                // A downloaded copy of this content can always be played.
                while (it.hasNext()) {
                    Download download = (Download) it.next();
                    // A stored download is matched to the page by content id. The first match
                    // shows the button and skips all other checks.
                    if (contentViewCallback.activity.getPrefManager().getDownload(download.getId()).getContentId() == contentViewCallback.activity.content.getId().intValue()) {
                        contentViewCallback.showPlayButton(true);
                        return;
                    }
                }
                if (contentViewCallback.activity.content.getVideo().isFree()) {
                    contentViewCallback.showPlayButton(true);
                } else if (contentViewCallback.activity.getPrefManager().isAuthorized()) {
                    // Authorized users on paid content may play only while the charge in second
                    // has not expired.
                    contentViewCallback.showPlayButton(!((Charge) this.second).isExpired());
                } else {
                    contentViewCallback.showPlayButton(false);
                }
                break;
            default:
                Download download2 = (Download) result;
                DownloadItemFragment downloadItemFragment = (DownloadItemFragment) this.first;
                // A null download starts nothing.
                if (download2 != null) {
                    // The remote setting chooses which player activity opens. Both get the same
                    // local play source and 0 as the last argument.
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
    public List create(int rendererIndex, TrackGroup group, int[] tracks) {
        // Kind 15 expects an int[] in second. Every other kind expects a String.
        switch (this.kind) {
            case 15:
                return DefaultTrackSelector.a((DefaultTrackSelector.Parameters) this.first, (int[]) this.second, rendererIndex, group, tracks);
            default:
                return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) this.first, (String) this.second, rendererIndex, group, tracks);
        }
    }

    @Override
    public void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks callbacks) {
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = (com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay) this.first;
        // Only one in-app message is shown at a time. A trigger is dropped while k is set or while
        // messages are suppressed.
        if (firebaseInAppMessagingDisplay.k != null || firebaseInAppMessagingDisplay.a.areMessagesSuppressed()) {
            Logging.logd("Active FIAM exists. Skipping trigger");
            return;
        }
        // k and l are set before c is called, so a trigger that arrives meanwhile finds k non-null
        // and is skipped.
        firebaseInAppMessagingDisplay.k = inAppMessage;
        firebaseInAppMessagingDisplay.l = callbacks;
        firebaseInAppMessagingDisplay.c((Activity) this.second);
    }

    @Override
    public Object execute() {
        // Kind 22 records the events in second as sent. Every other kind treats second as a map
        // from log source name to dropped count.
        switch (this.kind) {
            case 22:
                ((Uploader) this.first).c.recordSuccess((Iterable) this.second);
                break;
            default:
                Uploader uploader = (Uploader) this.first;
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    // Each Integer count is widened to long and recorded with the INVALID_PAYLOD
                    // reason under its source key.
                    uploader.i.recordLogEventDropped((long) ((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                break;
        }
        // Both branches return null as the critical section's result.
        return null;
    }

    /**
     * Runs first and then second. DeferredProvider chains older handlers in first, so handlers run
     * in the order they were registered.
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
        // The kind selects which collector helper forwards the event. Any kind not listed here is
        // treated as a video size change.
        switch (i) {
            case 5:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) this.first, (AudioAttributes) this.second, analyticsListener);
                return;
            case 6:
                DefaultAnalyticsCollector.q0((AnalyticsListener.EventTime) this.first, (PlaybackParameters) this.second, analyticsListener);
                return;
            case 8:
                DefaultAnalyticsCollector.i0((AnalyticsListener.EventTime) this.first, (TracksInfo) this.second, analyticsListener);
                return;
            case 9:
                DefaultAnalyticsCollector.S((AnalyticsListener.EventTime) this.first, (Player.Commands) this.second, analyticsListener);
                return;
            case 10:
                DefaultAnalyticsCollector.n((AnalyticsListener.EventTime) this.first, (TrackSelectionParameters) this.second, analyticsListener);
                return;
            case 11:
                DefaultAnalyticsCollector.t((AnalyticsListener.EventTime) this.first, (List) this.second, analyticsListener);
                return;
            case 12:
                DefaultAnalyticsCollector.G((AnalyticsListener.EventTime) this.first, (DeviceInfo) this.second, analyticsListener);
                return;
            case 13:
                DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime) this.first, (Metadata) this.second, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.N((AnalyticsListener.EventTime) this.first, (VideoSize) this.second, analyticsListener);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        int i = EnhancedIntentService.a;
        ((EnhancedIntentService) this.first).a((Intent) this.second);
    }

    /**
     * Called with the looked-up device info or the exception from the lookup. Both are passed on
     * to MyApp.
     */
    @Override
    public void onFinished(DeviceName.DeviceInfo deviceInfo, Exception exc) {
        MyApp.fillDeviceInfoLog((MyApp) this.first, (PrefManager) this.second, deviceInfo, exc);
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        Bazaar bazaar = (Bazaar) this.first;
        Log.d("TrivialDrive", "Setup finished.");
        if (result.isSuccess()) {
            // When iabHelper is null at this point, a successful setup launches no purchase.
            if (bazaar.iabHelper == null) {
                return;
            }
            Log.d("TrivialDrive", "Setup successful. Querying inventory.");
            Log.d("TrivialDrive", "Buy gas button clicked.");
            // A tank value of 4 or more blocks the purchase and only shows a message.
            if (bazaar.tank >= 4) {
                Bazaar.showMessage("Your tank is full. Drive around a bit!");
                return;
            }
            // The "wait" event is posted before the purchase flow starts.
            Bundle bundle = new Bundle();
            bundle.putString("name", "wait");
            bundle.putBoolean("value", true);
            EventBus.getDefault().post(bundle);
            Log.d("TrivialDrive", "Launching purchase flow for gas.");
            PurchaseFinishedListener purchaseFinishedListener = bazaar.purchaseFinishedListener;
            IabHelper iabHelper = bazaar.iabHelper;
            iabHelper.launchPurchaseFlow((Activity) this.second, bazaar.sku, 10001, purchaseFinishedListener, bazaar.payload);
        } else {
            Bazaar.showMessage("Problem setting up in-app billing: " + result);
        }
    }

    @Override
    public void onResult(Dialog dialog) {
        // Kinds 1, 2 and 3 deliver quality, subtitle and language. Every other kind delivers
        // orientation. A null listener in first means the selection is dropped.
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
        // Separate success and failure listeners feed the same emitter, so the Maybe ends on
        // either outcome. Both run on the executor in second.
        task.addOnSuccessListener(executor, new MaybeTaskListener(emitter));
        ((Task) this.first).addOnFailureListener((Executor) this.second, new MaybeTaskListener(emitter));
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 18:
                // Only on Android O and later does a result of 402 send the intent in second
                // through FcmBroadcastProcessor.a. Every other case passes the task through
                // unchanged.
                if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
                    return FcmBroadcastProcessor.a((Context) this.first, (Intent) this.second).continueWith(new executors.TaskExecutor(3), new com.google.android.material.internal.g_2(5));
                }
                return task;
            default:
                TaskRegistry taskRegistry = (TaskRegistry) this.first;
                String str = (String) this.second;
                // pendingTasks is changed only while holding the registry's lock.
                synchronized (taskRegistry) {
                    ((ArrayMap) taskRegistry.pendingTasks).remove(str);
                }
                // The same task is returned, so later continuations see its original result.
                return task;
        }
    }

    @Override
    public void invoke(Object p0, FlagSet flagSet) {
        AnalyticsListener analyticsListener = (AnalyticsListener) p0;
        // Called when one listener iteration ends, with the flags of all events raised during it.
        DefaultAnalyticsCollector.T((DefaultAnalyticsCollector) this.first, (Player) this.second, analyticsListener, flagSet);
    }
}
