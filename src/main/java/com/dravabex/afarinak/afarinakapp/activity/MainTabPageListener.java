/*
 * Inherits the tab layout's page-change handling and overrides page selection. On selection it
 * records the page as MainActivity's screenIndex, reports a screen view and posts a
 * MainTabSelected event.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.google.android.material.tabs.TabLayout;
import com.dravabex.afarinak.afarinakapp.events.MainTabSelected;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import org.greenrobot.eventbus.EventBus;

public final class MainTabPageListener extends TabLayout.TabLayoutOnPageChangeListener {
    public final MainActivity activity;

    public MainTabPageListener(MainActivity activity, TabLayout tabLayout) {
        super(tabLayout);
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        MainActivity activity = this.activity;
        // Set before the report and the event so anything reading screenIndex during them sees the
        // new page.
        activity.screenIndex = position;
        Report.screenView(activity.getThis());
        EventBus.getDefault().post(new MainTabSelected(position));
    }
}
