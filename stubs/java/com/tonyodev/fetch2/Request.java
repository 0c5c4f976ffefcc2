// Stand-in for the Fetch2 library: what to download (URL, headers) and where to (file path). The id
// is derived from URL and file, so the same pair always gives the same download id.
package com.tonyodev.fetch2;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request implements Serializable {
    final String url;
    final String file;
    final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public int getId() {
        return 31 * url.hashCode() + file.hashCode();
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }
}
