/*
 * Glide request listener that logs every image load failure and decides whether Glide should treat
 * it as already handled. Successful loads are left to Glide.
 */
package app.suggestion.viewholders;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener {
    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        Log.e(ImageLoadListener.class.getName(), "", glideException);
        // A null exception is treated as handled, so Glide skips the target's own failure
        // handling. It is still logged above.
        if (glideException == null) {
            return true;
        }

        // The failure is consumed only when the first root cause is an HTTP 404.
        return !glideException.getRootCauses().isEmpty()
                && glideException.getRootCauses().get(0) instanceof HttpException
                && ((HttpException) glideException.getRootCauses().get(0)).getStatusCode() == 404;
    }

    /**
     * Returning false lets Glide deliver the loaded drawable to its target as usual.
     */
    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;

        return false;
    }
}
