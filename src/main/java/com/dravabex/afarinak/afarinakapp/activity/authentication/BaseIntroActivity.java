/*
 * Base for the intro screens. It hides the toolbar and shows the top panel. It also handles the
 * return from the login screen: request code 102 closes the intro while login is still required
 * and otherwise opens the main screen, and other request codes go to the parent.
 */
package com.dravabex.afarinak.afarinakapp.activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravabex.afarinak.afarinakapp.activity.MainActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseFormActivity;
import com.dravabex.afarinak.afarinakapp.utils.BaseUtils;

public abstract class BaseIntroActivity extends BaseFormActivity{

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // login screen started by LoginActivity.start
            case 102:
                // If BaseUtils still reports login as required, the intro is closed rather than
                // moving on to the main screen.
                if (BaseUtils.isLoginRequired())
                    finish();
                else
                    MainActivity.start(this);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().setVisibility(View.GONE);
        this.topPanel.setVisibility(View.VISIBLE);
    }
}
