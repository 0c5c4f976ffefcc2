/*
 * Logs each failed Glide image load and chooses whether Glide treats the failure as handled;
 * successful loads pass through.
 */
package app.suggestion.viewholders;

import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideImageListener implements RequestListener {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        Log.e(GlideImageListener.class.getName(), "", e);
        // True means handled, so Glide skips the target's own failure handling, such as an error
        // placeholder; that happens for a null exception or when the first root cause is an HTTP
        // 404.
        return e == null ||
            (!e.getRootCauses().isEmpty() &&
                e.getRootCauses().get(0) instanceof HttpException &&
                ((HttpException) e.getRootCauses().get(0)).getStatusCode() == 404);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
