package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dravabex.afarinak.afarinakapp.activity.MainActivity;
import com.dravabex.afarinak.afarinakapp.activity.ProfileActivity;
import com.dravabex.afarinak.afarinakapp.ui.settings.OrderFragment;
import com.dravabex.afarinak.afarinakapp.ui.settings.PersonalInfoFragment;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Profile and orders: the drawer's account row opens the profile, whose edits the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    private final AppDriver driver = new AppDriver();

    /** A name typed and a birthday picked on the Persian calendar come back from the server. */
    @Test
    public void profileEditIsSavedAndReadBack() throws Exception {
        JobFixtures.signUp("09125559001");
        MainActivity main = driver.openMain();
        ProfileActivity profile = openProfile(main);
        PersonalInfoFragment info = fragment(profile, PersonalInfoFragment.class);

        ((View) info.nameText.getParent()).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_edit)).setText("Mina");
        dialog.findViewById(R.id.btn_ok).performClick();
        driver.run(1000);

        ((View) info.birthText.getParent()).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.yearNumberPicker)).setValue(1394);
        ((NumberPicker) dialog.findViewById(R.id.monthNumberPicker)).setValue(1);
        ((NumberPicker) dialog.findViewById(R.id.dayNumberPicker)).setValue(1);
        dialog.findViewById(R.id.btn_ok).performClick();
        driver.run(1000);

        profile.finish();
        driver.run(200);
        profile = openProfile(main);
        info = fragment(profile, PersonalInfoFragment.class);
        assertEquals("Mina", info.nameText.getText().toString());
        assertEquals("۱۳۹۴/۰۱/۰۱", info.birthText.getText().toString());
        assertEquals(View.VISIBLE, fragment(profile, OrderFragment.class).noItemLayout.getVisibility());
    }

    /** The email row's dialog shows only the email editor, and what is typed there is kept. */
    @Test
    public void editDialogShowsOnlyItsOwnEditor() throws Exception {
        JobFixtures.signUp("09125559003");
        ProfileActivity profile = openProfile(driver.openMain());
        PersonalInfoFragment info = fragment(profile, PersonalInfoFragment.class);

        ((View) info.emailText.getParent()).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.name_edit).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.gender_edit).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.birth_date_edit).getVisibility());
        ((EditText) dialog.findViewById(R.id.email_edit)).setText("mina@example.org");
        dialog.findViewById(R.id.btn_ok).performClick();
        driver.run(1000);
        assertEquals("mina@example.org", JobFixtures.user("09125559003").get("email").getAsString());
    }

    /** Log out, confirmed, forgets the token here and ends the session on the server. */
    @Test
    public void logoutClearsTheToken() throws Exception {
        JobFixtures.signUp("09125559002");
        String token = PrefManager.get().getToken();
        ProfileActivity profile = openProfile(driver.openMain());
        profile.findViewById(R.id.profile_exit_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.run(1000);
        assertNull(PrefManager.get().getToken());
        assertTrue(profile.isFinishing());
        assertFalse(JobFixtures.stored("tokens.json").has(token));
    }

    private ProfileActivity openProfile(MainActivity main) {
        return driver.openFromDrawer(main, R.id.drawer_account, ProfileActivity.class);
    }

    private static <T extends Fragment> T fragment(ProfileActivity profile, Class<T> type) {
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
