// Stand-in for the Fetch2 library: a small working downloader. It fetches each request over HTTP(S)
// with the configured OkHttpClient into the request's file, on a pool of as many threads as the
// configured concurrency, and reports to its listeners and callbacks on the main thread. Pause keeps
// the partial file; resume continues it with a Range header when the server answers 206, else starts
// over. Remove forgets a download, delete also deletes its file. The downloads it knows are kept in
// a file of the app's files dir, one per namespace, so they outlive the process.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Func2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Fetch {
    final FetchConfiguration config;
    final Map<Integer, Download> downloads = new LinkedHashMap<>();
    final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    final ExecutorService workers;
    final Executor mainThread;
    final File store;

    Fetch(FetchConfiguration config) {
        this.config = config;
        workers = Executors.newFixedThreadPool(config.concurrentLimit, runnable -> {
            Thread thread = new Thread(runnable, "fetch-" + config.namespace);
            thread.setDaemon(true);
            return thread;
        });
        Looper looper = Looper.getMainLooper();
        // Without a main looper (plain JVM) events are delivered on the calling thread.
        mainThread = looper != null ? new Handler(looper)::post : Runnable::run;
        store = new File(config.context.getFilesDir(), "fetch2-" + config.namespace);
        load();
    }

    public static class Impl {
        public static Fetch getInstance(FetchConfiguration config) {
            return new Fetch(config);
        }
    }

    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    /** Queues the request, replacing any earlier download with the same id. */
    public Fetch enqueue(Request request, Func<Request> onEnqueued, Func<Error> onError) {
        if (request.url == null || HttpUrl.parse(request.url) == null || request.file == null) {
            if (onError != null) mainThread.execute(() -> onError.call(Error.INVALID_REQUEST));
            return this;
        }
        Download download = new Download(request);
        synchronized (this) {
            Download old = downloads.put(request.getId(), download);
            if (old != null) old.run++;
            save();
        }
        if (onEnqueued != null) mainThread.execute(() -> onEnqueued.call(request));
        post(download, FetchListener::onAdded);
        start(download, (listener, d) -> listener.onQueued(d, false));
        return this;
    }

    public Fetch getDownload(int id, Func2<Download> func) {
        Download download;
        synchronized (this) {
            download = downloads.get(id);
            download = download != null ? download.copy() : null;
        }
        final Download result = download;
        mainThread.execute(() -> func.call(result));
        return this;
    }

    public Fetch getDownloads(Func<List<Download>> func) {
        List<Download> result = new ArrayList<>();
        synchronized (this) {
            for (Download download : downloads.values()) result.add(download.copy());
        }
        mainThread.execute(() -> func.call(result));
        return this;
    }

    public Fetch pause(int id) {
        Download download = stop(id, Status.PAUSED, Status.QUEUED, Status.DOWNLOADING);
        if (download != null) post(download, FetchListener::onPaused);
        return this;
    }

    public Fetch resume(int id) {
        Download download;
        synchronized (this) {
            download = downloads.get(id);
            if (download == null || (download.status != Status.PAUSED && download.status != Status.FAILED)) return this;
        }
        start(download, FetchListener::onResumed);
        return this;
    }

    public Fetch cancel(int id) {
        Download download = stop(id, Status.CANCELLED, Status.QUEUED, Status.DOWNLOADING, Status.PAUSED, Status.FAILED);
        if (download != null) post(download, FetchListener::onCancelled);
        return this;
    }

    public Fetch remove(int id) {
        Download download = forget(id, Status.REMOVED);
        if (download != null) post(download, FetchListener::onRemoved);
        return this;
    }

    public Fetch delete(int id) {
        Download download = forget(id, Status.DELETED);
        if (download != null) {
            new File(download.getFile()).delete();
            post(download, FetchListener::onDeleted);
        }
        return this;
    }

    /** Sets the download to {@code status} and stops its transfer when it is in one of {@code from}. */
    synchronized Download stop(int id, Status status, Status... from) {
        Download download = downloads.get(id);
        if (download == null) return null;
        for (Status s : from) {
            if (download.status == s) {
                download.run++;
                download.status = status;
                save();
                return download;
            }
        }
        return null;
    }

    synchronized Download forget(int id, Status status) {
        Download download = downloads.remove(id);
        if (download != null) {
            download.run++;
            download.status = status;
            save();
        }
        return download;
    }

    void start(Download download, BiConsumer<FetchListener, Download> event) {
        int run;
        synchronized (this) {
            run = ++download.run;
            download.status = Status.QUEUED;
            download.error = Error.NONE;
        }
        post(download, event);
        workers.execute(() -> transfer(download, run));
    }

    /** Downloads in this thread; returns quietly once the download was stopped or replaced. */
    void transfer(Download download, int run) {
        File file = new File(download.getFile());
        // Only a download that already got bytes continues its file; a new one starts it over.
        long offset = download.downloaded > 0 ? file.length() : 0;
        try {
            synchronized (this) {
                if (download.run != run) return;
                download.status = Status.DOWNLOADING;
            }
            post(download, (listener, d) -> listener.onStarted(d, Collections.emptyList(), 1));
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(download.getUrl());
            for (Map.Entry<String, String> header : download.request.headers.entrySet())
                builder.header(header.getKey(), header.getValue());
            if (offset > 0) builder.header("Range", "bytes=" + offset + "-");
            try (Response response = config.downloader.client.newCall(builder.build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    fail(download, run, Error.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + response.code()));
                    return;
                }
                // Without 206 the server sends the whole file, so the partial one is overwritten.
                if (response.code() != 206) offset = 0;
                long length = body.contentLength();
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                synchronized (this) {
                    download.downloaded = offset;
                    download.total = length >= 0 ? offset + length : -1;
                }
                long started = System.currentTimeMillis();
                long received = 0;
                int lastProgress = download.getProgress();
                byte[] buffer = new byte[16384];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, offset > 0)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        synchronized (this) {
                            if (download.run != run) return;
                            download.downloaded += n;
                        }
                        out.write(buffer, 0, n);
                        received += n;
                        int progress = download.getProgress();
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            long speed = received * 1000 / Math.max(1, System.currentTimeMillis() - started);
                            long eta = download.total > 0 && speed > 0 ? (download.total - download.downloaded) * 1000 / speed : -1;
                            post(download, (listener, d) -> listener.onProgress(d, eta, speed));
                        }
                    }
                }
            }
            synchronized (this) {
                if (download.run != run) return;
                download.total = download.downloaded;
                download.status = Status.COMPLETED;
                save();
            }
            post(download, FetchListener::onCompleted);
        } catch (IOException | RuntimeException e) {
            fail(download, run, Error.IO_ERROR, e);
        }
    }

    void fail(Download download, int run, Error error, Throwable throwable) {
        synchronized (this) {
            if (download.run != run) return;
            download.status = Status.FAILED;
            download.error = error;
            save();
        }
        if (config.logging) Log.e("Fetch", "download " + download.getId() + " failed", throwable);
        post(download, (listener, d) -> listener.onError(d, error, throwable));
    }

    /** Hands a copy of the download, as it is now, to every listener on the main thread. */
    void post(Download download, BiConsumer<FetchListener, Download> event) {
        Download copy;
        synchronized (this) {
            copy = download.copy();
        }
        mainThread.execute(() -> {
            for (FetchListener listener : listeners) event.accept(listener, copy);
        });
    }

    @SuppressWarnings("unchecked")
    void load() {
        if (!store.exists()) return;
        try (ObjectInputStream in = new ObjectInputStream(new java.io.FileInputStream(store))) {
            for (Download download : (List<Download>) in.readObject()) {
                // A transfer that was running when the process ended continues only on resume.
                if (download.status == Status.QUEUED || download.status == Status.DOWNLOADING)
                    download.status = Status.PAUSED;
                downloads.put(download.getId(), download);
            }
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            Log.w("Fetch", "stored downloads unreadable", e);
        }
    }

    void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(store))) {
            out.writeObject(new ArrayList<>(downloads.values()));
        } catch (IOException e) {
            Log.w("Fetch", "downloads not stored", e);
        }
    }
}
