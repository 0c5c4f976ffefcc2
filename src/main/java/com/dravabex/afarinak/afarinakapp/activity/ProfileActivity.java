/*
 * Shows the signed-in user's profile as two tabs, orders and personal info, in a ViewPager tied to
 * a TabLayout. An unauthorized user is sent to LoginActivity. A result for request code 102 then
 * builds the tabs when it is OK and closes the screen otherwise. A configuration change restarts
 * the activity with the same intent. screenMode selects the screen name, and a
 * ProfilePageChangeListener gets this activity and the tab layout.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.ui.BaseFragmentPagerAdapter;
import com.dravabex.afarinak.afarinakapp.ui.settings.OrderFragment;
import com.dravabex.afarinak.afarinakapp.ui.settings.PersonalInfoFragment;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

public class ProfileActivity extends BaseActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public int screenMode;

    @Override
    public void onCreate(Bundle bundle) {
        // Set before super.onCreate, so the value is already defined while the base class runs its
        // creation code.
        screenMode = 1;
        super.onCreate(bundle);
        setContentView(R.layout.activity_profile);
        UiUtils.setupToolbar((BaseActivity) this, true);
        viewPager = findViewById(R.id.profile_viewpager);
        tabLayout = findViewById(R.id.profile_tabs);
        setToolbarTitle(RemoteConfig.getRemoteString(R.string.profile_activity_title));

        if (getPrefManager().isAuthorized()) {
            // The pager is built only for an authorized user. Otherwise it waits for the login
            // result in onActivityResult.
            setupViewPager();
        } else {
            LoginActivity.start(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                setupViewPager();
            } else
                finish();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Finishes this instance and starts a fresh one with the same intent, so the layout is
        // rebuilt.
        finish();
        startActivity(getIntent());
    }

    public final void setupViewPager() {
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new OrderFragment());
        adapter.addFragment(new PersonalInfoFragment());

        viewPager.setAdapter(adapter);
        // Index 1 is PersonalInfoFragment, the second fragment added, so the screen opens on
        // personal info.
        viewPager.setCurrentItem(1);
        // A limit of 2 keeps both pages alive while the user swipes between them.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(new ProfilePageChangeListener(this, tabLayout));

        // setupWithViewPager builds the tabs from the adapter, so the custom tab views must be set
        // after it or they would be replaced.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);


        UiUtils.setCustomView(tabLayout, 0, R.layout.activity_profile_tab, R.drawable.ic_profile_orders_tab, R.string.profile_payment_history);
        UiUtils.setCustomView(tabLayout, 1, R.layout.activity_profile_tab, R.drawable.ic_profile_info_tab, R.string.profile_user_info);
    }

    @Override
    public String getScreenName() {
        // A value of 0 gives "Order_List", and any other value gives "Profile".
        if (screenMode == 0)
            return "Order_List";
        else
            return "Profile";

    }
}
