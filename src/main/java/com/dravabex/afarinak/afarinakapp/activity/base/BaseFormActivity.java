/*
 * Base class for form screens. onCreate inflates the shared activity_base_form frame, caches its
 * views, and inflates the subclass layout from getChildContentViewId into contentContainer. It
 * then wires the OK, cancel, middle, resend and error-state controls to DialogButtonClickListener
 * instances, each built with a different integer code. Subclasses respond through the onOk,
 * onMiddle, onCancel and onRetryClick hooks, set button labels through getBtnOkTextId and
 * getBtnCancelTextId, and can block back navigation with backIsEnabled. showProgressBar and
 * hideProgressBar show or hide the loading indicator and disable or re-enable the buttons at the
 * same time.
 */
package com.dravabex.afarinak.afarinakapp.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

public abstract class BaseFormActivity extends BaseActivity implements TextView.OnEditorActionListener {

    /**
     * setChildContentView inflates subclass layouts into this container.
     */
    public LinearLayout contentContainer;

    public View progressBar;
    /**
     * These button fields stay null when neither the base layout nor the child layout has the id,
     * and every use checks for null.
     */
    public Button okButton;
    public Button cancelButton;
    public View middleButton;
    public View buttonBar;
    public View buttonGap;
    public RelativeLayout resendCodeLayout;
    /**
     * These two buttons are looked up without a null check, so activity_base_form must contain
     * them; onResume relies on this.
     */
    public Button goToDownloadsButton;
    public Button goToDownloadsServiceUnavailableButton;

    public ViewGroup topPanel;

    /**
     * Runs after BaseActivity has registered with EventBus, each time the screen becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        updatedMessage();
    }

    public void updatedMessage() {/* no-op*/}

    /**
     * Returning 0 keeps the layout's own label. A non-zero id is resolved through RemoteConfig in
     * onCreate.
     */
    public int getBtnCancelTextId() {
        return 0;
    }

    public int getBtnOkTextId() {
        return 0;
    }

    public abstract int getChildContentViewId();

    /**
     * Returns the text as a plain SpannableString with no spans attached.
     */
    public Spannable wrapInCustomFont(String language) {
        SpannableString spannableString = new SpannableString(language);
        return spannableString;
    }

    public void onOk() { /* no-op */ }
    public void onMiddle() { /* no-op */ }
    /**
     * Cancel goes through the same path as the back key, so backIsEnabled also guards it.
     */
    public void onCancel() {
        onBackPressed();
    }
    public void onRetryClick() { /* no-op */ }

    @Override
    public void onBackPressed() {
        if (backIsEnabled()) {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        supportFinishAfterTransition();
        onBackPressed();
        return true;
    }

    /**
     * Override to <b>disallow</b> back navigation.
     */
    public boolean backIsEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupAsEdgeToEdge();
        setContentView(R.layout.activity_base_form);
        progressBar = findViewById(R.id.main_progress);
        errorLayout = findViewById(R.id.error_layout);
        errorLayoutServiceUnavailable = findViewById(R.id.error_layout_service_unavailable);
        topPanel = findViewById(R.id.panel_top);
        contentContainer = findViewById(R.id.content_container);

        UiUtils.setupToolbar(this, backIsEnabled());

        setChildContentView(getChildContentViewId());

        okButton = findViewById(R.id.btn_ok);
        cancelButton = findViewById(R.id.btn_cancel);
        middleButton = findViewById(R.id.btn_middle);
        TextView txtResendCode = findViewById(R.id.txt_resend_code);
        resendCodeLayout = findViewById(R.id.relative_layout_resend_code);
        buttonBar = findViewById(R.id.btn_bar);
        buttonGap = findViewById(R.id.view_btn_gap);

        if (okButton != null) okButton.setOnClickListener(new DialogButtonClickListener(this, 0));
        if (cancelButton != null) cancelButton.setOnClickListener(new DialogButtonClickListener(this, 1));
        if (middleButton != null) middleButton.setOnClickListener(new DialogButtonClickListener(this, 2));
        if (resendCodeLayout != null) resendCodeLayout.setOnClickListener(new DialogButtonClickListener(this, 3));

        // The retry and service-unavailable controls are not null-checked, so activity_base_form
        // must include them.
        Button errorButtonRetry = findViewById(R.id.error_btn_retry);
        errorButtonRetry.setOnClickListener(new DialogButtonClickListener(this, 4));
        errorButtonRetry.setText(RemoteConfig.getRemoteString(R.string.btn_retry));

        goToDownloadsButton = findViewById(R.id.btn_go_downloads);
        goToDownloadsButton.setText(RemoteConfig.getRemoteString(R.string.error_msg_no_internet_connection_go_to_download));
        goToDownloadsButton.setOnClickListener(new DialogButtonClickListener(this, 5));

        Button errorButtonRetryServiceUnavailable = findViewById(R.id.error_btn_retry_service_unavailable);
        errorButtonRetryServiceUnavailable.setOnClickListener(new DialogButtonClickListener(this, 6));
        errorButtonRetryServiceUnavailable.setText(RemoteConfig.getRemoteString(R.string.error_msg_retry_service_unavailable));

        goToDownloadsServiceUnavailableButton = findViewById(R.id.btn_go_downloads_service_unavailable);
        goToDownloadsServiceUnavailableButton.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable_go_to_download));
        goToDownloadsServiceUnavailableButton.setOnClickListener(new DialogButtonClickListener(this, 7));

        MyTextView txtContactUsServiceUnavailable = findViewById(R.id.txt_contact_us_service_unavailable);
        MyTextView txtErrorMessage1 = findViewById(R.id.txtErrorMessage1);
        MyTextView txtErrorMessage2 = findViewById(R.id.txtErrorMessage2);


        // When focus lands on the container itself, the keyboard is closed.
        contentContainer.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                hideKeyboard(view);
            }
        });

        if (okButton != null && getBtnOkTextId() != 0) {
            okButton.setText(RemoteConfig.getRemoteString(getBtnOkTextId()));
        }

        if (cancelButton != null && getBtnCancelTextId() != 0) {
            cancelButton.setText(RemoteConfig.getRemoteString(getBtnCancelTextId()));

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (PrefManager.get().isAuthorized()) {
            goToDownloadsButton.setVisibility(View.VISIBLE);
            goToDownloadsServiceUnavailableButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int id, KeyEvent event) {
        boolean handled = false;

        if (id == EditorInfo.IME_ACTION_DONE) {
            onOk();
            handled = true;
        }
        return handled;
    }

    /**
     * Inflates resId and attaches it to contentContainer, so contentContainer must already be
     * assigned.
     */
    public void setChildContentView(int resId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(resId, contentContainer);
    }

    /**
     * Builds new FrameLayout params that copy only the width and height of the current ones, so
     * any margins are dropped, then centers the container vertically.
     */
    public void setMainContainerInCenter() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(contentContainer.getLayoutParams());
        params.gravity = Gravity.CENTER_VERTICAL;
        contentContainer.setLayoutParams(params);
    }

    /**
     * Keeps the existing params, margins included. They must be FrameLayout.LayoutParams or the
     * cast throws.
     */
    public void setMainContentContainerGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
        params.gravity = gravity;
        contentContainer.setLayoutParams(params);
    }

    /**
     * Only clickability changes; the enabled state is left as it is.
     */
    public void enableButtons(boolean b) {
        if (null != okButton) {
            okButton.setClickable(b);
        }
        if (null != cancelButton) {
            cancelButton.setClickable(b);
        }
        if (null != middleButton) {
            middleButton.setClickable(b);
        }
        if (null != resendCodeLayout) {
            resendCodeLayout.setClickable(b);
        }
    }

    /**
     * The buttons stay unclickable until hideProgressBar is called.
     */
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        enableButtons(false);
    }
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        enableButtons(true);
    }
}
