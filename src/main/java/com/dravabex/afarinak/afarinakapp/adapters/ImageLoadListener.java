/*
 * Glide request listener that logs every load failure and decides whether Glide's own failure
 * handling still runs. Returning true from onLoadFailed marks the failure as handled, so the
 * target does not switch to the error drawable.
 */
package com.dravabex.afarinak.afarinakapp.adapters;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener
        implements RequestListener {
    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        Log.e(ImageLoadListener.class.getName(), "", glideException);
        // Treat a missing exception or a 404 response as handled
        return glideException == null || !glideException.getRootCauses().isEmpty()
                && glideException.getRootCauses().get(0) instanceof HttpException
                && ((HttpException) glideException.getRootCauses().get(0)).getStatusCode() == 404;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // Returning false lets Glide deliver the loaded resource to the target as usual.
        return false;
    }
}
