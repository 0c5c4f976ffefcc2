package com.dravabex.afarinak.afarinakapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.activity.parental.ParentalCodeCheckActivity;
import com.dravabex.afarinak.afarinakapp.activity.payment.GiftCodeActivity;

/**
 * App click listeners picked by kind: 5 the search icon submits the typed query (SearchActivity),
 * 8 the quality bar hides itself when tapped (VideoExoAd2Activity), 11 the OK button checks the
 * parental code (ParentalCodeCheckActivity), 17 the gift-code card opens GiftCodeActivity
 * (MyketProductsActivity).
 */
public final class ScreenActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScreenActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                SearchActivity activity = (SearchActivity) target;
                activity.submitQuery(activity.searchView.getQuery().toString());
                return;
            }
            case 8:
                view.setVisibility(View.GONE);
                return;
            case 11:
                ((ParentalCodeCheckActivity) target).onOk();
                return;
            default: {
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, GiftCodeActivity.class));
            }
        }
    }
}
