package com.dravabex.afarinak.afarinakapp.ui.settings;

import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

/**
 * The charge reply for PersonalInfoFragment: stores it as the user's charge and shows its
 * description in the subscription row.
 */
public final class ChargeCallback extends DefaultRetrofitCallback<Charge> {
    public final PersonalInfoFragment fragment;

    public ChargeCallback(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Charge charge) {
        PrefManager.get().setCharge(charge);
        synchronized (fragment) {
            if (charge != null && fragment.isAdded()) {
                fragment.chargeText.setText(UiUtils.persianDigits(charge.getDescription()));
            }
        }
    }
}
