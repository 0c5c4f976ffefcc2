/*
 * A lazily created singleton that runs media downloads through one Fetch instance and reacts to
 * Fetch's callbacks. enqueue clears the content's earlier files in the app-private "dl" directory,
 * queues the video with app headers, and starts separate subtitle downloads named
 * "<contentId>_sub_<language>" in that same directory. createLocalPlay later rebuilds a playable
 * item from the video path and those subtitle files. The Fetch callbacks update a single progress
 * notification, remove it when a download stops, and log events keyed by the content id that
 * PrefManager stores for each download id. cancel, pause and resume first look the download up and
 * leave the action to FetchActionCallback.
 */
package com.dravabex.afarinak.afarinakapp.controller;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.DownloadActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.EdgeToEdgeInsetsListener;
import com.dravabex.afarinak.afarinakapp.log.model.EventDownloadComplete;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.Play;
import com.dravabex.afarinak.afarinakapp.model.Subtitle;
import com.dravabex.afarinak.afarinakapp.services.DownloadService;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import io.appmetrica.analytics.AppMetrica;

import java.io.File;
import java.util.List;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import callbacks.FetchActionCallback;

public class DownloadController implements FetchListener {
    /**
     * Created on the first call to get() and reused afterwards.
     */
    public static DownloadController instance;
    /**
     * The last percentage drawn, shared by all downloads; -1 means nothing has been drawn, so the
     * next progress callback always redraws, and cleanupDownload resets it to -1.
     */
    public int lastProgress = -1;
    public final Fetch fetch;

    /**
     * One notification builder per Fetch download id. onProgress creates it on the first update
     * and reuses it after that; cleanupDownload removes it.
     */
    public final SparseArray<NotificationCompat.Builder> notificationBuilders = new SparseArray<>();

    public static Play createLocalPlay(int contentId, String path) {
        if (TextUtils.isEmpty(path)) return null;
        String localPath = path.startsWith("file://") ? path : "file://" + path;
        Play play = new Play();
        play.setLinkStream(localPath);
        // getDir returns the private "dl" directory and creates it if it does not exist, the same
        // directory that enqueue and prepareDownloadFile use.
        String dirPath = MyApp.get().getDir("dl", Context.MODE_PRIVATE).getAbsolutePath();
        File dir = new File(dirPath);
        for (File file : dir.listFiles()) {
            String prefix = contentId + "_sub_";
            if (file.getName().startsWith(prefix)) {
                Subtitle subtitle = new Subtitle();
                subtitle.setLanguage(file.getName().substring(prefix.length()));
                subtitle.setUrl("file://" + file.getAbsolutePath());
                play.getSubtitles().add(subtitle);
            }
        }
        return play;
    }

    /**
     * Synchronized so that concurrent first calls cannot create two controllers, each adding
     * itself as a listener on the shared Fetch.
     */
    public static synchronized DownloadController get() {
        if (instance == null)
            instance = new DownloadController();
        return instance;
    }

    public DownloadController() {

        // Uses the Fetch namespace "Main", a concurrent-download limit from remote settings, an
        // OkHttp downloader, and logging turned off.
        fetch = com.tonyodev.fetch2.Fetch.Impl.getInstance(new FetchConfiguration
                .Builder(MyApp.get())
                .setNamespace("Main")
                .setDownloadConcurrentLimit(RemoteConfig.getSettings().getDownloadLimit())
                .setHttpDownloader(new OkHttpDownloader(new OkHttpClient.Builder().build()))
                .enableLogging(false).build());
        // Registering here means every callback below fires for the downloads that this Fetch
        // instance handles.
        fetch.addListener(this);
    }

    public Fetch getFetch() {
        return fetch;
    }

    /**
     * Only the video goes through Fetch; each subtitle is started through DownloadService to
     * "dl/<contentId>_sub_<language>". Because prepareDownloadFile runs first, files from an
     * earlier download of the same content are deleted before the new ones start.
     */
    public void enqueue(BaseActivity activity, Content content, String videoLink, List<Subtitle> subtitles) {
        final Integer contentId = content.getId();
        File videoFile = prepareDownloadFile(contentId, content.getVideo().getAudio());
        PrefManager pm = PrefManager.get();
        Request request = new Request(videoLink, videoFile.getAbsolutePath());
        request.addHeader("AppDeviceId", pm.getDeviceId());
        request.addHeader("AppUtm", pm.getUtm());
        // The app version 3602 sent here is the same number that MainController.checkUpdate
        // compares the stored update version against.
        request.addHeader("AppVersion", String.valueOf(3602));
        fetch.enqueue(request, new DownloadEnqueuedCallback(pm, 8, content, activity), new EdgeToEdgeInsetsListener(activity));
        if (subtitles != null) {
            for (Subtitle subtitle : subtitles) {
                String subtitlePath = new File(MyApp.get().getDir("dl", Context.MODE_PRIVATE).getAbsolutePath(),
                        contentId + "_sub_" + subtitle.getLanguage()).getAbsolutePath();
                com.dravabex.afarinak.afarinakapp.services.DownloadService.start(subtitle.getUrl(), subtitlePath, null);
            }
        }
    }

    // Removes any earlier media file and subtitles of this content and returns the target file
    public static File prepareDownloadFile(int contentId, Boolean audio) {
        // audio must be non-null because it is unboxed. Content 42 with audio gives "42.mp3",
        // otherwise "42.mp4"; only the file with the chosen extension is deleted.
        String dirPath = MyApp.get().getDir("dl", Context.MODE_PRIVATE).getAbsolutePath();
        final File file = new File(dirPath, contentId + (audio ? ".mp3" : ".mp4"));
        if (file.exists())
            file.delete();

        File dir = new File(dirPath);
        // The underscore after the id keeps the prefix exact: "420_sub_fa" does not start with
        // "42_sub_", so content 420 keeps its subtitles when 42 is cleared.
        for (final File subtitleFile : dir.listFiles()) {
            if (subtitleFile.getName().startsWith(contentId + "_sub_")) {
                subtitleFile.delete();
            }
        }

        return file;
    }

    /**
     * Every download shares this notification tag and id, so cancelling here removes whichever
     * progress notification is showing, not just this download's.
     */
    public final void cleanupDownload(Download download) {
        notificationBuilders.remove(download.getId());
        lastProgress = -1;
        NotificationManagerCompat.from(MyApp.get()).cancel("com.dravabex.afarinak.afarinakapp" + ".download", 165454640);
    }

    /**
     * Only acts when the stored record has a positive content id. FetchActionCallback receives the
     * id and an action code, and acts once Fetch has looked up the download.
     */
    public void cancel(int id) {
        if (PrefManager.get().getDownload(id).getContentId() > 0) {
            fetch.getDownload(id, new FetchActionCallback(id, 1, this));
        }
    }

    public void pause(int id) {
        fetch.getDownload(id, new FetchActionCallback(id, 2, this));
    }

    public void resume(int id) {
        fetch.getDownload(id, new FetchActionCallback(id, 0, this));
    }

    @Override
    public void onAdded(@NotNull Download download) {

    }

    @Override
    public void onQueued(@NotNull Download download, boolean waitingOnNetwork) {
        sendDownloadEvent(download, "download_queued");
    }

    @Override
    public void onWaitingNetwork(@NotNull Download download) {

    }

    @Override
    public void onCompleted(@NonNull Download download) {
        cleanupDownload(download);
        sendDownloadEvent(download, "download_completed");
    }

    @Override
    public void onProgress(@NonNull Download download, long eta, long speed) {
        // Unchanged percentages return before taking the lock, so 37 followed by 37 draws once.
        // With two downloads running, their values alternate in the shared field and each change
        // redraws.
        if (download.getProgress() == lastProgress) return;
        synchronized (this) {
            PrefManager.Download info = PrefManager.get().getDownload(download.getId());
            lastProgress = download.getProgress();
            NotificationCompat.Builder notification = notificationBuilders.get(download.getId());
            if (notification == null) {
                // The progress goes to a quiet channel of this download; creating it again is a no-op.
                NotificationManagerCompat.from(MyApp.get()).createNotificationChannel(new NotificationChannelCompat.Builder("download_" + download.getId(), NotificationManagerCompat.IMPORTANCE_LOW).setName(RemoteConfig.getRemoteString(R.string.download)).build());
                notification = new NotificationCompat.Builder(MyApp.get(), "download_" + download.getId())
                        .setContentTitle(info.getTitle())
                        .setOngoing(true)
                        .setAutoCancel(false)
                        .setContentIntent(createDeletePendingIntent(0))
                        .setSmallIcon(R.drawable.icon_round)
                        .setBadgeIconType(R.drawable.icon_round)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .addAction(
                                R.drawable.ic_download_cancel,
                                RemoteConfig.getRemoteString(R.string.cancel),
                                createDeletePendingIntent(download.getId())
                        );
                notificationBuilders.put(download.getId(), notification);
            }
            // All downloads post under the same tag and id, so only one progress notification is
            // visible at a time. It shows, for example, "37 %" in Persian digits, with a bar out
            // of 100.
            NotificationManagerCompat.from(MyApp.get()).notify("com.dravabex.afarinak.afarinakapp" + ".download", 165454640, notification
                    .setContentText(UiUtils.persianDigits(download.getProgress() + " %"))
                    .setProgress(100, download.getProgress(), false)
                    .build()
            );
        }
    }

    @Override
    public void onPaused(@NonNull Download download) {
        // The notification is removed on pause; the next progress callback rebuilds it from a new
        // builder.
        cleanupDownload(download);
        sendDownloadEvent(download, "download_paused");
    }

    @Override
    public void onResumed(@NonNull Download download) {
        sendDownloadEvent(download, "download_resumed");
    }

    @Override
    public void onCancelled(@NonNull Download download) {
        cleanupDownload(download);
        sendDownloadEvent(download, "download_cancelled");
    }

    @Override
    public void onRemoved(@NonNull Download download) {
        cleanupDownload(download);
        sendDownloadEvent(download, "download_removed");
    }

    @Override
    public void onDeleted(@NonNull Download download) {
        // Reads the stored record before removing it, because the content id and audio flag are
        // needed to delete the media and subtitle files.
        PrefManager pm = PrefManager.get();
        PrefManager.Download info = pm.getDownload(download.getId());
        // Called only for its deletions; the returned file is ignored.
        prepareDownloadFile(info.getContentId(), info.isAudio());
        // Passing null removes the stored record for this download id.
        pm.addOrRemoveDownload(download.getId(), null);
        cleanupDownload(download);
        sendDownloadEvent(download, "download_deleted");

    }

    @Override
    public void onDownloadBlockUpdated(@NotNull Download download, @NotNull DownloadBlock downloadBlock, int totalBlocks) {

    }

    @Override
    public void onStarted(@NotNull Download download, @NotNull List<? extends DownloadBlock> list, int totalBlocks) {

    }

    @Override
    public void onError(@NotNull Download download, @NotNull com.tonyodev.fetch2.Error error, @Nullable Throwable throwable) {
        // The notification is cleared first, then the download's stored title is formatted into a
        // remote error string and shown as a toast.
        cleanupDownload(download);
        String title = PrefManager.get().getDownload(download.getId()).getTitle();
        UiUtils.showToast(String.format(RemoteConfig.getRemoteString(R.string.downloads_error), title));
        sendDownloadEvent(download, "download_error");
    }

    /**
     * Every SDK branch builds the same immutable PendingIntent, which opens DownloadActivity in a
     * fresh task with DELETE_ID set to the given id. The id is also the request code.
     */
    public static PendingIntent createDeletePendingIntent(int id) {
        Intent intent = new Intent(MyApp.get(), DownloadActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("DELETE_ID", id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                return PendingIntent.getActivity(MyApp.get(), id, intent, PendingIntent.FLAG_IMMUTABLE);
            else
                return PendingIntent.getActivity(MyApp.get(), id, intent, PendingIntent.FLAG_IMMUTABLE);
        else
            return PendingIntent.getActivity(MyApp.get(), id, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Every event is sent with its name and the stored content id. A completed download is also
     * reported to AppMetrica as JSON with its title and content id, and any exception there is
     * printed and ignored, so onCompleted still finishes.
     */
    public static void sendDownloadEvent(Download download, String name) {
        MyApp.get().send(new EventLog(name, PrefManager.get().getDownload(download.getId()).getContentId()));
        if (name.equals("download_completed")) {
            try {
                EventDownloadComplete eventDownloadComplete = new EventDownloadComplete("download_completed", PrefManager.get().getDownload(download.getId()).getTitle(), PrefManager.get().getDownload(download.getId()).getContentId());
                AppMetrica.reportEvent("Download Completed", new Gson().toJson(eventDownloadComplete));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
