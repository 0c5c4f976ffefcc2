/*
 * Serves as one Retrofit callback for several screens, with mode selecting both the type the
 * untyped target is cast to and the response type. Mode 0 gets an auto-charge permission for a
 * BaseActivity, 1 a like toggle for a ContentViewActivity, 2 refreshed Content for a
 * RateSavedCallback, 3 play data for a download VideoClickListener, 4 a LinkData for a
 * CustomWebViewActivity, 5 an order list for a DeepLinkActivity, and any other mode a
 * MainActivity. A target of the wrong type for its mode raises ClassCastException at the cast.
 * Each override either handles its own modes or defers to DefaultRetrofitCallback.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.controller.DownloadController;
import com.dravabex.afarinak.afarinakapp.log.model.EventDownloadClick;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.model.AutoChargePermission;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.LinkData;
import com.dravabex.afarinak.afarinakapp.model.Order;
import com.dravabex.afarinak.afarinakapp.model.Play;
import com.dravabex.afarinak.afarinakapp.model.VideoDownloadItem;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import io.appmetrica.analytics.AppMetrica;

import java.util.List;

import retrofit2.Response;

public final class ModeRetrofitCallback extends DefaultRetrofitCallback 
{

	public final int mode;
	public final Object target;

	public ModeRetrofitCallback(final Object target, final int mode)
	{
		super();

		this.mode = mode;
		this.target = target;
	}

	private final void handleError(final Throwable t)
	{
	}

	private final void handleFailure(final Throwable t)
	{
	}

	private final void handleResponse(Response response)
	{
	}

	private final void handleUnsuccessful(Response response)
	{

	}

	@Override
	public void always()
	{
		final Object target = this.target;

		// Modes 1 and 4 hide their own progress bar in place of the base behaviour.
		switch (mode)
		{
			case 1:
			{
				((ContentViewActivity)target).hideProgressBar();
				return;
			}

			case 4:
			{
				((CustomWebViewActivity)target).hideProgressBar();
				return;
			}

			default:
			{
				super.always();
				return;
			}
		}
	}

	@Override
	public void onFailure(final Throwable t)
	{
		switch (mode)
		{
			// Modes without a case run the base failure handling and then fall into case 0's
			// break; modes 0 and 6 fail silently.
			default:
			{
				super.onFailure(t);
			}

			case 0:
			{
				break;
			}

			case 4:
			{
				// Mode 4 swaps the web content for the activity's error layout.
				final CustomWebViewActivity activity = (CustomWebViewActivity)target;
				activity.contentContainer.setVisibility(View.GONE);
				CustomWebViewActivity.getErrorLayout(activity).setVisibility(View.VISIBLE);
				break;
			}

			case 6:
			{
				break;
			}
		}
	}

	@Override
	public void onLoginFailed()
	{
		switch (mode)
		{
			default:
			{
				super.onLoginFailed();
				return;
			}

			// Mode 1 sends the user to login from the content screen instead of using the base
			// handling.
			case 1:
			{
				LoginActivity.start(((ContentViewActivity)target).getThis());
				return;
			}
		}
	}

	@Override
	public void onOtherStatus(final Response response)
	{
		switch (mode)
		{
			// Other modes get the base handling and then fall into case 0's break, so mode 0
			// ignores other statuses.
			default:
			{
				super.onOtherStatus(response);
			}

			case 0:
			{
				break;
			}
		}
	}

	@Override
	public final void onSuccess(final Object response)
	{
		final Object target = this.target;

		switch (mode)
		{
			// Any mode without a case clears the stored value through setDorsaCharge(null).
			default:
			{
				((MainActivity)target).getPrefManager().setDorsaCharge(null);
				return;
			}

			case 0:
			{
				final AutoChargePermission model = (AutoChargePermission)response;

				// A granted permission opens login with false as its second argument; a refusal
				// shows the server's message.
				if (model.isPermission())
				{
					LoginActivity.start((BaseActivity)target, false);
				}

				else
				{
					((BaseActivity)target).showToast(model.getMessage());
				}

				break;
			}

			case 1:
			{
				final ContentViewActivity target2 = ((ContentViewActivity)target);

				// The like state is flipped locally only after the server accepted the request.
				// The icon and the snackbar text read the flipped value, and the snackbar is given
				// MovieListActivity and FAVORITES for its action.
				target2.content.setLiked(!target2.content.isLiked());

				Report.like(target2.content);

				target2.getToolbar().getMenu().findItem(R.id.like).setIcon((target2.content.isLiked()) ? R.drawable.ic_interest : R.drawable.ic_interest_off);
				target2.showToastWithAction((target2.content.isLiked()) ? R.string.like_text : R.string.unlike_text, target2, MovieListActivity.class, R.string.go_to_favourites_snack_bar, "FAVORITES");

				break;
			}

			case 2:
			{
				final Content content = (Content)response;

				final ContentViewActivity target2 = ((RateSavedCallback)target).activity;

				// The returned Content replaces the screen's copy before bindRatings redraws the
				// ratings from it.
				target2.content = content;

				final ContentViewActivity activity = target2;

				ContentViewActivity.bindRatings(activity);

				break;
			}

			case 3:
			{
				final Play play = (Play)response;

				try
				{
					// target is the VideoClickListener that sent this request: its target is a
					// DownloadQualitiesCallback, its extra the chosen VideoDownloadItem and its
					// view the quality dialog. A failed enqueue is shown to the user and the
					// events below are skipped.
					DownloadController.get().enqueue(((DownloadQualitiesCallback)((VideoClickListener)target).target).activity3.getThis(), ((DownloadQualitiesCallback)((VideoClickListener)target).target).activity3.content, ((VideoDownloadItem)((VideoClickListener)target).extra).getDownloadLink(), play.getSubtitles());
				}

				catch (final Exception ex)
				{
					ex.printStackTrace();
					((DownloadQualitiesCallback)((VideoClickListener)target).target).activity3.showToast(R.string.downloads_enqueue_error);
					break;
				}

				// After a successful enqueue, the click is logged to the app's event log and then
				// to AppMetrica as JSON. The quality dialog is dismissed inside the same try, so
				// an error in the AppMetrica step leaves the dialog open.
				MyApp.get().send(new EventLog("download_click", ((DownloadQualitiesCallback)((VideoClickListener)target).target).activity3.content.getId(), ((VideoDownloadItem)((VideoClickListener)target).extra).getResolution()));

				try
				{
					EventDownloadClick eventDownloadClick = new EventDownloadClick("download_click", Report.getTitle(((DownloadQualitiesCallback)((VideoClickListener)target).target).activity3.content), ((DownloadQualitiesCallback)((VideoClickListener)target).target).activity3.content.getId(), ((VideoDownloadItem)((VideoClickListener)target).extra).getResolution());
					AppMetrica.reportEvent("Download Click", new Gson().toJson(eventDownloadClick));

					((AlertDialog)((VideoClickListener)target).view).dismiss();
				}

				catch (Exception ex)
				{
					ex.printStackTrace();
				}

				break;
			}

			case 4:
			{
				LinkData linkData = (LinkData)response;

				// Full-screen links hide the toolbar and call fillWebView before the link loads;
				// other links load into the normal layout.
				if (linkData.isFullScreen())
				{
					((CustomWebViewActivity)target).getToolbar().setVisibility(View.GONE);
					((CustomWebViewActivity)target).fillWebView();
				}

				((CustomWebViewActivity)target).webView.loadUrl(linkData.getLink());
				break;
			}

			case 5:
			{
				List<Order> orderList = (List<Order>)response;

				// Only the first order's details are shown, and nothing happens for an empty list
				// or empty details.
				if (!orderList.isEmpty())
				{
					String details = orderList.get(0).getDetails();

					if (!TextUtils.isEmpty(details))
					{
						((DeepLinkActivity)target).showToast(details);
					}
				}

				break;
			}
		}
	}

	@Override
	public void onUnsuccessful(final Response response)
	{
		switch (mode)
		{
			default:
			{
				super.onUnsuccessful(response);
				break;
			}

			// A rejected web-view link sends the user to MainActivity; mode 6 ignores the
			// response.
			case 4:
			{
				MainActivity.start(((CustomWebViewActivity)target).getThis());
				break;
			}

			case 6:
			{
				break;
			}
		}
	}
}
