package com.dravabex.afarinak.afarinakapp.ui.settings;

import android.content.DialogInterface;
import android.view.View;

/**
 * OK button of PersonalInfoFragment's edit dialog: runs the dialog's listener as a positive
 * click, then closes the dialog.
 */
public final class EditDialogOkClickListener implements View.OnClickListener {
    public final PersonalInfoFragment fragment;
    public final DialogInterface.OnClickListener listener;

    public EditDialogOkClickListener(PersonalInfoFragment fragment, DialogInterface.OnClickListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(fragment.dialog, DialogInterface.BUTTON_POSITIVE);
        }
        fragment.dialog.dismiss();
    }
}
