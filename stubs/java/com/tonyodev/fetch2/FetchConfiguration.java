// Stand-in for the Fetch2 library: settings of a Fetch instance (namespace, how many downloads run
// at once, the OkHttp downloader, logging).
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import okhttp3.OkHttpClient;

public class FetchConfiguration {
    final Context context;
    final String namespace;
    final int concurrentLimit;
    final OkHttpDownloader downloader;
    final boolean logging;

    FetchConfiguration(Builder builder) {
        context = builder.context;
        namespace = builder.namespace;
        concurrentLimit = Math.max(1, builder.concurrentLimit);
        downloader = builder.downloader != null ? builder.downloader : new OkHttpDownloader(new OkHttpClient());
        logging = builder.logging;
    }

    public static class Builder {
        final Context context;
        String namespace = "Default";
        int concurrentLimit = 1;
        OkHttpDownloader downloader;
        boolean logging;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            this.concurrentLimit = limit;
            return this;
        }

        public Builder setHttpDownloader(OkHttpDownloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public Builder enableLogging(boolean enabled) {
            this.logging = enabled;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
