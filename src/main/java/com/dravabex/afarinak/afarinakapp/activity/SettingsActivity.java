/*
 * Builds the settings screen: creation binds the layout, hides the orientation and language rows
 * when remote settings turn them off, fills each label from remote strings and each current choice
 * from PrefManager, and wires click listeners that carry an integer action code. Premium state
 * decides which rows get a disable overlay, and it is rechecked on every resume together with the
 * store auto-update state. A version check greys out the update row behind a shimmer while its
 * request runs. The update dialog is kept in updateDialog so that resume and destroy can dismiss
 * it.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.dialog.ActionClickListener;
import app.tasks.RunnableDispatcher;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseFormActivity;
import com.dravabex.afarinak.afarinakapp.databinding.ActivitySettingsBinding;
import com.dravabex.afarinak.afarinakapp.databinding.QualitySettingContentBinding;
import com.dravabex.afarinak.afarinakapp.model.AppVersionUpdate;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;
import com.dravabex.afarinak.afarinakapp.utils.settingApp.AutomaticBazaarUpdate;

public class SettingsActivity extends BaseFormActivity implements AutomaticBazaarUpdate.AutoUpdateCallback {
    /**
     * 00 is an octal literal, so the value is 0.
     */
    public static final int NO_REQUEST_CODE = 00;
    public ActivitySettingsBinding binding;
    public QualitySettingContentBinding qualityBinding;
    public AlertDialog updateDialog;
    public AppVersionUpdate appVersionUpdate;
    /**
     * Set by checkAppVersion; while it stays true, later calls to checkAppVersion return without
     * sending another request.
     */
    public boolean versionCheckInProgress = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding wraps a view that already exists instead of inflating a new one, so it has
        // to come after super.onCreate has put the settings layout in place.
        binding = ActivitySettingsBinding.bind(findViewById(R.id.setting_page));

        setToolbarTitle(RemoteConfig.getRemoteString(R.string.settings));
        setMainContentContainerGravity(Gravity.TOP);

        // Both branches set visibility explicitly, so the row follows the remote flag whatever the
        // XML default is.
        if (RemoteConfig.getSettings().isAppOrientationDisabled()) binding.orientationBox.setVisibility(View.GONE);
        else binding.orientationBox.setVisibility(View.VISIBLE);

        if (RemoteConfig.getSettings().isLanguageSettingDisabled()) binding.languageBox.setVisibility(View.GONE);
        else binding.languageBox.setVisibility(View.VISIBLE);

        updatePremiumViews();

        // The two listener classes read their codes separately, so code 4 on ButtonClickListener
        // is not the same action as code 4 on SettingsClickListener for the language row.
        binding.autoBazaarUpdateBox.setOnClickListener(new SettingsClickListener(this, 0));
        binding.updateAppBox.setOnClickListener(new ButtonClickListener(this, 4));
        binding.appOrientationTitle.setText(RemoteConfig.getRemoteString(R.string.app_orientation_title));
        binding.settingAppTitle.setText(RemoteConfig.getRemoteString(R.string.setting_app_title));
        binding.appOrientationDescription.setText(RemoteConfig.getRemoteString(R.string.app_orientation_description));
        binding.playQualityTitle.setText(RemoteConfig.getRemoteString(R.string.play_quality_title));
        binding.playQualityDescription.setText(RemoteConfig.getRemoteString(R.string.play_quality_description));
        binding.playLanguageTitle.setText(RemoteConfig.getRemoteString(R.string.play_language_title));
        binding.playLanguageDescription.setText(RemoteConfig.getRemoteString(R.string.play_language_description));
        binding.playSubtitleTitle.setText(RemoteConfig.getRemoteString(R.string.play_subtitle_title));
        binding.playSubtitleDescription.setText(RemoteConfig.getRemoteString(R.string.play_subtitle_description));
        binding.playSettingTitle.setText(RemoteConfig.getRemoteString(R.string.play_setting_title));
        binding.autoBazaarUpdateTitle.setText(RemoteConfig.getRemoteString(R.string.auto_bazaar_update_title));
        binding.autoBazaarUpdateDescription.setText(RemoteConfig.getRemoteString(R.string.auto_bazaar_update_description));
        binding.premiumNeedTitle.setText(RemoteConfig.getRemoteString(R.string.premium_need_title));
        binding.btnBuyCharge.setText(RemoteConfig.getRemoteString(R.string.buy_charge_user_profile));

        // Inflated with no parent, so it is not part of the screen here; it is a detached view
        // tree, and only its auto-quality option gets a listener, at the end of onCreate.
        qualityBinding = QualitySettingContentBinding.inflate(this.getLayoutInflater());
        binding.appOrientationSelected.setText(PrefManager.get().getOrientationConfiguration());

        binding.playQualitySelected.setText(PrefManager.get().getQualityConfiguration());
        binding.playLanguageSelected.setText(PrefManager.get().getLanguageConfiguration());
        binding.playSubtitleSelected.setText(PrefManager.get().getSubtitleConfiguration());

        //#### Update App ####
        checkAppVersion(false);
        // SettingsClickListener codes 3 to 8 select the quality, language, subtitle, orientation,
        // buy-charge and auto-quality actions in the order they are set below.
        binding.qualityBox.setOnClickListener(new SettingsClickListener(this, 3 ));

        binding.languageBox.setOnClickListener(new SettingsClickListener(this, 4 ));

        binding.subtitleBox.setOnClickListener(new SettingsClickListener(this, 5 ));

        binding.orientationBox.setOnClickListener(new SettingsClickListener(this, 6 ));

        binding.btnBuyCharge.setOnClickListener(new SettingsClickListener(this, 7 ));

        qualityBinding.autoQualityOption.setOnClickListener(new SettingsClickListener(this, 8 ));
    }

    /**
     * Premium mode hides the upsell box and sets the overlays to INVISIBLE, which keeps their
     * layout space. Otherwise all four views are shown. This runs from onCreate and again on every
     * onResume, so a purchase made on another screen shows up when the user comes back.
     */
    public final void updatePremiumViews(){
        if (UiUtils.isPremiumMode()){
            binding.premiumAfarinakBox.setVisibility(View.GONE);
            binding.qualityDisable.setVisibility(View.INVISIBLE);
            binding.languageDisable.setVisibility(View.INVISIBLE);
            binding.subtitleDisable.setVisibility(View.INVISIBLE);
        }
        else {
            binding.premiumAfarinakBox.setVisibility(View.VISIBLE);
            binding.qualityDisable.setVisibility(View.VISIBLE);
            binding.languageDisable.setVisibility(View.VISIBLE);
            binding.subtitleDisable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks a check as in progress first, so a second call returns at once. It then disables the
     * update row both as enabled and as clickable, swaps its description for a running shimmer,
     * and sends the version request. showLoading is passed on to AppVersionCallback unchanged.
     */
    public final void checkAppVersion(boolean showLoading) {
        if (versionCheckInProgress) return;
        versionCheckInProgress = true;

        binding.updateAppBox.setEnabled(false);
        binding.updateAppBox.setClickable(false);
        binding.textShimmer.setVisibility(View.VISIBLE);
        binding.textShimmer.startShimmer();
        binding.updateAppDescription.setVisibility(View.GONE);

        Api.get().getAppVersion().enqueue(new AppVersionCallback(this, showLoading));
    }

    /**
     * Static, so the activity is passed in and the dialog is stored back on it. The layout is
     * inflated with a null root, so its root layout params are not applied until the dialog adds
     * the view.
     */
    public static void showUpdateDialog(SettingsActivity activity, AppVersionUpdate appVersion) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_update_app, null, false);

        MyTextView title = layout.findViewById(R.id.auto_bazaar_update_dialog_title);
        MyTextView description1 = layout.findViewById(R.id.auto_bazaar_update_dialog_description_1);
        MyTextView description2 = layout.findViewById(R.id.auto_bazaar_update_dialog_description_2);
        Button btnOk = layout.findViewById(R.id.btn_ok);
        Button btnCancel = layout.findViewById(R.id.btn_cancel);

        // A server versionCode above 3602 counts as a major update: 3603 gives true and 3602 gives
        // false. The two branches set the same texts and buttons. Only the major branch gives the
        // OK button a listener, ActionClickListener with code 2.
        boolean isMajorUpdate = 3602 < appVersion.getVersionCode();

        // The second description line is hidden on both paths.
        description2.setVisibility(View.GONE);

        if (isMajorUpdate) {
            title.setText(appVersion.getShowTitle());
            description1.setText(appVersion.getDescription());
            setDialogButtons(appVersion.getCancelButtonText(), appVersion.getOkButtonText(), layout);
            btnOk.setOnClickListener(new ActionClickListener(2, activity, appVersion));
        } else {
            title.setText(appVersion.getShowTitle());
            description1.setText(appVersion.getDescription());
            setDialogButtons(appVersion.getCancelButtonText(), appVersion.getOkButtonText(), layout);
        }

        // Cancel sends code 1 and the close icon sends code 2, so the two can act differently.
        btnCancel.setOnClickListener(new SettingsClickListener(activity, 1));
        layout.findViewById(R.id.btn_close).setOnClickListener(new SettingsClickListener(activity, 2));

        // Showing a dialog for an activity that is finishing or destroyed can fail with a bad
        // window token. In that case the dialog is skipped and updateDialog keeps its earlier
        // value.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.updateDialog = new AlertDialog.Builder(activity, R.style.DefaultDialogStyle)
                    .setView(layout)
                    .create();
            activity.updateDialog.show();
        }
    }

    /**
     * A null or empty text removes the button with GONE; any other text shows the button with that
     * label. The buttons are looked up again in the layout, so the caller does not pass them in.
     */
    public static void setDialogButtons(String cancelText, String okText, LinearLayout layout) {
        Button btnOk = layout.findViewById(R.id.btn_ok);
        Button btnCancel = layout.findViewById(R.id.btn_cancel);

        if (cancelText != null && !cancelText.isEmpty()) {
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText(cancelText);
        } else {
            btnCancel.setVisibility(View.GONE);
        }

        if (okText != null && !okText.isEmpty()) {
            btnOk.setVisibility(View.VISIBLE);
            btnOk.setText(okText);
        } else {
            btnOk.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Closes any open update dialog on return, for example after leaving to the store, before
        // the premium and auto-update states are read again.
        if (updateDialog!=null && updateDialog.isShowing())
            updateDialog.dismiss();
        super.onResume();
        updatePremiumViews();
        // The activity is both the context and the callback, so the result comes back through
        // onAutoUpdateStateReceived or onError.
        AutomaticBazaarUpdate.checkBazaarAutoUpdateState(this, this);
    }

    @Override
    public void onError(String errorMessage) {
        Log.e("SettingsActivity", "AutoUpdate error: " + errorMessage);
        // runOnUiThread runs the dispatcher at once on the main thread and posts it from any other
        // thread. The value 24 selects which action RunnableDispatcher performs.
        runOnUiThread(new RunnableDispatcher(this, 24));
    }


    @Override
    public int getChildContentViewId() {
        return R.layout.activity_settings;
    }

    @Override
    public void onNoInternet() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 102 is handled. A cancelled result or an unauthorized user does
        // nothing. Otherwise the progress bar shows while the charge is fetched again, with
        // UpdateAppCallback using code 1.
        if (requestCode == 102) {
            if (resultCode == RESULT_OK && getPrefManager().isAuthorized()) {
                showProgressBar();
                Api.get().getCharge().enqueue(new UpdateAppCallback(this, 1));
            }
        }
    }

    @Override
    public void onLoading(Boolean isLoading) {
        // Loading hides the setting rows, the premium box and the update row. Finishing hides the
        // shimmer, shows the update description and makes all of those views visible. It does not
        // check premium mode or the remote flags, so premiumAfarinakBox and languageBox end up
        // visible until updatePremiumViews or onCreate logic sets them again.
        runOnUiThread(() -> {
            if (isLoading) {
                binding.qualityBox.setVisibility(View.GONE);
                binding.languageBox.setVisibility(View.GONE);
                binding.subtitleBox.setVisibility(View.GONE);
                binding.premiumAfarinakBox.setVisibility(View.GONE);
                binding.updateAppBox.setVisibility(View.GONE);
            } else {
                binding.textShimmer.setVisibility(View.GONE);
                binding.updateAppDescription.setVisibility(View.VISIBLE);
                binding.qualityBox.setVisibility(View.VISIBLE);
                binding.languageBox.setVisibility(View.VISIBLE);
                binding.subtitleBox.setVisibility(View.VISIBLE);
                binding.premiumAfarinakBox.setVisibility(View.VISIBLE);
                binding.updateAppBox.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onAutoUpdateStateReceived(boolean isInstalled) {
        runOnUiThread(() -> {
        });
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to a
        // destroyed activity.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        super.onDestroy();
    }
}
