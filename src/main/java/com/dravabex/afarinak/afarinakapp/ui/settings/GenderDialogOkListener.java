package com.dravabex.afarinak.afarinakapp.ui.settings;

import android.content.DialogInterface;
import android.widget.RadioButton;

import com.dravabex.afarinak.afarinakapp.model.UserProfile;

/**
 * OK of the gender edit dialog of PersonalInfoFragment: sends "m" or "f" for the checked button;
 * with neither checked nothing is sent.
 */
public final class GenderDialogOkListener implements DialogInterface.OnClickListener {
    public final PersonalInfoFragment fragment;
    public final RadioButton boyButton;
    public final RadioButton girlButton;

    public GenderDialogOkListener(PersonalInfoFragment fragment, RadioButton boyButton, RadioButton girlButton) {
        this.fragment = fragment;
        this.boyButton = boyButton;
        this.girlButton = girlButton;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!boyButton.isChecked() && !girlButton.isChecked()) {
            return;
        }
        UserProfile profile = new UserProfile();
        profile.setGender(boyButton.isChecked() ? "m" : "f");
        fragment.sendProfile(profile);
    }
}
