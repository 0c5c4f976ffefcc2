package callbacks;

import android.content.Context;

import com.dravabex.afarinak.afarinakapp.activity.UpdateActivity;
import com.dravabex.afarinak.afarinakapp.controller.MainController;
import com.dravabex.afarinak.afarinakapp.model.VersionInfo;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import java.util.Calendar;

import retrofit2.Response;

/**
 * Answer to MainController's background version check: a version above this build's 3602 opens
 * UpdateActivity, which asks again and offers the update. Errors stay silent; the check runs again
 * in the next hour.
 */
public final class VersionInfoCallback extends DefaultRetrofitCallback<VersionInfo> {
    public final MainController controller;
    public final Context context;

    public VersionInfoCallback(MainController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void always() {
        controller.updateCheckInProgress = false;
        controller.lastUpdateCheck = Calendar.getInstance();
    }

    @Override
    public void onSuccess(VersionInfo versionInfo) {
        if (versionInfo != null && versionInfo.getVersionCode() > 3602) {
            UpdateActivity.start(context);
        }
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onOtherStatus(Response<VersionInfo> response) {
    }
}
