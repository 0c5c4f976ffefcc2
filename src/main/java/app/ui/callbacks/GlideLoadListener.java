/*
 * Glide request listener that logs each load failure and decides whether the failure still reaches
 * the target. A null exception, or a 404 as the first root cause, is reported as handled;
 * successful loads pass through unchanged.
 */
package app.ui.callbacks;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideLoadListener implements RequestListener {
    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        Log.e(GlideLoadListener.class.getName(), "", glideException);
        // Returning true stops Glide from calling the target's onLoadFailed, so no error drawable
        // is set. For example, a first root cause of HttpException with status 404 returns true,
        // while status 500 returns false.
        return glideException == null || (!glideException.getRootCauses().isEmpty() && (glideException.getRootCauses().get(0) instanceof HttpException) && ((HttpException) glideException.getRootCauses().get(0)).getStatusCode() == 404);
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        // False lets Glide deliver the resource to the target as usual.
        return false;
    }
}
