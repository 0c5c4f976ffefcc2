/*
 * A Glide listener for the intro image. Once the image loads, it sets the image view on the
 * holder's target to FIT_XY with adjusted view bounds. holder.target is cast to IntroActivity, so
 * the holder must point at one.
 */
package app.ui.callbacks;

import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravabex.afarinak.afarinakapp.RemoteConfigCallback2;
import com.dravabex.afarinak.afarinakapp.activity.authentication.IntroActivity;

/**
 * Model listener for Intro activity's image
 */
public final class IntroImageListener implements RequestListener {

	public final RemoteConfigCallback2 holder;

	public IntroImageListener(RemoteConfigCallback2 holder) {
		this.holder = holder;
	}

	@Override
	public boolean onLoadFailed(GlideException e,
		Object model, Target target, boolean isFirstResource) {

		// Returning false leaves failure handling to Glide's default behaviour.
		return false;
	}

	@Override
	public boolean onResourceReady(Object resource,
		Object model, Target target, DataSource dataSource, boolean isFirstResource) {

		((IntroActivity) holder.target).introImage.setScaleType(ImageView.ScaleType.FIT_XY);
		((IntroActivity) holder.target).introImage.setAdjustViewBounds(true);
		// Returning false lets Glide still deliver the resource to its target as usual.
		return false;
	}

}
