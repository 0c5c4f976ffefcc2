/*
 * Handles taps that either apply player settings or start a download request, with mode choosing
 * the role and how the untyped target, view and extra are read. Modes 0 to 3 cast target to one of
 * four player activities and treat view and extra as two Switches; their checked states are passed
 * along with the current speed. Any other mode treats target as a DownloadQualitiesCallback and
 * extra as a VideoDownloadItem. It then passes this listener to a mode 3 ModeRetrofitCallback,
 * which reads them back.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Switch;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.model.VideoDownloadItem;

public final class VideoClickListener implements View.OnClickListener 
{

	public final int mode;
	public final Object target;
	public final KeyEvent.Callback view;
	public final Object extra;

	public VideoClickListener(final Object target, final KeyEvent.Callback view, final Object extra, final int mode)
	{
		this.mode = mode;

		this.target = target;
		this.view = view;
		this.extra = extra;
	}

	@Override
	public final void onClick(final View clickedView)
	{
		final KeyEvent.Callback view = this.view;
		final Object extra = this.extra;
		final Object target = this.target;

		switch (mode)
		{
			case 0:
			{
				final VideoExo2Activity activity = (VideoExo2Activity)target;
				VideoExo2Activity.accessChangePlayerSettings(activity, activity.speedPlayer, ((Switch)view).isChecked(), ((Switch)extra).isChecked());

				break;
			}

			case 1:
			{
				final VideoExoActivity activity = (VideoExoActivity)target;

				VideoExoActivity.changePlayerSettings(activity, activity.speedPlayer, ((Switch)view).isChecked(), ((Switch)extra).isChecked());
				break;
			}

			case 2:
			{
				final VideoExoAd2Activity activity = (VideoExoAd2Activity)target;
				VideoExoAd2Activity.applyChangePlayerSettings(activity, activity.speedPlayer, ((Switch)view).isChecked(), ((Switch)extra).isChecked());

				break;
			}

			case 3:
			{
				final VideoExoAdActivity activity = (VideoExoAdActivity)target;
				VideoExoAdActivity.invokeChangePlayerSettings(activity, activity.speedPlayer, ((Switch)view).isChecked(), ((Switch)extra).isChecked());

				break;
			}

			default:
			{
				final ContentViewActivity target2 = ((DownloadQualitiesCallback)target).activity3;

				// Content without a video sends no request, so the tap does nothing.
				if (target2.content.getVideo() != null)
				{
					Log.d("ContentViewActivity", "download_url_is: " + ((VideoDownloadItem)extra).getDownloadLink());
					// The request uses the content's video id, not the chosen item's link, which
					// is only logged here; ModeRetrofitCallback takes the link from extra when the
					// play data returns.
					Api.get().getPlayDownload(target2.content.getVideo().getId()).enqueue(new ModeRetrofitCallback(this, 3));
				}

				break;
			}
		}
	}
}
