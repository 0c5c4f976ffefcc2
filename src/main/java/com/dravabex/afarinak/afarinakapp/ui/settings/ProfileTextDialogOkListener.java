package com.dravabex.afarinak.afarinakapp.ui.settings;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dravabex.afarinak.afarinakapp.model.UserProfile;

/**
 * OK of a text edit dialog of PersonalInfoFragment: sends the typed text as the profile's name
 * (kind 0) or email (any other kind).
 */
public final class ProfileTextDialogOkListener implements DialogInterface.OnClickListener {
    public final PersonalInfoFragment fragment;
    public final EditText editText;
    public final int kind;

    public ProfileTextDialogOkListener(PersonalInfoFragment fragment, EditText editText, int kind) {
        this.fragment = fragment;
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = editText.getText().toString().trim();
        UserProfile profile = new UserProfile();
        if (kind == 0) {
            profile.setFirstName(text);
        } else {
            profile.setEmail(text);
        }
        fragment.sendProfile(profile);
    }
}
