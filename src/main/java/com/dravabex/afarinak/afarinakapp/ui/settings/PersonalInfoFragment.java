/*
 * Shows the user's profile (name, gender, email, birth date, username and charge) and edits each
 * field in a dialog. onCreateView wires the rows and requests the profile; the static bindProfile
 * writes a UserProfile into the labels. Each row tap reaches onClick, which inflates a fresh edit
 * layout, prefills it from the current label text and passes it to showEditDialog with a
 * field-specific OK listener. sendProfile uploads an edited profile. The remote label text shown
 * for an empty field is how onClick tells that the field has no value.
 */
package com.dravabex.afarinak.afarinakapp.ui.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.ChargeActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.ChangePassActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.model.UserProfile;
import com.dravabex.afarinak.afarinakapp.persiandatepicker.PersianCalendar;
import com.dravabex.afarinak.afarinakapp.persiandatepicker.PersianDatePicker;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import java.util.Date;

import com.dravabex.afarinak.afarinakapp.RemoteConfigCallback2;
import app.callback.LogoutCallback;

/**
 * A single onClick serves every profile row and switches on the id of the view that was tapped.
 */
public class PersonalInfoFragment extends Fragment implements View.OnClickListener {


    public TextView nameText;
    public TextView genderText;
    public TextView emailText;
    public TextView birthText;
    public TextView usernameText;
    public TextView chargeText;
    public RelativeLayout chargeLayout;
    public MyTextView buyChargeText;
    /**
     * This holds the edit dialog most recently shown; each showEditDialog call replaces it.
     */
    public Dialog dialog;


    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = layoutInflater.inflate(R.layout.fragment_personal_info, container, false);

        birthText = rootView.findViewById(R.id.birth_text);
        nameText = rootView.findViewById(R.id.name_text);
        genderText = rootView.findViewById(R.id.gender_text);
        emailText = rootView.findViewById(R.id.email_text);
        usernameText = rootView.findViewById(R.id.username_text);
        chargeText = rootView.findViewById(R.id.charge_text);

        chargeLayout = rootView.findViewById(R.id.charge_linear_layout);

        buyChargeText = rootView.findViewById(R.id.txtBuyCharge);

        final Button exitButton = rootView.findViewById(R.id.profile_exit_button);
        final Button changePassButton = rootView.findViewById(R.id.profile_change_pass_button);

        // A disabled view delivers no clicks, so the charge row, whose id is the
        // charge_linear_layout case in onClick, stops opening ChargeActivity.
        if (RemoteConfig.getSettings().isSubscriptionDisabled()) {
            chargeLayout.setEnabled(false);
        }


        // Listeners go on each label's parent so the whole row is tappable. onClick matches the
        // parent ids (name_linear_layout and the others), so each parent must carry the id its
        // case expects, or the tap does nothing.
        View v = (View) nameText.getParent();
        v.setOnClickListener(this);

        View v2 = (View) emailText.getParent();
        v2.setOnClickListener(this);

        View v3 = (View) birthText.getParent();
        v3.setOnClickListener(this);

        View v4 = (View) genderText.getParent();
        v4.setOnClickListener(this);

        View v5 = (View) chargeText.getParent();
        v5.setOnClickListener(this);

        // The exit button goes to its own handler with code 0, not to onClick, which has no case
        // for it.
        exitButton.setOnClickListener(new RemoteConfigCallback2(this,0));
        changePassButton.setOnClickListener(this);

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            LinearLayout linearLayout = (LinearLayout) changePassButton.getParent();
            LinearLayout panel = rootView.findViewById(R.id.personal_panel);
        }

        Api.get().getProfile().enqueue(new LogoutCallback(this,0));

        return rootView;
    }


    /**
     * Builds the edit dialog around a caller-supplied layout and wraps the caller's OK listener in
     * EditDialogOkClickListener. Cancel is handled by a RemoteConfigCallback2 with code 1.
     */
    public final void showEditDialog(final int titleId, LinearLayout view, final DialogInterface.OnClickListener listener) {
        dialog = new Dialog(getContext(), R.style.CustomDialogEditProfile);
        dialog.setTitle(RemoteConfig.getRemoteString(titleId));
        dialog.setContentView(R.layout.custom_dialog_edit_profile);
        dialog.setCancelable(true);

        Window window;
        window = this.dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.edge);

        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        // Copying the current window attributes keeps everything except the width and height set
        // below. An orientation other than landscape or portrait keeps the copied size.
        windowParams.copyFrom(window.getAttributes());

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The width is a fraction of the screen width: half in landscape and 80% in portrait,
            // so a 1080-pixel-wide portrait screen gives 864.
            windowParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.50);
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            windowParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.80);
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        window.setAttributes(windowParams);

        dialog.show();

        TextView title;
        title = this.dialog.findViewById(R.id.txtTitle);
        title.setText(RemoteConfig.getRemoteString(titleId));

        LinearLayout myLinearLayout;
        myLinearLayout = this.dialog.findViewById(R.id.viewData);
        // addView throws IllegalStateException if the view already has a parent, which is why
        // onClick inflates a fresh layout with a null root on every tap.
        myLinearLayout.addView(view);
        myLinearLayout.setGravity(Gravity.CENTER);


        LinearLayout btn_bar;
        TextView buttonOk;
        TextView buttonCancel;

        btn_bar = this.dialog.findViewById(R.id.btn_bar);
        buttonOk = this.dialog.findViewById(R.id.btn_ok);
        buttonCancel = this.dialog.findViewById(R.id.btn_cancel);

        buttonOk.setOnClickListener(new EditDialogOkClickListener(this, listener));
        buttonCancel.setOnClickListener(new RemoteConfigCallback2(this,1));
    }

    /**
     * This is static and takes the fragment explicitly. It synchronizes on the fragment and does
     * nothing once the fragment is no longer attached to an activity, as when a response arrives
     * after the screen has closed.
     */
    public static void bindProfile(final PersonalInfoFragment personalInfoFragment, final UserProfile profile) {
        synchronized (personalInfoFragment) {
            if (!personalInfoFragment.isAdded()) {
                return;
            }

            // Empty fields show their remote label string as placeholder text; onClick compares
            // against that same string to start the editor empty.
            if (TextUtils.isEmpty(profile.getFirstName())) {
                personalInfoFragment.nameText.setText(RemoteConfig.getRemoteString(R.string.full_name));
            } else {
                personalInfoFragment.nameText.setText(profile.getFirstName());
            }

            if (TextUtils.isEmpty(profile.getEmail())) {
                personalInfoFragment.emailText.setText(RemoteConfig.getRemoteString(R.string.email));
            } else {
                personalInfoFragment.emailText.setText(profile.getEmail());
            }

            // Only "f" or "m", in either case, map to a gender; any other value, including null,
            // shows the gender label.
            if ("f".equalsIgnoreCase(profile.getGender())) {
                personalInfoFragment.genderText.setText(RemoteConfig.getRemoteString(R.string.girl));
            } else if ("m".equalsIgnoreCase(profile.getGender())) {
                personalInfoFragment.genderText.setText(RemoteConfig.getRemoteString(R.string.boy));
            } else {
                personalInfoFragment.genderText.setText(RemoteConfig.getRemoteString(R.string.gender));
            }

            Date date = profile.getBirthday();

            if (date == null) {
                personalInfoFragment.birthText.setText(RemoteConfig.getRemoteString(R.string.birth_date));
            } else {
                // The birth date is shown as a Persian short date with Persian digits, and the
                // birth case in onClick parses this text back.
                PersianCalendar calendar = new PersianCalendar(date.getTime());
                String shortDateForPrint = calendar.getPersianShortDate();
                personalInfoFragment.birthText.setText(UiUtils.persianDigits(shortDateForPrint));
            }

            // The username comes from stored preferences, not from the profile response.
            String userNumber = PrefManager.get().getUserNumber();
            userNumber = UiUtils.persianDigits(userNumber);

            personalInfoFragment.usernameText.setText(userNumber);

            personalInfoFragment.buyChargeText.setText(RemoteConfig.getRemoteString(R.string.buy_charge_user_profile));


        }
    }

    /**
     * The upload is enqueued with LogoutCallback code 2, while the profile load in onCreateView
     * uses code 0.
     */
    public final void sendProfile(UserProfile profile) {
        Api.get().setProfile(profile).enqueue(new LogoutCallback(this,2));
    }


    @Override
    public void onClick(View view) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // A null root leaves the inflated layout without a parent, so showEditDialog can attach
        // it. It contains an editor for every field, and each case makes only its own visible.
        final LinearLayout profileEditContent = (LinearLayout) layoutInflater.inflate(R.layout.content_profile_edit, null, false);


        switch (view.getId()) {
            case R.id.gender_linear_layout:
                View genderEdit = profileEditContent.findViewById(R.id.gender_edit);
                genderEdit.setVisibility(View.VISIBLE);
                RadioButton boyButton = profileEditContent.findViewById(R.id.gender_boy);
                RadioButton girlButton = profileEditContent.findViewById(R.id.gender_girl);

                boyButton.setText(RemoteConfig.getRemoteString(R.string.boy));
                girlButton.setText(RemoteConfig.getRemoteString(R.string.girl));

                // The current label decides which radio button is preselected; a placeholder label
                // leaves both unchecked.
                if (genderText.getText().equals(RemoteConfig.getRemoteString(R.string.boy)))
                    boyButton.setChecked(true);
                else if (genderText.getText().equals(RemoteConfig.getRemoteString(R.string.girl)))
                    girlButton.setChecked(true);

                showEditDialog(R.string.gender, profileEditContent, new GenderDialogOkListener(this, boyButton, girlButton));

                break;
            case R.id.name_linear_layout:
                EditText nameEdit = profileEditContent.findViewById(R.id.name_edit);
                nameEdit.setVisibility(View.VISIBLE);
                String text = nameText.getText().toString();
                // The placeholder label is cleared so the editor opens empty, and the cursor is
                // placed at the end of the text.
                if (text.equals(RemoteConfig.getRemoteString(R.string.full_name))) {
                    text = "";
                }
                nameEdit.setText(text);
                nameEdit.setSelection(text.length());
                showEditDialog(R.string.full_name, profileEditContent, new ProfileTextDialogOkListener(this, nameEdit,0));

                break;

            case R.id.email_linear_layout:
                EditText emailEdit = profileEditContent.findViewById(R.id.email_edit);
                emailEdit.setVisibility(View.VISIBLE);
                String email = emailText.getText().toString();
                if (email.equals(RemoteConfig.getRemoteString(R.string.email))) {
                    email = "";
                }
                emailEdit.setText(email);
                emailEdit.setSelection(email.length());

                showEditDialog(R.string.email, profileEditContent, new ProfileTextDialogOkListener(this, emailEdit,1));


                break;

            case R.id.birth_linear_layout:
                // The picker starts at today unless the label already holds a date.
                PersianCalendar persianCalendar = new PersianCalendar();
                persianCalendar.setTime(new Date());

                String birth = birthText.getText().toString();
                if (!TextUtils.isEmpty(birth) && !birth.equals(RemoteConfig.getRemoteString(R.string.birth_date))) {
                    String[] val = birth.split("/");
                    // This expects three slash-separated numbers. Integer.parseInt accepts any
                    // Unicode decimal digit, so the Persian digits written by bindProfile parse.
                    // Text with fewer parts, or with non-digit characters, throws.
                    persianCalendar.setPersianDate(Integer.parseInt(val[0].trim()), Integer.parseInt(val[1].trim()), Integer.parseInt(val[2].trim()));
                }
                PersianDatePicker persianDatePicker = profileEditContent.findViewById(R.id.birth_date_edit);
                persianDatePicker.setVisibility(View.VISIBLE);
                // Years range from 1320 to the current Persian year, so no future year can be
                // picked.
                persianDatePicker.setYearRange(1320, (new PersianCalendar()).getPersianYear());
                persianDatePicker.setDisplayPersianDate(persianCalendar);

                showEditDialog(R.string.birth_date, profileEditContent, new BirthdayDialogOkListener(this, persianDatePicker,1));

                break;
            case R.id.charge_linear_layout:
                // The cast needs the host activity to be a BaseActivity; otherwise it throws
                // ClassCastException.
                ChargeActivity.start((BaseActivity) getActivity());


                break;
            case R.id.profile_change_pass_button:
                Intent intent = new Intent(getActivity(), ChangePassActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The charge is fetched on every resume, including the return from ChargeActivity, and
        // ChargeCallback receives this fragment.
        Api.get().getCharge().enqueue(new ChargeCallback(this));
    }
}
