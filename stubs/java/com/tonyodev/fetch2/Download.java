// Stand-in for the Fetch2 library: the state of one download of the stand-in Fetch. Listeners and
// callbacks get copies taken when the event happened.
package com.tonyodev.fetch2;

import java.io.Serializable;

public class Download implements Serializable {
    final Request request;
    Status status = Status.ADDED;
    Error error = Error.NONE;
    long downloaded;
    long total = -1;
    /** Bumped when a transfer is stopped, so the stopped transfer leaves the download alone. */
    transient int run;

    Download(Request request) {
        this.request = request;
    }

    Download copy() {
        Download copy = new Download(request);
        copy.status = status;
        copy.error = error;
        copy.downloaded = downloaded;
        copy.total = total;
        return copy;
    }

    public int getId() {
        return request.getId();
    }

    public String getUrl() {
        return request.url;
    }

    public String getFile() {
        return request.file;
    }

    public Status getStatus() {
        return status;
    }

    public Error getError() {
        return error;
    }

    /** Percent done, or -1 while the size is unknown. */
    public int getProgress() {
        if (status == Status.COMPLETED) return 100;
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }
}
