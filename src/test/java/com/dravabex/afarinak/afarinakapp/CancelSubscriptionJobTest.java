package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Cancel a subscription: the drawer's cancel row, shown for an automatic charge, asks the server. */
@RunWith(RobolectricTestRunner.class)
public class CancelSubscriptionJobTest {

    private final AppDriver driver = new AppDriver();

    /** An automatic subscription's row asks, cancels on the server and shows the server's message. */
    @Test
    public void cancelRowShowsTheServersMessage() throws Exception {
        JobFixtures.signUp("09125559011");
        JobFixtures.setPaidCharge("09125559011", "AUTO", 2);
        MainActivity main = driver.openMain();
        View row = main.findViewById(R.id.drawer_subscription_cancel);
        assertEquals(View.VISIBLE, row.getVisibility());
        AppDriver.tapDrawerRow(main, R.id.drawer_subscription_cancel);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        driver.run(1500);
        assertTrue(AppDriver.visibleTexts(main).contains("The automatic renewal was cancelled."));
        assertEquals(View.GONE, row.getVisibility());
        assertEquals("BANK", JobFixtures.user("09125559011").getAsJsonObject("charge").get("state").getAsString());
    }

    /** A paid charge that does not renew by itself has nothing to cancel. */
    @Test
    public void cancelRowIsHiddenForAChargeThatRenewsByHand() throws Exception {
        JobFixtures.signUp("09125559012");
        JobFixtures.setPaidCharge("09125559012", "BANK", 2);
        MainActivity main = driver.openMain();
        assertEquals(View.GONE, main.findViewById(R.id.drawer_subscription_cancel).getVisibility());
    }
}
