/*
 * Dispatches clicks on SettingsActivity rows by an action code fixed at construction. Codes 3, 4,
 * 5 and 6 open the quality, language, subtitle and orientation dialogs, each with a new
 * SettingsSelectionListener that writes the choice back to the activity. Code 7 opens charging or
 * login, and 0 walks the Bazaar auto-update checks. Codes 1 and 2 close the update dialog, and 8
 * or any unlisted code selects automatic quality.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.activity.payment.BazaarProductItemActivity;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;
import com.dravabex.afarinak.afarinakapp.utils.settingApp.AutomaticBazaarUpdate;
import com.dravabex.afarinak.afarinakapp.utils.settingApp.DialogHelper;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingsActivity activity = this.activity;
        switch (action) {
            case 0:
                // Each failed check shows its own toast: no Bazaar package, a Bazaar that does not
                // support auto-update, or auto-update already enabled. Only when all three checks
                // pass does handleAutoUpdateClick run.
                if (new BazaarProductItemActivity().isBazaarPackageExist(activity)) {
                    if (AutomaticBazaarUpdate.isBazaarSupportsAutoUpdate(activity)) {
                        if (!PrefManager.get().isAutomaticBazaarUpdateEnable()) {
                            AutomaticBazaarUpdate.handleAutoUpdateClick(activity, activity);
                        } else {
                            activity.showToast(RemoteConfig.getRemoteString(R.string.auto_bazaar_update_is_enable_text));
                        }
                    } else {
                        activity.showToast(RemoteConfig.getRemoteString(R.string.bazaar_is_not_update));
                    }
                } else {
                    activity.showToast(RemoteConfig.getRemoteString(R.string.bazaar_not_exist));
                }

                break;
            case 7:
                // Charging needs an authorized user; otherwise LoginActivity starts instead.
                if (activity.getPrefManager().isAuthorized()) {
                    activity.startActivity(ChargeActivity.class, false, true);
                } else {
                    LoginActivity.start(activity.getThis(), false);
                }
                break;
            case 6:
                DialogHelper.showorientationSettingDialog(activity, R.string.app_orientation_title, new SettingsSelectionListener(activity));
                break;
            case 3:
                // Outside premium mode, codes 3, 4 and 5 do nothing and show no message.
                if (UiUtils.isPremiumMode()) {
                    DialogHelper.showQualitySettingDialog(activity, R.string.play_quality_title, new SettingsSelectionListener(activity));
                }
                break;
            case 4:
                if (UiUtils.isPremiumMode()) {
                    DialogHelper.showLanguageSettingDialog(activity, R.string.play_language_title, new SettingsSelectionListener(activity));
                }
                break;
            case 5:
                if (UiUtils.isPremiumMode()) {
                    DialogHelper.showSubtitleSettingDialog(activity, R.string.play_subtitle_title, new SettingsSelectionListener(activity));
                }
                break;
            case 1:
                // The update dialog field can be null, so it is dismissed only when set.
                if (activity.updateDialog != null) {
                    activity.updateDialog.dismiss();
                }
                break;
            case 2:
                if (activity.updateDialog != null) {
                    activity.updateDialog.dismiss();
                }
                break;
            // default sits on case 8, so an unknown code such as 9 also marks automatic quality as
            // selected.
            default:
            case 8:
                activity.qualityBinding.autoQuality.setSelected(true);
                break;
        }
    }
}
