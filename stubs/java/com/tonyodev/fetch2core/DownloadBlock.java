// Stand-in for the Fetch2 library (fetch2core): a part of a download. The stand-in downloads each
// file in one piece, so it reports no blocks; the type only appears in FetchListener's signatures.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
}
