/*
 * Base class for the app's activities. It gives each subclass edge-to-edge window setup in
 * onCreate, toolbar wiring whenever a layout is set, and an EventBus registration that lasts from
 * onStart to onStop. It also has shared helpers for intent extras, hiding or showing the soft
 * keyboard, and starting other screens with an optional finish and slide animation. Most message
 * helpers first hide the keyboard and then show a CustomSnackbar with the shared gradient
 * background and a duration from RemoteConfig settings. A view binder fills the inflated snackbar
 * layout, with text taken from a raw string or from RemoteConfig by resource id.
 */
package com.dravabex.afarinak.afarinakapp.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.drasator.csbx.CustomSnackbar;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.MainActivity;
import com.dravabex.afarinak.afarinakapp.activity.TimeAccessActivity;
import com.dravabex.afarinak.afarinakapp.log.MyExceptionHandler;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Assigned by setContentView from R.id.toolbar. It stays null when the layout has no such
     * view, so getToolbar can return null.
     */
    private Toolbar toolbar;

    /**
     * This class never assigns the error views; subclasses look them up.
     */
    protected View errorLayout;
    protected View errorLayoutServiceUnavailable;

    public BaseActivity getThis() {
        return this;
    }

    public void animatePushLeft() {
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Each intent getter returns null when the launching intent lacks that extra.
     */
    public String getIntentCode() {
        return getIntent().getStringExtra("code");
    }
    public String getIntentUsername() {
        return getIntent().getStringExtra("username");
    }

    public String getIntentMethod() {
        return getIntent().getStringExtra("method");
    }

    public PrefManager getPrefManager() {
        return PrefManager.get();
    }

    /**
     * Builds a name from the class's simple name. Every "Activity" is removed, the rest is split
     * at word boundaries, and the parts are joined with underscores. The regex splits before a
     * capital that follows a non-capital, before a capital that starts a lowercase word (so an
     * acronym stays whole), and on underscores. For example TimeAccessActivity gives "TimeAccess"
     * and then "Time_Access", and HTMLPageActivity would give "HTML_Page".
     */
    public String getScreenName() {
        return TextUtils.join("_", getClass().getSimpleName()
                .replace("Activity", "")
                .split("(?<!(^|[A-Z]))(?=[A-Z])|(?<!^)(?=[A-Z][a-z])|_"));
    }

    /**
     * The default screen id is null; subclasses override this to supply one.
     */
    @Nullable
    public Integer getScreenId() {
        return null;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Opens TimeAccessActivity without finishing this one and without an animation.
     */
    public void goToTimeAccess() {
        Intent intent = new Intent(this, TimeAccessActivity.class);
        startActivity(intent);
    }

    /**
     * The current layout must contain R.id.afarinak_logo; otherwise findViewById returns null and
     * setVisibility throws.
     */
    public void hideHomeButton() {
        View view = findViewById(R.id.afarinak_logo);
        view.setVisibility(View.GONE);
    }

    /**
     * The view only supplies a window token, so any view attached to this window works.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Uses whichever view holds focus; if none does, nothing is hidden. Exceptions are printed and
     * swallowed, so a failed hide never stops the message from being shown.
     */
    public void hideKeyboardBeforeSnackBar() {
        try {

            View view = getCurrentFocus();

            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MyExceptionHandler.init runs before super.onCreate, so it is in place ahead of framework and
     * subclass setup. Edge-to-edge is applied before any content view is set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MyExceptionHandler.init();
        super.onCreate(savedInstanceState);
        setupAsEdgeToEdge();

    }

    /**
     * The toolbar's home/up item behaves like the back key; other items fall through to the
     * framework.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pairs with unregister in onStop, so the activity receives events only while started and is
     * not registered twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void ignored(MainActivity activity) { /* No-op */ }


    /**
     * The keyboard is forced visible only when the view actually takes focus.
     */
    public void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * After the layout is set, an R.id.toolbar view becomes the support action bar, and its
     * built-in title and subtitle are blanked and hidden. Titles then appear only through
     * setToolbarTitle. Layouts without a toolbar are left unchanged.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle("");
            actionBar.setSubtitle("");
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    // Like setTitle but sets main label from toolbar layout.
    public void setToolbarTitle(String title) {
        TextView tv = findViewById(R.id.toolbar_title);
        if (tv != null) {
            tv.setText(title);
        }
    }

    /**
     * Lets content draw behind the system bars and makes the status bar transparent. The insets
     * listener on the content root then pads the content so it stays clear of the navigation bar
     * and keyboard.
     */
    public void setupAsEdgeToEdge() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        View masterView = getWindow().getDecorView().findViewById(android.R.id.content);

        if (masterView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(masterView, new EdgeToEdgeInsetsListener(this));
        }
    }

    /**
     * Passes the message, action, snackbar, given activity and clickable word to
     * InfoBarTextBinder, which fills the custom layout.
     */
    public void showSnackBarWithClickableWord(Activity activity, String message, String clickableWord, Runnable action) {
        hideKeyboardBeforeSnackBar();

        CustomSnackbar snackbar = new CustomSnackbar(this);

        snackbar.drawable((GradientDrawable) ContextCompat.getDrawable(this, R.drawable.gradient_snack_bar_bg));
        snackbar.duration(RemoteConfig.getSettings().getDurationSnackBar());
        snackbar.customView(R.layout.custom_snack_bar_with_clickable_word);
        snackbar.withCustomView(new InfoBarTextBinder(
                message,
                action,
                snackbar,
                activity,
                clickableWord
        ));

        snackbar.show();
    }

    /**
     * Resolves the id through RemoteConfig and shows the result through the String snackbar
     * overload.
     */
    public void showToast(int messageId) {
        showToast(RemoteConfig.getRemoteString(messageId));
    }

    /**
     * RemoteTextSetter resolves the text when the snackbar view is bound, not here.
     */
    public void showToast(int messageId, int time) {
        hideKeyboardBeforeSnackBar();
        CustomSnackbar snackbar = new CustomSnackbar(this);

        snackbar.drawable((GradientDrawable) ContextCompat.getDrawable(this, R.drawable.gradient_snack_bar_bg));
        snackbar.duration(RemoteConfig.getSettings().getDurationSnackBar());
        snackbar.customView(R.layout.custom_snack_bar);
        final RemoteTextSetter textSetter = new RemoteTextSetter(messageId);
        snackbar.withCustomView(textSetter);

        snackbar.show();
    }

    /**
     * The snackbar is created on the given MainActivity's context, but the background drawable is
     * still loaded from this activity.
     */
    public void showToast(int messageId, MainActivity activity) {
        hideKeyboardBeforeSnackBar();

        CustomSnackbar snackbar = new CustomSnackbar(activity.getThis());

        snackbar.drawable((GradientDrawable) ContextCompat.getDrawable(this, R.drawable.gradient_snack_bar_bg));
        snackbar.duration(RemoteConfig.getSettings().getDurationSnackBar());
        snackbar.customView(R.layout.custom_snack_bar);
        final RemoteStringTextSetter textSetter = new RemoteStringTextSetter(messageId);
        snackbar.withCustomView(textSetter);

        snackbar.show();
    }

    /**
     * Unlike the other overloads, this shows a real long Toast using the toast_layout view at the
     * given gravity, and it does not hide the keyboard first.
     */
    public void showToast(String message, int gravity) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.setGravity(gravity, 0, 0);
        final LayoutInflater inflater = getLayoutInflater();
        final View toastView = inflater.inflate(R.layout.toast_layout, null, false);
        toast.setView(toastView);
        final TextView textView = toastView.findViewById(R.id.message);
        textView.setText(message);
        toast.show();
    }

    public void showToast(String message) {
        hideKeyboardBeforeSnackBar();

        CustomSnackbar snackbar = new CustomSnackbar(this);

        snackbar.drawable((GradientDrawable) ContextCompat.getDrawable(this, R.drawable.gradient_snack_bar_bg));
        snackbar.duration(RemoteConfig.getSettings().getDurationSnackBar());
        snackbar.customView(R.layout.custom_snack_bar);
        final StringTextSetter textSetter = new StringTextSetter(message);
        snackbar.withCustomView(textSetter);

        snackbar.show();
    }

    /**
     * MessageViewBinder receives both activities, the target class, the action message id and
     * text, and the snackbar, and fills the snackbar layout with them.
     */
    public void showToastWithAction(int messageId, BaseFormActivity activity, Class<? extends Activity> clickedItem, int actionMessageId, String actionMessageText) {
        hideKeyboardBeforeSnackBar();

        CustomSnackbar snackbar = new CustomSnackbar(this);

        snackbar.drawable((GradientDrawable) ContextCompat.getDrawable(this, R.drawable.gradient_snack_bar_bg));
        snackbar.duration(RemoteConfig.getSettings().getDurationSnackBar());
        snackbar.customView(R.layout.custom_snack_bar);
        final MessageViewBinder messageViewBinder = new MessageViewBinder(this, clickedItem, actionMessageId, snackbar, actionMessageText, activity, messageId);
        snackbar.withCustomView(messageViewBinder);

        snackbar.show();
    }



    /**
     * Passing NONE makes the four-argument overload use a plain startActivity.
     */
    public void startActivity(Intent intent, boolean finish, boolean animation) {
        startActivity(intent, finish, animation, NONE);

    }

    /**
     * A requestCode equal to NONE (0) always means a plain start, so a result request with code 0
     * cannot be made here. The animation call comes after start and finish so that it applies to
     * that transition. Example: (intent, true, true, 5) starts for result with code 5, finishes
     * this activity, then slides left.
     */
    public void startActivity(Intent intent, boolean finish, boolean animation, int requestCode) {
        if (requestCode == NONE) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
        if (finish) {
            finish();
        }
        if (animation) {
            animatePushLeft();
        }
    }

    /**
     * Builds an explicit intent for cls and starts it with no request code.
     */
    public void startActivity(Class<?> cls, boolean finish, boolean animation) {
        Intent intent = new Intent(this, cls);
        startActivity(intent, finish, animation);
    }

    private static final int NONE = 0;

    /**
     * The tab, category and content type a player was opened from, read by the player's retry.
     * No screen records them, so they are null.
     */
    public static String getTabFrom() {
        return null;
    }

    public static String getContentType() {
        return null;
    }

    public static String getCategorizedContentFrom() {
        return null;
    }
}
