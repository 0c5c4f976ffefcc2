/*
 * Gate in front of ParentalControlActivity. It shows a text built from a generated number and asks
 * for a four-digit code equal to that number. onCreate creates the expected code, wires the
 * confirm button and the editor action, and sends users who are not authorized to LoginActivity.
 * onOk checks the entry, shows and reports an error in the input layout, or on a match opens the
 * control screen. onActivityResult closes this screen when request 102 returns anything but
 * RESULT_OK.
 */
package com.dravabex.afarinak.afarinakapp.activity.parental;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.ScreenActionClickListener;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseFormActivity;
import com.dravabex.afarinak.afarinakapp.ui.settings.ChildrenCodeChecker;
import com.dravabex.afarinak.afarinakapp.ui.settings.CodeGenerator;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.Report;

public class ParentalCodeCheckActivity extends BaseFormActivity {
    public static final int NO_CODE = 0;
    public EditText codeEdit;
    /**
     * Set once in each onCreate from a new CodeGenerator; onOk compares the typed number against
     * it.
     */
    public int expectedCode;
    public TextInputLayout inputLayout;

    @Override
    public int getBtnCancelTextId() {
        return R.string.code_check_back_btn;
    }

    @Override
    public int getBtnOkTextId() {
        return R.string.code_check_enter_parental_control_btn;
    }

    @Override
    public int getChildContentViewId() {
        return R.layout.content_parental_code_check;
    }

    @Override
    public void onOk() {
        Log.d(ParentalCodeCheckActivity.class.getSimpleName(), "entered to the logic check for confirm button.");
        Editable text = this.codeEdit.getText();
        String contents = text.toString();
        // An empty entry gets its own message before any parsing, because an empty string cannot
        // be turned into an integer.
        if (contents.isEmpty()) {
            this.inputLayout.setError(this.wrapInCustomFont(RemoteConfig.getRemoteString(R.string.time_access_activity_empty_code_ui_message)));
            Report.parentalCodeCheck("Empty_Code");
            return;
        }

        int length = contents.length();
        // Only exactly four characters are parsed. Shorter or longer input falls through to the
        // incorrect-code message below.
        if (length >= 4 && length <= 4) {
            // The two values are compared as numbers, so leading zeros don't matter: typing 0042
            // matches an expected code of 42.
            int inputCode = Integer.valueOf(contents).intValue();
            if (expectedCode == inputCode) {
                this.inputLayout.setError(null);
                Report.parentalCodeCheck("Correct_Code");
                startActivity(new Intent(getThis(), ParentalControlActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Finishing removes the code prompt, so it is not left under the control screen.
                finish();
            } else {
                this.inputLayout.setError(this.wrapInCustomFont(RemoteConfig.getRemoteString(R.string.time_access_activity_incorrect_code_ui_message)));
                Report.parentalCodeCheck("Incorrect_Code");
            }
            return;
        }

        this.inputLayout.setError(this.wrapInCustomFont(RemoteConfig.getRemoteString(R.string.time_access_activity_incorrect_code_ui_message)));
        Report.parentalCodeCheck("Incorrect_Code");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(RemoteConfig.getRemoteString(R.string.parental_control));
        this.codeEdit = findViewById(R.id.code_check_activity_parental_edit_text);
        final TextView generatedCodeView = findViewById(R.id.code_check_activity_generated_code);
        findViewById(R.id.btn_ok).setOnClickListener(new ScreenActionClickListener(this, 11));
        inputLayout = findViewById(R.id.code_check_input_layout);

        CodeGenerator codeGenerator = new CodeGenerator();
        expectedCode = codeGenerator.getVal();
        ChildrenCodeChecker codeChecker = new ChildrenCodeChecker(expectedCode);
        // The screen shows ChildrenCodeChecker's text for the code, not the raw number.
        String text = codeChecker.getText();
        generatedCodeView.setText(text);

        codeEdit.setOnEditorActionListener(this);

        // Login is started after the views are set up, and this screen stays open underneath it.
        if (!getPrefManager().isAuthorized()) {
            LoginActivity.start(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 102:
                // For request 102, any result other than RESULT_OK closes this screen; other
                // request codes go to the base class.
                if (resultCode != Activity.RESULT_OK) {
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
