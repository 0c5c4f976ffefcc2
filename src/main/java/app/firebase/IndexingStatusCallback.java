/*
 * Bridges a status callback to the parent indexing task: the first onResult completes the local
 * source and forwards success, or an exception with an indexing error message, to parent.holder's
 * completion source.
 */
package app.firebase;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.appindexing.internal.zzaf;

public final class IndexingStatusCallback extends IStatusCallback.Stub {
    public final IndexingTask parent;
    public final TaskCompletionSource completionSource;

    public IndexingStatusCallback(IndexingTask indexingTask, TaskCompletionSource taskCompletionSource) {
        this.parent = indexingTask;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status) {
        // trySetResult fails once the source is complete, so any repeated callback forwards
        // nothing.
        if (this.completionSource.trySetResult(null)) {
            if (status.isSuccess()) {
                this.parent.holder.completionSource.setResult(null);
            } else {
                this.parent.holder.completionSource.setException(zzaf.zza(status, "Indexing error, please try again."));
            }
        }
    }
}
