// Stand-in for the Fetch2 library: the states a download goes through in the stand-in Fetch.
package com.tonyodev.fetch2;

public enum Status {
    NONE, ADDED, QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED, REMOVED, DELETED
}
