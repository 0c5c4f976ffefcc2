/*
 * Keeps ProfileActivity's current screen mode in step with the selected page, and reports a screen
 * view each time the page changes. The tab strip itself is still updated by the superclass
 * listener.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.google.android.material.tabs.TabLayout;
import com.dravabex.afarinak.afarinakapp.utils.Report;

public final class ProfilePageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

    public final ProfileActivity activity;

    public ProfilePageChangeListener(ProfileActivity profileActivity, TabLayout tabLayout) {
        super(tabLayout);
        activity = profileActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        // The page position is stored as the screen mode before reporting, so the report sees the
        // newly selected page.
        activity.screenMode = position;
        Report.screenView(activity.getThis());

    }
}
