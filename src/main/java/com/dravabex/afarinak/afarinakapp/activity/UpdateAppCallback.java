/*
 * Handles two raw Retrofit responses chosen by mode. Mode 0 turns an UpdateAppPopUp body into an
 * update dialog over MainActivity. Any other mode stores a refreshed Charge for SettingsActivity
 * and routes the user either to premium views or to ChargeActivity. In the dialog path, the layout
 * is inflated, the image, texts and buttons are filled from the body, and a show event is sent
 * once the dialog exists. The button and close listeners receive the same response and dialog so
 * they can act on them. Errors while filling the dialog are caught and printed, so later steps
 * still run.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.adapters.UpdateAppAdapter;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.model.PopUpUpdateData;
import com.dravabex.afarinak.afarinakapp.model.UpdateAppPopUp;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateAppCallback implements Callback 
{

	public final int mode;
	public final BaseActivity activity;

	public UpdateAppCallback(final BaseActivity activity, final int mode)
	{
		this.mode = mode;
		this.activity = activity;
	}

	private final void handleFailure(Call call, Throwable t)
	{
	}

	@Override
	public final void onFailure(final Call call, final Throwable t)
	{
		switch (mode)
		{
			// Non-zero modes hide the settings progress bar and open ChargeActivity, then fall
			// into case 0's break; mode 0 fails silently.
			default:
			{
				((SettingsActivity)activity).hideProgressBar();
				((SettingsActivity)activity).startActivity(ChargeActivity.class, false, true);
			}

			case 0:
			{
				break;
			}
		}
	}

	@Override
	public final void onResponse(final Call call, Response response)
	{
		final BaseActivity activity = this.activity;

		switch (mode)
		{
			default:
			{
				((SettingsActivity)activity).hideProgressBar();

				// A successful response with a body updates the stored Charge; any other result
				// sends the user to ChargeActivity.
				if (response.isSuccessful() && (response.body() != null))
				{
					final SettingsActivity target2 = ((SettingsActivity)activity);

					target2.getPrefManager().setCharge((Charge)response.body());

					// The premium check runs after the new Charge is stored; a non-premium result
					// opens ChargeActivity.
					if (UiUtils.isPremiumMode())
					{
						target2.updatePremiumViews();
					}

					else
					{
						target2.startActivity(ChargeActivity.class, false, true);
					}
				}

				else
				{
					((SettingsActivity)activity).startActivity(ChargeActivity.class, false, true);
				}

				return;
			}

			case 0:
			{
				// Mode 0 shows nothing for a failed response or an empty body.
				if (response.isSuccessful())
				{
					final MainActivity target2 = ((MainActivity)activity);

					if (response.body() != null)
					{
						LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(target2).inflate(R.layout.dialog_ask_update_app_modal, null, false);

						Button btnOk = linearLayout.findViewById(R.id.btn_ok);
						Button btnCancel = linearLayout.findViewById(R.id.btn_cancel);
						MyTextView title = linearLayout.findViewById(R.id.txt_ask_update_app_title);
						MyTextView description = linearLayout.findViewById(R.id.txt_ask_update_app_description);
						ImageView imageClose = linearLayout.findViewById(R.id.imageViewUpdateAppClose);
						ImageView imageView = linearLayout.findViewById(R.id.imageViewUpdateApp);
						RecyclerView recyclerView = linearLayout.findViewById(R.id.recyclerView_app_update);
						View viewGap = linearLayout.findViewById(R.id.view_btn_gap);

						// A null or empty image leaves the image view as inflated; a failed load
						// falls back to the same drawable used as placeholder.
						if ((((UpdateAppPopUp)response.body()).getImage() != null) && !((UpdateAppPopUp)response.body()).getImage().isEmpty())
						{
							Glide.with(target2.getApplicationContext())
								.load(((UpdateAppPopUp)response.body()).getImage())
								.fitCenter()
								.error(R.drawable.ic_ask_update_app_image)
								.placeholder(R.drawable.ic_ask_update_app_image).into(imageView);
						}

						AlertDialog dialog = null;

						int currentOrientation = target2.getResources().getConfiguration().orientation;

						// Landscape, and portrait on a tablet, use the landscape dialog style. Any
						// other orientation value leaves dialog null, so nothing is shown, the
						// show event is skipped and the listeners receive null.
						switch (currentOrientation)
						{
							case Configuration.ORIENTATION_LANDSCAPE:
							{
								dialog = new AlertDialog.Builder(target2, R.style.DefaultDialogStyleUpdateAppLandScape).setView(linearLayout).show();
								break;
							}

							case Configuration.ORIENTATION_PORTRAIT:
							{
								if (target2.isTablet(target2))
								{
									dialog = new AlertDialog.Builder(target2, R.style.DefaultDialogStyleUpdateAppLandScape).setView(linearLayout).show();
								}

								else
								{
									dialog = new AlertDialog.Builder(target2, R.style.DefaultDialogStyleUpdateApPortrait).setView(linearLayout).show();
								}

								break;
							}
						}

						try
						{
							if (dialog != null)
							{
								// The popup's fields are copied into a PopUpUpdateData for the
								// popup_update_show event.
								PopUpUpdateData eventData = new PopUpUpdateData();
								eventData.setId(((UpdateAppPopUp)response.body()).getId());
								eventData.setTitle(((UpdateAppPopUp)response.body()).getTitle());
								eventData.setShowTitle(((UpdateAppPopUp)response.body()).getShowTitle());
								eventData.setShowDescription(((UpdateAppPopUp)response.body()).getShowDescription());
								eventData.setAppVersion(((UpdateAppPopUp)response.body()).getAppVersion());
								eventData.setChangeList(((UpdateAppPopUp)response.body()).getChangeList());
								eventData.setImage(((UpdateAppPopUp)response.body()).getImage());
								eventData.setBtnOkText(((UpdateAppPopUp)response.body()).getBtnOkText());
								eventData.setBtnOkUrl(((UpdateAppPopUp)response.body()).getBtnOkUrl());
								eventData.setBtnCancelText(((UpdateAppPopUp)response.body()).getBtnCancelText());
								eventData.setBtnCancelUrl(((UpdateAppPopUp)response.body()).getBtnCancelUrl());
								eventData.setRepeatTimes(((UpdateAppPopUp)response.body()).getRepeatTimes());
								eventData.setSeenCount(((UpdateAppPopUp)response.body()).getSeenCount());
								eventData.setUtm(((UpdateAppPopUp)response.body()).getUtm());

								// Sent just when a dialog was built; an error while building the
								// event is printed and does not stop the dialog setup below.
								MyApp.get().send(new EventLog("popup_update_show", eventData));
							}
						}

						catch (Exception ex)
						{
							ex.printStackTrace();
						}

						try
						{
							// A null or empty title or description hides its view instead of
							// showing blank text.
							if (((UpdateAppPopUp)response.body()).getShowTitle() == null)
							{
								title.setVisibility(View.GONE);
							}

							else if (!((UpdateAppPopUp)response.body()).getShowTitle().isEmpty())
							{
								title.setText(((UpdateAppPopUp)response.body()).getShowTitle());
							}

							else
							{
								title.setVisibility(View.GONE);
							}

							if (((UpdateAppPopUp)response.body()).getShowDescription() == null)
							{
								description.setVisibility(View.GONE);
							}

							else if (!((UpdateAppPopUp)response.body()).getShowDescription().isEmpty())
							{
								description.setText(((UpdateAppPopUp)response.body()).getShowDescription());
							}

							else
							{
								description.setVisibility(View.GONE);
							}

							// A null button text hides that button and the gap. In landscape, the
							// remaining button then gets a fixed width of 22% of the screen with
							// WRAP_CONTENT (-2) height; for example, (int)(1920 * 0.22) = 422 px.
							// An empty string is not treated as missing here.
							if (((UpdateAppPopUp)response.body()).getBtnOkText() == null)
							{
								btnOk.setVisibility(View.GONE);
								viewGap.setVisibility(View.GONE);

								if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE)
								{
									DisplayMetrics displayMetrics = new DisplayMetrics();
									target2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
									int widthPixels = (int)(displayMetrics.widthPixels * 0.22);
									btnCancel.setLayoutParams(new LinearLayout.LayoutParams(widthPixels, -2));
								}
							}

							else
							{
								btnOk.setText(((UpdateAppPopUp)response.body()).getBtnOkText());
								btnOk.setVisibility(View.VISIBLE);
							}

							if (((UpdateAppPopUp)response.body()).getBtnCancelText() == null)
							{
								btnCancel.setVisibility(View.GONE);
								viewGap.setVisibility(View.GONE);

								if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE)
								{
									DisplayMetrics displayMetrics = new DisplayMetrics();
									target2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
									int widthPixels = (int)(displayMetrics.widthPixels * 0.22);
									btnOk.setLayoutParams(new LinearLayout.LayoutParams(widthPixels, -2));
								}
							}

							else
							{
								btnCancel.setText(((UpdateAppPopUp)response.body()).getBtnCancelText());
								btnCancel.setVisibility(View.VISIBLE);
							}

							// When both texts are null, both buttons are hidden, and the gap
							// hidden by the two branches above is shown again.
							if ((((UpdateAppPopUp)response.body()).getBtnOkText() == null) && (((UpdateAppPopUp)response.body()).getBtnCancelText() == null)) 
							{
								viewGap.setVisibility(View.VISIBLE);
							}

							// The shared list is cleared first so a repeated popup does not append
							// to an earlier change list; the adapter is built only when the new
							// list has items.
							target2.pendingItems.clear();

							if ((((UpdateAppPopUp)response.body()).getChangeList() != null) && (((UpdateAppPopUp)response.body()).getChangeList().size() > 0))
							{
								target2.pendingItems.addAll(((UpdateAppPopUp)response.body()).getChangeList());
								target2.updateAppAdapter = new UpdateAppAdapter(target2, target2.pendingItems);
								recyclerView.setLayoutManager(new LinearLayoutManager(target2));
								recyclerView.setHasFixedSize(false);
								ViewCompat.setNestedScrollingEnabled(recyclerView, false);
								recyclerView.setAdapter(target2.updateAppAdapter);
								target2.updateAppAdapter.notifyDataSetChanged();
							}
						}

						catch (Exception ex)
						{
							ex.printStackTrace();
						}

						// Listeners are attached outside the try, so they are set even if filling
						// the views threw; mode 1 marks the OK button and mode 0 the cancel
						// button.
						btnOk.setOnClickListener(new UpdatePopUpButtonListener(target2, response, dialog, 1));
						btnCancel.setOnClickListener(new UpdatePopUpButtonListener(target2, response, dialog, 0));
						imageClose.setOnClickListener(new DialogCloseListener(response, dialog));
					}
				}

				return;
			}
		}
	}
}
