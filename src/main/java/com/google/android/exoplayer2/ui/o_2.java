package com.google.android.exoplayer2.ui;

import android.content.DialogInterface;

import com.dravabex.afarinak.afarinakapp.model.UserProfile;
import com.dravabex.afarinak.afarinakapp.persiandatepicker.PersianDatePicker;
import com.dravabex.afarinak.afarinakapp.ui.settings.PersonalInfoFragment;

/**
 * OK of the birth-date edit dialog (kind 1, PersonalInfoFragment): sends the picked date as the
 * profile's birthday.
 */
public final class o_2 implements DialogInterface.OnClickListener {
    public final PersonalInfoFragment fragment;
    public final PersianDatePicker picker;
    public final int kind;

    public o_2(PersonalInfoFragment fragment, PersianDatePicker picker, int kind) {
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
