/*
 * Handles Retrofit results for a ChargeActivity in two roles chosen by mode. Mode 0 receives a
 * RemoteConfig, while any other mode receives a LinkData whose link is opened in the activity's
 * web view. Each override switches on mode and either handles the case itself or defers to
 * DefaultRetrofitCallback. In the link role, failures and empty links swap the web view for the
 * error layout.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.model.LinkData;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import java.util.Random;

import retrofit2.Response;

public final class ChargeRetrofitCallback extends DefaultRetrofitCallback 
{

	public final int mode;
	public final ChargeActivity activity;

	public ChargeRetrofitCallback(final ChargeActivity activity, final int mode)
	{
		super();

		this.mode = mode;
		this.activity = activity;
	}

	private final void handleResponse(final Response response)
	{
	}

	@Override
	public void always()
	{
		// Mode 1 hides the activity's progress bar; mode 0 and other modes keep the base
		// behaviour.
		switch (mode)
		{
			default:
			{
				super.always();
				return;
			}

			case 1:
			{
				activity.hideProgressBar();
				return;
			}
		}
	}

	public void showErrorState()
	{
		activity.webView.setVisibility(View.GONE);
		ChargeActivity.getErrorLayout(activity).setVisibility(View.VISIBLE);
	}

	@Override
	public final void onFailure(final Throwable t)
	{
		switch (mode)
		{
			default:
			{
				showErrorState();
				return;
			}

			case 0:
			{
				try
				{
					Log.e(ChargeRetrofitCallback.class.getName(), t.getMessage(), t);
				}

				catch (Exception ex)
				{
					ex.printStackTrace();
				}

				break;
			}
		}
	}

	@Override
	public void onOtherStatus(final Response response)
	{
		switch (mode)
		{
			default:
			{
				super.onOtherStatus(response);
				return;
			}

			case 1:
			{
				showErrorState();
				return;
			}
		}
	}

	@Override
	public final void onSuccess(final Object object)
	{
		switch (mode)
		{
			case 0:
			{
				final RemoteConfig remoteConfig = (RemoteConfig)object;

				try
				{
					// The fetched flag is applied before RemoteConfig.load runs, so it stays set
					// even if loading throws into the catch below.
					activity.getPrefManager().getEditor().putBoolean("CONFIG_FETCHED", true);
					activity.getPrefManager().getEditor().apply();
					RemoteConfig.load(remoteConfig);
				}

				catch (Exception ex)
				{
					ex.printStackTrace();
				}

				break;
			}

			default:
			{
				final LinkData model = (LinkData)object;

				String url = model.getLink();

				// An empty or null link is treated as an error instead of being loaded.
				if (TextUtils.isEmpty(url))
				{
					showErrorState();
					return;
				}

				// random query parameter to bypass caching
				url += (url.indexOf('?') >= 0) ? "&" : '?';
				// Example: a link ending in pay gets ?rnd=42 appended, and one already holding
				// ?a=1 gets &rnd=42; nextInt can be negative, giving rnd=-7.
				url += "rnd=" + (new Random().nextInt());

				activity.webView.loadUrl(url);
				break;
			}
		}
	}

	@Override
	public void onUnsuccessful(final Response response)
	{
		switch (mode)
		{
			// Non-zero modes call the base handler and then fall into case 0's break; mode 0
			// ignores unsuccessful responses.
			default:
			{
				super.onUnsuccessful(response);
			}

			case 0:
			{
				break;
			}
		}
	}
}
