package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.activity.ChargeActivity;
import com.dravabex.afarinak.afarinakapp.activity.MainActivity;
import com.dravabex.afarinak.afarinakapp.activity.SettingsActivity;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** App settings: the drawer's settings row; the player settings are for paid users only. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    private final AppDriver driver = new AppDriver();

    /** A paid user's default quality is stored and shown again; the version check answers. */
    @Test
    public void chosenQualityIsStoredAndShownAgain() throws Exception {
        JobFixtures.signUp("09125559021");
        JobFixtures.setPaidCharge("09125559021", "BANK", 1);
        MainActivity main = driver.openMain();
        SettingsActivity settings = driver.openFromDrawer(main, R.id.drawer_settings, SettingsActivity.class);
        assertEquals(View.GONE, settings.binding.premiumAfarinakBox.getVisibility());
        assertTrue(AppDriver.visibleTexts(settings).contains("You have the latest version"));

        settings.binding.qualityBox.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.quality_option720).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("720p", PrefManager.get().getQualityConfiguration());

        settings.binding.updateAppBox.performClick();
        driver.run(1000);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Afarinak 3.6.0.2", ((android.widget.TextView) dialog.findViewById(R.id.auto_bazaar_update_dialog_title)).getText().toString());
        dialog.dismiss();

        settings.finish();
        settings = driver.openFromDrawer(main, R.id.drawer_settings, SettingsActivity.class);
        assertEquals("720p", settings.binding.playQualitySelected.getText().toString());
    }

    /** Unpaid, the player settings show their lock and open nothing; buy leads to the charge page. */
    @Test
    public void playerSettingsAreLockedWhileUnpaid() throws Exception {
        JobFixtures.signUp("09125559022");
        SettingsActivity settings = driver.openFromDrawer(driver.openMain(), R.id.drawer_settings, SettingsActivity.class);
        assertEquals(View.VISIBLE, settings.binding.premiumAfarinakBox.getVisibility());
        assertEquals(View.VISIBLE, settings.binding.qualityDisable.getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        settings.binding.qualityBox.performClick();
        assertSame(before, ShadowDialog.getLatestDialog());

        settings.binding.btnBuyCharge.performClick();
        driver.runUntil(ChargeActivity.class, 3000);
    }
}
