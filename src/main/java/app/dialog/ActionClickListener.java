/*
 * One click handler serves several unrelated buttons. The constructor stores a kind code and two
 * untyped objects, and onClick switches on the kind to cast those objects to the types that branch
 * expects and then run its action. The branches forward a dialog result, handle a microphone
 * permission prompt, open an update download, open an account deletion link, wrap a snackbar
 * action, open a promotion link and, for any other kind, log out. Callers must pair each kind with
 * matching target and payload types, because a mismatch only shows up as a ClassCastException when
 * the button is clicked.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.SearchActivity;
import com.dravabex.afarinak.afarinakapp.activity.SettingsActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseWebViewActivity;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.model.AppVersionUpdate;
import com.dravabex.afarinak.afarinakapp.model.Promotion;
import com.dravabex.afarinak.afarinakapp.ui.main.VitrinFragment;
import com.dravabex.afarinak.afarinakapp.ui.settings.PersonalInfoFragment;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.dravabex.afarinak.afarinakapp.utils.settingApp.DialogHelper;

import app.callback.LogoutCallback;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Second object, cast differently per kind: a dialog to dismiss in kinds 0, 1, 3 and the
     * default, or the data or inner listener the action needs in kinds 2, 4 and 5.
     */
    public final Object payload;
    /**
     * The host the action runs against (fragment, activity, snackbar or result listener), cast per
     * kind in onClick.
     */
    public final Object target;
    /**
     * Chooses the branch in onClick; 0 to 5 have their own cases and every other value falls to
     * the logout branch.
     */
    public final int kind;

    public ActionClickListener(int n10, Object object, Object object2) {
        this.kind = n10;
        this.target = object;
        this.payload = object2;
    }

    @Override
    public final void onClick(View view) {
        Object object = this.payload;
        Object object2 = this.target;
        switch (this.kind) {
            // Any kind outside 0 to 5 lands here. The logout request is queued asynchronously with
            // a LogoutCallback built from the fragment and 1, and the dialog is dismissed at once
            // without waiting for the reply; a null dialog is allowed.
            default: {
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment)object2;
                Api.get().logout().enqueue(new LogoutCallback(personalInfoFragment, 1));
                AlertDialog alertDialog = (AlertDialog)object;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                return;
            }
            // The promotion URL is compared with three fixed store deep links for this app. For
            // each one, if the matching store package check fails, a web page or openPlayStore is
            // used instead, so the click still leads somewhere.
            case 5: {
                VitrinFragment vitrinFragment = (VitrinFragment)object2;
                Promotion promotion = (Promotion)object;
                if (promotion.getUrl().equals("myket://details?id=com.dravabex.afarinak.afarinakapp")) {
                    if (!vitrinFragment.isMyketPackageExist()) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse((String)"https://myket.ir/app/com.dravabex.afarinak.afarinakapp"));
                        vitrinFragment.startActivity(intent);
                    } else {
                        vitrinFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse((String)promotion.getUrl())));
                    }
                } else if (promotion.getUrl().equals("bazaar://details?id=com.dravabex.afarinak.afarinakapp")) {
                    if (!vitrinFragment.isBazzarPackageExist()) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse((String)"https://cafebazaar.ir/app/com.dravabex.afarinak.afarinakapp"));
                        vitrinFragment.startActivity(intent);
                    } else {
                        vitrinFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse((String)promotion.getUrl())));
                    }
                } else if (promotion.getUrl().equals("market://details?id=com.dravabex.afarinak.afarinakapp")) {
                    if (!vitrinFragment.isGooglePlayPackageExist()) {
                        vitrinFragment.openPlayStore();
                    } else {
                        // For this store link, a launch that throws even though the package exists
                        // also falls back to openPlayStore.
                        try {
                            vitrinFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse((String)promotion.getUrl())));
                        }
                        catch (Exception exception) {
                            vitrinFragment.openPlayStore();
                        }
                    }
                } else {
                    // Any other URL is opened as given; a launch that throws, for example when no
                    // app handles the link, is only printed.
                    try {
                        vitrinFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse((String)promotion.getUrl())));
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                // Reached after every branch above that does not throw, including when the last
                // branch's launch failed and was printed.
                Report.click("vitrin_promotion");
                return;
            }
            // Wraps another click listener: it runs with the same view first, then the snackbar it
            // belongs to is dismissed.
            case 4: {
                Snackbar snackbar = (Snackbar)object2;
                ((View.OnClickListener)object).onClick(view);
                snackbar.dismiss();
                return;
            }
            case 3: {
                BaseWebViewActivity baseWebViewActivity = (BaseWebViewActivity)object2;
                try {
                    // Logged before the link check, so the confirmation is recorded even when no
                    // deletion link is configured.
                    MyApp.get().send(new EventLog("popup_delete_account", "ok"));
                    // The remote link is read up to three times; a null or empty value skips the
                    // browser launch, but the dialog is still dismissed below.
                    if (RemoteConfig.getRemoteString(R.string.delete_account_link) != null && !RemoteConfig.getRemoteString(R.string.delete_account_link).isEmpty()) {
                        AlertDialog alertDialog = (AlertDialog)object;
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse((String)RemoteConfig.getRemoteString(R.string.delete_account_link)));
                        baseWebViewActivity.startActivity(intent);
                    }
                    // Reached in both outcomes, so the dialog closes even when no link is
                    // configured.
                    AlertDialog alertDialog = (AlertDialog)object;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 2: {
                AppVersionUpdate appVersionUpdate = (AppVersionUpdate)object;
                SettingsActivity settingsActivity = (SettingsActivity)object2;
                try {
                    // A launch that throws for the APK link is only printed; the activity's update
                    // dialog is still dismissed afterwards if it exists.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse((String)appVersionUpdate.getApkUrl()));
                    settingsActivity.startActivity(intent);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                AppCompatDialog updateDialog = settingsActivity.updateDialog;
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                return;
            }
            case 1: {
                SearchActivity searchActivity = (SearchActivity)object2;
                ((AlertDialog)object).dismiss();
                MyApp.get().send(new EventLog("popup_microphonePermission_ok"));
                // The user's consent is saved before the permission check, so it is stored even
                // when the permission is already granted.
                searchActivity.getPrefManager().saveVoicePermissionStatus(true);
                int n10 = ContextCompat.checkSelfPermission(searchActivity, (String)"android.permission.RECORD_AUDIO");
                // 0 is PackageManager.PERMISSION_GRANTED, so the system permission prompt only
                // launches when audio recording is not yet allowed.
                if (n10 == 0) return;
                searchActivity.permissionLauncher.launch("android.permission.RECORD_AUDIO");
                return;
            }
            case 0: {
                DialogHelper.OnDialogResultListener listener = (DialogHelper.OnDialogResultListener)object2;
                Dialog dialog = (Dialog)object;
                // The listener is optional and receives the dialog before it is dismissed; the
                // dialog itself must not be null.
                if (listener != null) {
                    listener.onResult(dialog);
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
