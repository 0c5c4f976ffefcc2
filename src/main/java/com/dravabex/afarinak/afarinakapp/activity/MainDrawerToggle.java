/*
 * Refreshes the user state on MainActivity each time the navigation drawer finishes opening. The
 * same string resource is used for both the open and close accessibility descriptions.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dravabex.afarinak.afarinakapp.R;

public final class MainDrawerToggle extends ActionBarDrawerToggle {

    public final MainActivity activity;

    public MainDrawerToggle(MainActivity activity, MainActivity host, DrawerLayout drawerLayout,Toolbar toolbar) {
        super(host, drawerLayout, toolbar, R.string.app_label, R.string.app_label);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The superclass call runs first so the toggle's own open-state handling is done before
        // the refresh.
        super.onDrawerOpened(drawerView);
        activity.refreshUserState();
    }

}
