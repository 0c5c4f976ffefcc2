/*
 * Screen for setting an age limit and a time limit with two seek bars, behind an on/off switch.
 * onCreate loads the saved limits and then calls enableControls or disableControls to style the
 * screen. Enabling restores the "old" limits saved by the last confirm. Disabling sets both bars
 * to zero and at once saves the zeros, uploads them when authorized and reports them. onOk saves
 * the bars as both the old and the current limits, uploads when authorized, reports, and goes back
 * to MainActivity. onProgressChanged rebuilds both labels whenever either bar moves.
 */
package com.dravabex.afarinak.afarinakapp.activity.parental;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.MainActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseFormActivity;
import com.dravabex.afarinak.afarinakapp.controller.MainController;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import java.util.Locale;

/**
 * use to show parental control
 *
 */
public class ParentalControlActivity extends BaseFormActivity implements SeekBar.OnSeekBarChangeListener {

    public MyTextView txtTitleMessage;
    public MyTextView txtTimeAccess;
    public TextView maxTime;
    public MyTextView txtAgeLimit;
    /**
     * Progress counts five-minute steps, so 12 steps make one hour; 0 means no time limit.
     */
    public AppCompatSeekBar timeSeekBar;
    public AppCompatButton okButton;
    /**
     * Progress is shown as a count of years; 0 means no age limit.
     */
    public AppCompatSeekBar ageSeekBar;
    public TextView maxAge;
    public MyTextView txtParentalControlSettingTitle;
    public TextView txtParentalSwitchDisabled;
    public TextView txtParentalSwitchEnabled;
    public Switch swParentalControlStatus;
    public LinearLayout linearLayoutParentalControl;

    /**
     * Back also opens MainActivity, so leaving this way lands on the main screen without running
     * onOk.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainActivity.start(this);
        finish();
    }

    @Override
    public int getBtnOkTextId() {
        return R.string.parental_control_confirm;
    }

    @Override
    public void onOk() {

        // The old limits are kept so enableControls can bring them back after the switch has been
        // turned off, because disabling resets the current limits to zero.
        getPrefManager().setOldAgeLimit(ageSeekBar.getProgress());
        getPrefManager().setOldTimeLimit(timeSeekBar.getProgress());

        getPrefManager().setAgeLimit(ageSeekBar.getProgress());
        // The time limit is stored through MainController, while the age limit goes straight to
        // PrefManager.
        MainController.get().setParentalTimeLimit(timeSeekBar.getProgress());
        // Only authorized users upload; the local values above are saved either way.
        if (getPrefManager().isAuthorized()) {
            uploadParentalLimits();
        }
        Report.parental(timeSeekBar.getProgress(), ageSeekBar.getProgress());
        MainActivity.start(this);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(RemoteConfig.getRemoteString(R.string.parental_control));

        maxAge = findViewById(R.id.maxAge);
        maxTime = findViewById(R.id.maxTime);
        timeSeekBar = findViewById(R.id.time_seekBar);
        ageSeekBar = findViewById(R.id.age_seekBar);

        // Landscape centers the content and portrait pins it to the top; any other orientation
        // value keeps the default layout.
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setMainContainerInCenter();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setMainContentContainerGravity(Gravity.TOP);
        }

        linearLayoutParentalControl = findViewById(R.id.linearLayoutParentalControl);
        txtParentalSwitchDisabled = findViewById(R.id.txtParentalSwitchDisabled);
        txtParentalSwitchEnabled = findViewById(R.id.txtParentalSwitchEnabled);
        swParentalControlStatus = findViewById(R.id.swParentalControlStatus);
        txtTitleMessage = findViewById(R.id.txtTitleMessageParentalControl);
        txtParentalControlSettingTitle = findViewById(R.id.txtParentalControlSettingTitle);
        txtAgeLimit = findViewById(R.id.txtAgeLimit);
        txtTimeAccess = findViewById(R.id.txtTimeLimit);
        // The ok button is looked up inside the parental layout, so the btn_ok found is the one in
        // that container.
        okButton = linearLayoutParentalControl.findViewById(R.id.btn_ok);

        // The listener is attached before setProgress, so the saved values already fill the
        // maxTime and maxAge labels. This works because both views and both bars were found above.
        timeSeekBar.setOnSeekBarChangeListener(this);
        timeSeekBar.setProgress(getPrefManager().getTimeLimit());

        ageSeekBar.setOnSeekBarChangeListener(this);
        ageSeekBar.setProgress(getPrefManager().getAgeLimit());

        txtParentalControlSettingTitle.setText(RemoteConfig.getRemoteString(R.string.parental_control_setting_title));
        txtParentalSwitchDisabled.setText(RemoteConfig.getRemoteString(R.string.parental_control_switch_status_disabled));
        txtParentalSwitchEnabled.setText(RemoteConfig.getRemoteString(R.string.parental_control_switch_status_enabled));

        // When both saved limits are zero, control counts as off. disableControls then also writes
        // the zeros back and, if authorized, uploads them.
        if (PrefManager.get().getAgeLimit() == 0 && PrefManager.get().getTimeLimit() == 0) {
            okButton.setEnabled(false);
            swParentalControlStatus.setChecked(false);
            disableControls();
        } else {
            okButton.setEnabled(true);
            swParentalControlStatus.setChecked(true);
            enableControls();
        }

        // By the time the click listener runs, the switch has already toggled, so isChecked is the
        // new state.
        swParentalControlStatus.setOnClickListener(view -> {
            if (!swParentalControlStatus.isChecked()) {
                disableControls();
            } else {
                enableControls();
            }
        });

        txtParentalSwitchDisabled.setOnClickListener(view -> {
            swParentalControlStatus.setChecked(false);
            disableControls();

        });

        txtParentalSwitchEnabled.setOnClickListener(view -> {
            swParentalControlStatus.setChecked(true);
            enableControls();
        });

    }

    /**
     * Method enableControls enables parental controls
     *
     */
    public final void enableControls() {

        int currentAge;
        // Restores the values saved by the last onOk rather than the current limits, which
        // disableControls may have set to zero.
        int currentTime = PrefManager.get().getOldTimeLimit();
        currentAge = PrefManager.get().getOldAgeLimit();

        okButton.setEnabled(true);
        okButton.setAlpha(1f);
        txtTitleMessage.setTextColor(getResources().getColor(R.color.gray));
        txtTimeAccess.setTextColor(getResources().getColor(R.color.gray));
        txtAgeLimit.setTextColor(getResources().getColor(R.color.gray));
        maxAge.setTextColor(getResources().getColor(R.color.gray));
        maxTime.setTextColor(getResources().getColor(R.color.gray));
        txtParentalSwitchEnabled.setTextColor(getResources().getColor(R.color.gray));
        txtParentalSwitchDisabled.setTextColor(getResources().getColor(R.color.disable_title_message_parental));
        ageSeekBar.setEnabled(true);
        timeSeekBar.setEnabled(true);

        int currVersion = Build.VERSION.SDK_INT;

        timeSeekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.seek_bar_bg_parental)));
        ageSeekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.seek_bar_bg_parental)));

        // Animated setProgress needs API 24 (N); older versions jump straight to the value.
        if (currVersion >= Build.VERSION_CODES.N) {
            ageSeekBar.setProgress(currentAge, true);
            timeSeekBar.setProgress(currentTime, true);

        } else {
            ageSeekBar.setProgress(currentAge);
            timeSeekBar.setProgress(currentTime);

        }
    }

    /**
     * Method disableControls disables parental controls
     *
     */
    public final void disableControls() {

        okButton.setEnabled(false);
        okButton.setAlpha(0.5f);
        txtTitleMessage.setTextColor(getResources().getColor(R.color.disable_title_message_parental));
        txtTimeAccess.setTextColor(getResources().getColor(R.color.disable_title_message_parental));
        txtAgeLimit.setTextColor(getResources().getColor(R.color.disable_title_message_parental));
        maxAge.setTextColor(getResources().getColor(R.color.disable_title_message_parental));
        maxTime.setTextColor(getResources().getColor(R.color.disable_title_message_parental));
        txtParentalSwitchEnabled.setTextColor(getResources().getColor(R.color.disable_title_message_parental));
        txtParentalSwitchDisabled.setTextColor(getResources().getColor(R.color.gray));
        ageSeekBar.setEnabled(false);
        timeSeekBar.setEnabled(false);

        int currVersion = Build.VERSION.SDK_INT;

        timeSeekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray_seekbar_parental)));
        ageSeekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray_seekbar_parental)));

        if (currVersion >= Build.VERSION_CODES.N) {
            // Zeroing the bars fires onProgressChanged, so the labels switch to their no-limit
            // text before the zeros are saved.
            ageSeekBar.setProgress(0, true);
            timeSeekBar.setProgress(0, true);

            // Turning control off takes effect immediately, without the ok button, which is
            // disabled here. The zeros are saved, passed to MainController, uploaded for
            // authorized users and reported.
            getPrefManager().setAgeLimit(ageSeekBar.getProgress());
            MainController.get().setParentalTimeLimit(timeSeekBar.getProgress());
            if (getPrefManager().isAuthorized()) {
                uploadParentalLimits();
            }
            Report.parental(timeSeekBar.getProgress(), ageSeekBar.getProgress());

        } else {

            // This branch saves the same way as the one above; the only difference is that the
            // bars move without animation.
            ageSeekBar.setProgress(0);
            timeSeekBar.setProgress(0);

            getPrefManager().setAgeLimit(ageSeekBar.getProgress());
            MainController.get().setParentalTimeLimit(timeSeekBar.getProgress());
            if (getPrefManager().isAuthorized()) {
                uploadParentalLimits();
            }
            Report.parental(timeSeekBar.getProgress(), ageSeekBar.getProgress());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String timeText;
        // Both labels are rebuilt from both bars whichever bar moved, so the seekBar argument is
        // not used.
        int val = timeSeekBar.getProgress();
        if (val == 0)
            timeText = RemoteConfig.getRemoteString(R.string.without_time_control);
        else
            try {
                // val / 12 gives hours and val % 12 * 5 gives minutes, joined with Persian hour
                // and minute words. For example, 14 shows 1 hour and 10 minutes, 12 shows 1 hour
                // with no minute part, and 7 shows 35 minutes. Each number goes through
                // UiUtils.persianDigits.
                timeText = val / 12 > 0 ? val % 12 * 5 > 0 ? UiUtils.persianDigits(String.format(Locale.getDefault(), "%d", val / 12)) + " ساعت و " + UiUtils.persianDigits(String.format(Locale.getDefault(), "%d", val % 12 * 5)) + " دقیقه" : UiUtils.persianDigits(String.format(Locale.getDefault(), "%d", val / 12)) + " ساعت " : UiUtils.persianDigits(String.format(Locale.getDefault(), "%d", val % 12 * 5)) + " دقیقه";
            } catch (Exception e) {
                e.printStackTrace();
                // If formatting fails, the label falls back to the no-time-limit text.
                timeText = RemoteConfig.getRemoteString(R.string.without_time_control);
            }
        maxTime.setText(timeText);

        String ageText;
        // Age 0 shows the no-age-limit text. Otherwise the count is put into the parental_year
        // remote string, and the result goes through persianDigits again.
        val = ageSeekBar.getProgress();
        if (val == 0)
            ageText = String.valueOf(RemoteConfig.getRemoteString(R.string.without_age_control));
        else
            ageText = UiUtils.persianDigits(RemoteConfig.getRemoteString(R.string.parental_year, UiUtils.persianDigits(String.valueOf(val))));
        maxAge.setText(ageText);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public int getChildContentViewId() {
        return R.layout.content_parental_control;
    }

    /**
     * Left empty, so calls to this hook from BaseFormActivity do nothing on this screen.
     */
    @Override
    public void goToTimeAccess() {
    }

    /**
     * Sends the current age and time limits to the server; each time step is five minutes (300 seconds).
     */
    public final void uploadParentalLimits() {
        int age = ageSeekBar.getProgress();
        int time = timeSeekBar.getProgress();

        // Worked example: progress 14 is sent as 4200 seconds, matching the 1 hour 10 minutes
        // label. enqueue runs the request asynchronously, and DefaultRetrofitCallback handles the
        // response.
        Api.get().putParental(age, String.valueOf(time * 300))
                .enqueue(new DefaultRetrofitCallback<>());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The activity finishes whenever it is restarted after being stopped, so returning to it
        // closes it.
        finish();
    }
}
