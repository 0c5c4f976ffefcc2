package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonObject;
import com.dravabex.afarinak.afarinakapp.activity.MainActivity;
import com.dravabex.afarinak.afarinakapp.activity.TimeAccessActivity;
import com.dravabex.afarinak.afarinakapp.activity.parental.ParentalCodeCheckActivity;
import com.dravabex.afarinak.afarinakapp.activity.parental.ParentalControlActivity;
import com.dravabex.afarinak.afarinakapp.controller.MainController;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parental control: limits set behind the code gate, stored, sent to the server and enforced. */
@RunWith(RobolectricTestRunner.class)
public class ParentalJobTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Press-and-hold on the button, the code typed back, age 7 and five minutes a day: stored,
     * sent, the catalogue asked for age 7 at most, the time counted down and, once used up, the
     * time access screen, whose code lets the child back in.
     */
    @Test
    public void limitsAreStoredSentAndTheTimeLimitOpensTimeAccess() throws Exception {
        JobFixtures.signUp("09125559031");
        MainActivity main = driver.openMain();
        assertTrue(AppDriver.visibleTexts(main).contains("Journey to the Mountain"));
        long now = SystemClock.uptimeMillis();
        main.fab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ParentalCodeCheckActivity gate = driver.runUntil(ParentalCodeCheckActivity.class, 4000);
        gate.codeEdit.setText(String.valueOf(gate.expectedCode));
        gate.findViewById(R.id.btn_ok).performClick();

        ParentalControlActivity control = driver.runUntil(ParentalControlActivity.class, 3000);
        control.ageSeekBar.setProgress(7);
        control.timeSeekBar.setProgress(1);
        control.okButton.performClick();
        main = driver.runUntil(MainActivity.class, 5000);
        driver.run(1500);
        assertEquals(7, PrefManager.get().getAgeLimit());
        assertEquals(1, PrefManager.get().getTimeLimit());
        JsonObject sent = JobFixtures.user("09125559031").getAsJsonObject("parental");
        assertEquals(7, sent.get("age").getAsInt());
        assertEquals(300, sent.get("time_limit").getAsInt());
        assertFalse(AppDriver.visibleTexts(main).contains("Journey to the Mountain"));

        int left = MainController.get().duration;
        driver.run(2100);
        assertTrue(MainController.get().duration < left);
        // The rest of the five minutes passes at once.
        MainController.get().updateDuration(1);
        TimeAccessActivity timeAccess = driver.runUntil(TimeAccessActivity.class, 4000);
        timeAccess.parentalEditText.setText(String.valueOf(timeAccess.generatedCode));
        timeAccess.findViewById(R.id.btn_ok).performClick();
        driver.run(1500);
        assertTrue(timeAccess.isFinishing());
        assertTrue(driver.current() instanceof MainActivity);
    }

    /** A code other than the one shown keeps the gate shut. */
    @Test
    public void wrongParentalCodeIsRefused() throws Exception {
        JobFixtures.signUp("09125559032");
        ParentalCodeCheckActivity gate = driver.openFromDrawer(driver.openMain(), R.id.drawer_parental_control, ParentalCodeCheckActivity.class);
        gate.codeEdit.setText(String.valueOf(gate.expectedCode == 9999 ? 1000 : gate.expectedCode + 1));
        gate.findViewById(R.id.btn_ok).performClick();
        driver.run(500);
        assertEquals("The code is wrong.", String.valueOf(gate.inputLayout.getError()));
        assertTrue(driver.current() instanceof ParentalCodeCheckActivity);
    }
}
