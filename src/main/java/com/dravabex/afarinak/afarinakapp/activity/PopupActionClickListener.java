/*
 * Serves as the confirm button of three popups chosen by mode, with target and data typed per
 * mode. Mode 0 posts a rating read from a rating bar, or sends an unauthorized user to login. Mode
 * 1 opens a promotion URL through a PromotionPopupCallback's activity. Any other mode cancels a
 * download shown in a DownloadItemFragment. Each branch casts target and data to its own types, so
 * the constructor arguments must match the mode.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.controller.DownloadController;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.ui.DownloadItemFragment;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;

import java.io.Serializable;

public final class PopupActionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Untyped because each mode stores a different kind of object here; onClick casts it per mode.
     */
    public final Object target;
    public final AlertDialog dialog;
    public final Object data;

    public PopupActionClickListener(ContentViewActivity activity, RatingBar ratingBarPopup, AlertDialog alertDialog) {
        mode=0;
        this.target=activity;
        this.data =ratingBarPopup;
        this.dialog =alertDialog;
    }

    /**
     * Used for modes 1 and above: data is the URL string for mode 1 and a Download for any other
     * mode.
     */
    public PopupActionClickListener(Object target, AlertDialog dialog, Serializable url, int mode) {
        this.mode=mode;
        this.target =target;
        this.dialog =dialog;
        this.data =url;
    }

    @Override
    public final void onClick(View popupView) {
        AppCompatDialog alertDialog=dialog;
        Object activity=target;
        Object ratingBarPopup=data;

        switch (mode){
            case 0:
                // Truncated to int only to test for zero; for example, 0.5 stars becomes 0, shows
                // the toast and leaves the dialog open.
                int rate= (int) ((RatingBar) ratingBarPopup).getRating();
                if(rate==0){
                    ((ContentViewActivity) activity).showToast(R.string.rate_not_selected, Gravity.TOP);
                }else {
                    float ratedPoint=((RatingBar) ratingBarPopup).getRating();
                    // An unauthorized user goes to login and the dialog still closes, so no rating
                    // is posted.
                    if(! ((ContentViewActivity) activity).getPrefManager().isAuthorized())
                        LoginActivity.start(((ContentViewActivity) activity).getThis());
                    else {
                        ((ContentViewActivity) activity).showProgressBar();
                        ((ContentViewActivity)activity).userRateBar.setEnabled(false);
                        // The rate bar is disabled and a progress bar shown until
                        // RateSavedCallback handles the reply; the value sent is truncated, so 3.5
                        // stars posts 3.
                        Api.get().postRate(((ContentViewActivity) activity).content.getId(),
                                (int)ratedPoint)
                                .enqueue(new RateSavedCallback((ContentViewActivity) activity));
                    }
                    alertDialog.dismiss();
                }

                break;
            case 1:
                // The dialog closes and the click is reported even when the URL is empty, in which
                // case nothing is opened.
                alertDialog.dismiss();
                Report.click("popup");
                String url=(String)ratingBarPopup;
                if(! TextUtils.isEmpty(url)){
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                    ((PromotionPopupCallback)activity).activity.startActivity(intent);
                }
                break;
            default:
                alertDialog.dismiss();
                ((DownloadItemFragment)activity).setProgressVisible(true);
                Download download2=(Download) ratingBarPopup;
                // A completed download is logged as a delete and anything else as a cancel, giving
                // for example download_click_delete.
                String type = Status.COMPLETED.equals(download2.getStatus()) ? "delete" : "cancel";
                MyApp.get().send(new EventLog("download_click_"+type,((DownloadItemFragment)activity).getDownload().getContentId()));
                // Both cases go through the same cancel call, using the fragment's downloadId
                // rather than the Download passed in.
                DownloadController.get().cancel(((DownloadItemFragment)activity).downloadId);
                break;
        }
    }

}
