package com.dravabex.afarinak.afarinakapp.ui.settings;

import android.content.DialogInterface;

import com.dravabex.afarinak.afarinakapp.model.UserProfile;
import com.dravabex.afarinak.afarinakapp.persiandatepicker.PersianDatePicker;

/**
 * OK of the birth-date edit dialog (kind 1, PersonalInfoFragment): sends the picked date as the
 * profile's birthday.
 */
public final class BirthdayDialogOkListener implements DialogInterface.OnClickListener {
    public final PersonalInfoFragment fragment;
    public final PersianDatePicker picker;
    public final int kind;

    public BirthdayDialogOkListener(PersonalInfoFragment fragment, PersianDatePicker picker, int kind) {
        this.fragment = fragment;
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserProfile profile = new UserProfile();
        profile.setBirthday(picker.getDisplayDate());
        fragment.sendProfile(profile);
    }
}
