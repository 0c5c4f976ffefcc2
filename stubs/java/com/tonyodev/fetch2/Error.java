// Stand-in for the Fetch2 library: why a download or an enqueue failed in the stand-in Fetch.
package com.tonyodev.fetch2;

public enum Error {
    NONE,
    /** The URL or file of the request can't be used. */
    INVALID_REQUEST,
    /** The server answered with a status other than 2xx. */
    REQUEST_NOT_SUCCESSFUL,
    /** The connection or the file write failed. */
    IO_ERROR
}
