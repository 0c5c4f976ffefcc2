package rxtask;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.MaybeEmitter;

/**
 * Hands a Task's outcome to a Maybe: a result becomes its value (a null result completes it
 * empty), a failure its error.
 */
public final class MaybeTaskListener implements OnSuccessListener<Object>, OnFailureListener {
    private final MaybeEmitter<Object> emitter;

    public MaybeTaskListener(MaybeEmitter<Object> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object result) {
        if (result == null) {
            emitter.onComplete();
        } else {
            emitter.onSuccess(result);
        }
    }

    @Override
    public void onFailure(Exception e) {
        emitter.onError(e);
    }
}
