/*
 * Collects a verification code for the username passed in the launch intent and sends it to the
 * server for checking. A code can arrive three ways: typed and confirmed through onOk, broadcast
 * as an SmsCode event while the SmsBroadcastReceiver is registered between onStart and onStop, or
 * returned with request code 100 carrying the SMS text. The last two fill the field and call
 * verifyEnteredCode at once, and both record the code in usedCodes so the event path does not
 * submit it again. The back button ends the screen with Const.RESULT_BACK, and other activity
 * results are passed on to the caller that opened it through start.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.material.textfield.TextInputLayout;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.Const;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseFormActivity;
import com.dravabex.afarinak.afarinakapp.events.SmsCode;
import com.dravabex.afarinak.afarinakapp.receiver.SmsBroadcastReceiver;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import app.tasks.RunnableDispatcher;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveCodeActivity extends BaseFormActivity {

    public EditText codeEditText;
    public TextInputLayout codeInputLayout;
    public TextView resendCodeText;
    public RelativeLayout resendCodeLayout2;
    public SmsBroadcastReceiver smsReceiver;
    /**
     * Codes already filled in automatically. onSmsCodeReceived skips any code found here, so a
     * repeated SMS broadcast does not send a second verify request for the same value.
     */
    public final ArrayList<String> usedCodes = new ArrayList<>();

    /**
     * Opens this screen for a result with request code 101, sending the username, the method and
     * the launch time in epoch milliseconds as extras.
     */
    public static void start(BaseActivity activity, String username, String method) {
        activity.startActivityForResult(
                new Intent(activity, ReceiveCodeActivity.class)
                        .putExtra("username", username)
                        .putExtra("method", method)
                        .putExtra("date", new Date().getTime()),
                101);

        activity.animatePushLeft();
    }

    @Override
    public void onMiddle() {
        showProgressBar();

        // Asks for a new code. A method of not_registered in any letter case maps to register, and
        // any other value maps to forget, null included, since equalsIgnoreCase returns false for
        // null. Example: NOT_REGISTERED gives register, and forget_password gives forget.
        String methodType = "not_registered".equalsIgnoreCase(getIntentMethod()) ? "register" : "forget";
        Api.get().sendCode(getIntentUsername(), methodType).enqueue(new ResendCodeCallback(this));
    }

    @Override
    public void onOk() {
        Log.d("ReceiveCodeActivity", "Confirm");

        // Only emptiness is checked here. Any non-empty text, of any length or characters, goes to
        // the server, which decides whether it is right.
        if (!codeEditText.getText().toString().isEmpty()) {
            codeInputLayout.setErrorEnabled(false);
            Log.d("ReceiveCodeActivity", "code is validated");
            verifyEnteredCode();
        } else {
            // The error text is passed through wrapInCustomFont before it is shown, and focus
            // returns to the field so the user can type right away.
            codeInputLayout.setError(wrapInCustomFont(RemoteConfig.getRemoteString(R.string.code_text_empty)));
            requestFocus(codeEditText);
            Log.d("ReceiveCodeActivity", "code is not validated");
            showToast(R.string.receive_code_activity_invalid_code_ui_message);
        }
    }

    /**
     * Shared by the manual confirm and both automatic paths. It sends whatever the field holds at
     * call time, so callers must set the text first.
     */
    public final void verifyEnteredCode() {
        showProgressBar();

        Api.get().verifyCode(getIntentUsername(), codeEditText.getText().toString()).enqueue(new EnterCodeCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 100 carries the SMS body under SmsRetriever.EXTRA_SMS_MESSAGE. A result other
        // than RESULT_OK, or null data, leaves the field untouched.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                    // The empty alternative lets the pattern match the first six consecutive
                    // digits anywhere in the text, not only at its start. Example: for the text
                    // Code 482913 expires, find() succeeds and group(0) is 482913. A text with at
                    // most five digits in a row matches nothing, and nothing is verified.
                    Pattern compile = Pattern.compile("(|^)\\d{6}");
                    Matcher matcher = compile.matcher(message);
                    if (matcher.find()) {
                        codeEditText.setText(matcher.group(0));
                        // Recorded so that a later SmsCode event with the same code is ignored by
                        // onSmsCodeReceived.
                        usedCodes.add(matcher.group(0));
                        verifyEnteredCode();
                    }
                }
            }
        } else {
            // Any other request code is passed straight through as this screen's result, and the
            // screen closes.
            setResult(resultCode);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Report.editNumber(getIntentMethod(), getIntentUsername());
        // RESULT_BACK is returned after Report.editNumber, whenever the user goes back.
        setResult(Const.RESULT_BACK);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeEditText = findViewById(R.id.received_code);
        codeEditText.setOnEditorActionListener(this);

        if (codeEditText != null) {
            codeEditText.setGravity(Gravity.CENTER);
        }
        codeInputLayout = findViewById(R.id.receive_code_input_layout);
        resendCodeText = findViewById(R.id.txt_resend_code);
        resendCodeLayout2 = findViewById(R.id.relative_layout_resend_code);
        // Usernames that do not begin with 09 get a different title from remote config. All others
        // keep the title from the layout.
        if (!getIntentUsername().startsWith("09")) {
            TextView textView = findViewById(R.id.receive_code_title);
            textView.setText(RemoteConfig.getRemoteString(R.string.login_receive_code_main_content_bmc));
        }

        TextView txtPhoneUser = findViewById(R.id.txtPhoneUser);

        if (txtPhoneUser != null) {
            txtPhoneUser.setText(String.valueOf(getIntentUsername()));
        }

        // Runs on its own thread. The two getters below give it the resend views it works on.
        new Thread(new RunnableDispatcher(this, 22)).start();
        // A null sender lets the user-consent flow accept an SMS from any number.
        SmsRetriever.getClient(this).startSmsUserConsent(null);
    }

    /** The resend row that the countdown (RunnableDispatcher kind 22) disables. */
    public android.view.View getResendButton() {
        return resendCodeLayout2;
    }

    /** The resend text that the countdown greys out and fills with the seconds left. */
    public TextView getResendLabel() {
        return resendCodeText;
    }

    @Override
    public int getChildContentViewId() {
        return R.layout.content_receive_code;
    }

    @Override
    public void updatedMessage() {
        okButton.setText(RemoteConfig.getRemoteString(R.string.login_receive_code_confirm_button));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmsCodeReceived(SmsCode event) {
        String code = event.getCode();
        if (!TextUtils.isEmpty(code) && !usedCodes.contains(code)) {
            codeEditText.setText(code);
            usedCodes.add(code);
            verifyEnteredCode();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new receiver is created on each start, and onStop unregisters that same instance, so
        // registration stays balanced across stop and start cycles. Unregistering a receiver that
        // was never registered would throw.
        smsReceiver = new SmsBroadcastReceiver();
        smsReceiver.smsBroadcastReceiverListener = new SmsCodeReceiverListener(this);

        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);

        // The registration call depends on the API level. Android 13+ and Android 8+ pass the
        // exported flag; older versions register without it. Only the SMS retriever sender is accepted.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);
        } else this.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.unregisterReceiver(smsReceiver);
    }
}
