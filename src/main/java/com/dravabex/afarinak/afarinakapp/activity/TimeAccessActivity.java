/*
 * Unlocks temporary access with a parent code. onCreate generates a number with CodeGenerator,
 * displays the text ChildrenCodeChecker builds from it and routes the field's editor actions to
 * this activity. onOk accepts only a four-character entry whose numeric value equals the generated
 * number. On a match it reports success, calls MainController's startTempAccess and closes the
 * screen. An empty, wrong-length or wrong entry puts an error on the field and is reported. Back
 * leaves through MainActivity.startForExit.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseFormActivity;
import com.dravabex.afarinak.afarinakapp.controller.MainController;
import com.dravabex.afarinak.afarinakapp.ui.settings.ChildrenCodeChecker;
import com.dravabex.afarinak.afarinakapp.ui.settings.CodeGenerator;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.Report;

public class TimeAccessActivity extends BaseFormActivity {
    public EditText parentalEditText;
    /**
     * The raw number is kept for the comparison in onOk, while the screen shows only
     * ChildrenCodeChecker's text.
     */
    public int generatedCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parentalEditText = findViewById(R.id.time_access_activity_parental_edit_text);
        parentalEditText.setOnEditorActionListener(this);
        TextView generatedView = findViewById(R.id.time_access_activity_generated_code);

        CodeGenerator cg = new CodeGenerator();
        generatedCode = cg.getVal();
        ChildrenCodeChecker childrenCodeChecker = new ChildrenCodeChecker(generatedCode);
        generatedView.setText(childrenCodeChecker.getText());

        hideHomeButton();
    }

    @Override
    public int getChildContentViewId() {
        return  R.layout.content_time_access;
    }


    @Override
    public int getBtnCancelTextId () {
        return  R.string.time_access_activity_goodbye_button;
    }

    @Override
    public int getBtnOkTextId () {
        return  R.string.time_access_activity_enter_application_btn;
    }

    @Override
    public void onOk() {
        Log.d(getClass().getSimpleName(), "entered to the logic check for confirm button.");
        String parentalCodeStr = parentalEditText.getText().toString();

        // An empty entry is reported as Empty_Code; every other rejected entry is reported as
        // Incorrect_Code.
        if (parentalCodeStr.isEmpty()) {
            parentalEditText.setError(RemoteConfig.getRemoteString(R.string.time_access_activity_empty_code_ui_message));
            Report.parentalTimeAccess("Empty_Code");
        } else {
            // The length must be exactly 4. For example, "123" and "12345" are both rejected
            // before any parsing.
            if(parentalCodeStr.length() >= 4 && parentalCodeStr.length() <= 4) {
                // The values are compared as numbers, so leading zeros do not matter: with a
                // generated code of 42, the entry "0042" matches.
                if(generatedCode == Integer.valueOf(parentalCodeStr)) {
                    parentalEditText.setError(null);
                    Report.parentalTimeAccess("Correct_Code");
                    MainController.get().startTempAccess();
                    // The field's error is cleared and access is started before the screen closes.
                    finish();
                } else {
                    parentalEditText.setError(RemoteConfig.getRemoteString(R.string.time_access_activity_incorrect_code_ui_message));
                    Report.parentalTimeAccess("Incorrect_Code");
                }
            } else {
                parentalEditText.setError(RemoteConfig.getRemoteString(R.string.time_access_activity_incorrect_code_ui_message));
                Report.parentalTimeAccess("Incorrect_Code");
            }
        }
    }

    @Override
    public  void  goToTimeAccess(){

    }

    @Override
    public void onBackPressed() {
        // Back does not return to the screen underneath; it exits the app through MainActivity.
        MainActivity.startForExit(this);
    }
}
