// Stand-in for the Fetch2 OkHttp downloader (fetch2okhttp): carries the OkHttpClient that Fetch's
// transfers go through.
package com.tonyodev.fetch2okhttp;

import okhttp3.OkHttpClient;

public class OkHttpDownloader {
    public final OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }
}
