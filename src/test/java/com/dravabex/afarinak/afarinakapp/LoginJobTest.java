package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dravabex.afarinak.afarinakapp.activity.MainActivity;
import com.dravabex.afarinak.afarinakapp.activity.ReceiveCodeActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.ChangePassActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.IntroActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginInfoActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginNewPasswordActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginPasswordActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseFormActivity;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Log in or register with a phone number, a one-time code and a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private AppDriver driver;
    private Application app;

    @Before
    public void setUp() {
        driver = new AppDriver();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void newNumberRegistersWithTheSentCodeAndLandsOnMainLoggedIn() throws IOException {
        driver.start(driver.launcherIntent());
        ok(driver.runUntil(IntroActivity.class, 10000));

        LoginActivity login = driver.runUntil(LoginActivity.class, 5000);
        type(login, R.id.phone_number, "09125550101");
        ok(login);

        ReceiveCodeActivity receive = driver.runUntil(ReceiveCodeActivity.class, 5000);
        type(receive, R.id.received_code, JobFixtures.lastCode("09125550101"));
        ok(receive);

        LoginInfoActivity info = driver.runUntil(LoginInfoActivity.class, 5000);
        type(info, R.id.full_login_insert_data_input_name, "Neda");
        type(info, R.id.input_password, "pass1234");
        ok(info);

        driver.runUntil(MainActivity.class, 10000);
        assertTrue(PrefManager.get().isAuthorized());
        assertEquals("09125550101", PrefManager.get().getUserNumber());
    }

    /** check_number "registered"; an empty or malformed number and a wrong password get the app's messages. */
    @Test
    public void registeredNumberLogsInAndChangesItsPasswordAfterTheMistakesItRefuses() {
        LoginActivity login = driver.start(LoginActivity.class);
        ok(login);
        assertEquals(text(R.string.phone_text_empty), login.phoneLayout.getError().toString());
        type(login, R.id.phone_number, "0912000000");
        ok(login);
        assertEquals(text(R.string.phone_text), login.phoneLayout.getError().toString());
        type(login, R.id.phone_number, "09120000001");
        ok(login);

        LoginPasswordActivity password = driver.runUntil(LoginPasswordActivity.class, 5000);
        type(password, R.id.input_password, "abcd1234");
        ok(password);
        awaitMessage(password, R.string.login_password_activity_on_response_wrong_password_ui_message);
        assertFalse(PrefManager.get().isAuthorized());
        type(password, R.id.input_password, "1234abcd");
        ok(password);
        await("the number page closes logged in", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        String token = PrefManager.get().getToken();

        ChangePassActivity change = changePassword("abcd1234", "1234abcd");
        awaitMessage(change, R.string.login_activity_wrong_password_ui_message);
        type(change, R.id.input_password_old, "1234abcd");
        ok(change);
        await("the new password is saved", change::isFinishing);
        assertNotEquals(token, PrefManager.get().getToken());
        assertTrue(PrefManager.get().isAuthorized());
    }

    /**
     * check_number "unset_password": an empty or wrong code is refused; the code of the SMS that
     * the user lets the app read (Play services' consent screen) confirms the number.
     */
    @Test
    public void knownNumberWithoutPasswordConfirmsTheConsentedSmsCodeThenSetsOne() throws IOException {
        LoginActivity login = driver.start(LoginActivity.class);
        type(login, R.id.phone_number, "09120000002");
        ok(login);

        ReceiveCodeActivity receive = driver.runUntil(ReceiveCodeActivity.class, 5000);
        ok(receive);
        assertEquals(text(R.string.code_text_empty), receive.codeInputLayout.getError().toString());
        String code = JobFixtures.lastCode("09120000002");
        type(receive, R.id.received_code, (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1));
        ok(receive);
        awaitMessage(receive, R.string.on_response_wrong_code_ui);
        Intent consent = new Intent("sms-user-consent");
        // Sent as Play services sends it, holding the retriever's send permission.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION);
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        driver.run(100);
        shadowOf(receive).receiveResult(consent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: " + code));

        LoginInfoActivity info = driver.runUntil(LoginInfoActivity.class, 5000);
        type(info, R.id.full_login_insert_data_input_name, "Reza");
        type(info, R.id.input_password, "reza1234");
        ok(info);
        await("the number page closes logged in", login::isFinishing);
        assertTrue(PrefManager.get().isAuthorized());
    }

    /** The resend row stays off through the countdown; at its end it sends a new code, which confirms the number. */
    @Test
    public void resendAfterTheCountdownSendsANewCodeThatConfirmsTheNumber() throws IOException {
        LoginActivity login = driver.start(LoginActivity.class);
        type(login, R.id.phone_number, "09125550102");
        ok(login);

        ReceiveCodeActivity receive = driver.runUntil(ReceiveCodeActivity.class, 5000);
        driver.run(100);
        assertFalse(receive.resendCodeLayout.isEnabled());
        String first = JobFixtures.lastCode("09125550102");
        // An interrupted countdown posts its remaining seconds at once.
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals("app.tasks.RunnableDispatcher")) thread.interrupt();
            }
        });
        await("the countdown ends", receive.resendCodeLayout::isEnabled);
        receive.resendCodeLayout.performClick();
        awaitMessage(receive, R.string.receive_code_activity_resend_success_ui_message);
        String second = JobFixtures.lastCode("09125550102");
        assertNotEquals(first, second);

        type(receive, R.id.received_code, second);
        ok(receive);
        driver.runUntil(LoginInfoActivity.class, 5000);
    }

    /** Forgot password: the code comes by SMS from the app's SMS number and fills itself in. */
    @Test
    public void forgottenPasswordIsResetWithTheCodeThatTheSmsBrings() throws IOException {
        LoginActivity login = driver.start(LoginActivity.class);
        type(login, R.id.phone_number, "09120000001");
        ok(login);
        driver.runUntil(LoginPasswordActivity.class, 5000).middleButton.performClick();

        driver.runUntil(ReceiveCodeActivity.class, 5000);
        shadowOf(app).grantPermissions("android.permission.BROADCAST_SMS");
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus",
                new Object[]{smsPdu(BuildConfig.SMS_NUMBERS[0], "Code: " + JobFixtures.lastCode("09120000001"))}));

        LoginNewPasswordActivity newPassword = driver.runUntil(LoginNewPasswordActivity.class, 5000);
        // The seed's password is set again, so the other tests' logins still hold.
        type(newPassword, R.id.input_password, "1234abcd");
        ok(newPassword);
        await("the number page closes logged in", login::isFinishing);
        assertTrue(PrefManager.get().isAuthorized());
    }

    /**
     * A 401 clears a stored token that the server no longer knows: while login is required (first
     * login not yet put off) the app restarts at the splash, which leads to the intro; otherwise
     * the app asks the user to log in.
     */
    @Test
    public void unauthorizedReplyClearsTheTokenAndRestartsOnlyWhenLoginIsRequired() {
        PrefManager.get().editor.putString("TOKEN", "no-longer-valid").apply();
        changePassword("1234abcd", "abcd1234");
        driver.runUntil(IntroActivity.class, 10000);
        assertFalse(PrefManager.get().isAuthorized());

        PrefManager.get().setFirstLogin();
        PrefManager.get().editor.putString("TOKEN", "no-longer-valid").apply();
        ChangePassActivity change = changePassword("1234abcd", "abcd1234");
        awaitMessage(change, R.string.you_should_login);
        assertFalse(PrefManager.get().isAuthorized());
    }

    private ChangePassActivity changePassword(String old, String fresh) {
        ChangePassActivity change = driver.start(ChangePassActivity.class);
        type(change, R.id.input_password_old, old);
        type(change, R.id.input_password, fresh);
        ok(change);
        return change;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void ok(BaseFormActivity activity) {
        activity.okButton.performClick();
    }

    private static String text(int id) {
        return RemoteConfig.getRemoteString(id);
    }

    private void awaitMessage(Activity activity, int id) {
        await("message " + text(id), () -> AppDriver.visibleTexts(activity).contains(text(id)));
    }

    private void await(String what, BooleanSupplier condition) {
        assertTrue(what, driver.runUntil(condition, 5000));
    }

    /** A GSM SMS-DELIVER PDU with UCS-2 text from the given number, as the radio hands it on. */
    private static byte[] smsPdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre address
        pdu.write(0x04); // SMS-DELIVER
        pdu.write(from.length());
        pdu.write(0x81);
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0x00); // protocol
        pdu.write(0x08); // UCS-2
        pdu.write(new byte[]{0x52, 0x10, 0x10, 0x21, 0, 0, 0}, 0, 7); // time stamp
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }
}
