/*
 * Handles the promotion list fetched for MainActivity. When the list has at least one entry, it
 * records the popup day and shows the first entry's cover image in a borderless dialog. Tapping
 * the image runs an action listener, and a close area dismisses the dialog. When the list is empty
 * and the app was opened from the splash screen, the update popup check runs instead. Failures are
 * ignored.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.PromotionList;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;
import com.squareup.picasso.Picasso;

public final class PromotionPopupCallback extends DefaultRetrofitCallback<PromotionList> {

    public final MainActivity activity;
    public final int popupDay;

    public PromotionPopupCallback(int popupDay, MainActivity mainActivity) {
        activity = mainActivity;
        this.popupDay = popupDay;
    }

    @Override
    public final void onFailure(Throwable t) {
    }

    @Override
    public final void onSuccess(final PromotionList result) {

        if (result.getCount() > 0) {
            // The popup day is saved whenever there is at least one result, even if the first
            // result has no cover and no dialog is shown.
            activity.getPrefManager().setPopupDay(popupDay);

            // Only the first result is used; any others are ignored.
            final String coverImage = result.getResults().get(0).getCover();
            if (!TextUtils.isEmpty(coverImage)) {

                final String actionUrl = result.getResults().get(0).getUrl();
                final Context contextThemeWrapper = new ContextThemeWrapper(activity.getThis(), R.style.PopupDialog);
                // The layout is inflated with a null parent because the dialog sets it as its
                // whole content view.
                final ViewGroup container = (ViewGroup) LayoutInflater.from(activity.getThis()).inflate(R.layout.dialog_popup, null, false);
                final ImageView imageView = container.findViewById(R.id.image_popup);

                AlertDialog alertDialog = new AlertDialog.Builder(contextThemeWrapper).setView(container).show();
                final View closeBox = container.findViewById(R.id.close_box);
                closeBox.setOnClickListener(new DialogDismissListener(alertDialog, 6));
                // A fully transparent window background leaves only the inflated layout visible,
                // without the default dialog frame.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

                // This is posted so it runs after the shown dialog has been laid out. Read any
                // earlier, closeBox's height could still be zero.
                closeBox.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.height = closeBox.getHeight();
                        imageView.setLayoutParams(params);
                        // resize(0, height) makes Picasso scale to the close box's height and
                        // derive the width from the image's aspect ratio. The default cover is
                        // shown if loading fails.
                        Picasso.get()
                                .load(coverImage)
                                .error(activity.getDrawable(R.drawable.default_cover))
                                .resize(0, closeBox.getHeight())
                                .into(imageView);
                    }
                });

                // The action URL and the dialog go to the click listener, which can act on both.
                imageView.setOnClickListener(new PopupActionClickListener(PromotionPopupCallback.this, alertDialog, actionUrl, 1));

            }

        } else if (PrefManager.get().getAppOpenedFromSplash()) {
            // An exception from the update popup check is printed and swallowed, so this callback
            // never fails because of it.
            try {
                activity.checkUpdatePopup();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
