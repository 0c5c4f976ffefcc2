/*
 * Runs the app's home screen: a navigation drawer whose rows are hidden or shown by remote
 * settings and all routed through one click handler, and a six-page pager of content fragments
 * that opens on its last page. onCreate looks up the views and stores them in public fields that
 * later methods such as updateDrawerHeader, refreshUserState, showPoints and the parental lock
 * helpers read, so those methods depend on onCreate having reached setContentView. On start and
 * resume the drawer header and user state are refreshed, and the charge is fetched asynchronously
 * when the user is authorized. A once-a-day promotion popup, an update popup, a
 * notification-permission prompt and a parental-lock floating button are also started from here,
 * each gated by remote settings or stored preferences.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Explode;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.activity.parental.ParentalCodeCheckActivity;
import com.dravabex.afarinak.afarinakapp.adapters.UpdateAppAdapter;
import com.dravabex.afarinak.afarinakapp.controller.MainController;
import com.dravabex.afarinak.afarinakapp.events.LoginStateChanged;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.log.model.EventParentalControlShowMessageFab;
import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.model.ChargeState;
import com.dravabex.afarinak.afarinakapp.model.DorsaCharge;
import com.dravabex.afarinak.afarinakapp.ui.BaseFragmentPagerAdapter;
import com.dravabex.afarinak.afarinakapp.ui.main.MovieFragment;
import com.dravabex.afarinak.afarinakapp.ui.main.VitrinFragment;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.user.RemoteSettings;
import com.dravabex.afarinak.afarinakapp.utils.BaseUtils;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.tasks.BackgroundTaskRunnable;

/**
 * Serves as the click listener for every direct child of the drawer list, so onClick below
 * receives all drawer row taps.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are null until onCreate finds them, so any method that uses them must run
     * after setContentView.
     */
    public DrawerLayout drawerLayout;
    public TextView usernameView;
    public TextView statusView;
    public TextView subscriptionText, pointsView;
    /**
     * Pager page index read by getScreenId and getScreenName; onCreate sets it to 5, the last
     * (vitrin) page, before super.onCreate.
     */
    public int screenIndex;
    public View subscriptionCancelRow;

    /**
     * Starts at the epoch so the first back press is always more than 3 seconds after it and shows
     * the exit hint instead of closing.
     */
    public Date lastBackPressDate = new Date(0);
    /**
     * May stay null; resetFabProgress checks for null before touching it.
     */
    public LockCountdownTimer fabProgressTimer;
    public FloatingActionButton fab;
    public ProgressBar fabProgressBar;
    public TextView parentalRepeatedClickText;
    public ConstraintLayout parentalLockLayout;
    public UpdateAppAdapter updateAppAdapter;
    /**
     * Set back to 0 in onResume whenever the parental fab option is enabled.
     */
    public int parentalClickCount = 0;

    /**
     * Clears the existing task so this activity becomes its only root; any exception from
     * launching is printed and swallowed.
     */
    public static void start(BaseActivity baseActivity) {
        try {
            baseActivity.startActivity(new Intent(baseActivity, MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK),
                    false, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the forced exit, then relaunches this activity in a cleared task with the EXIT
     * extra; onCreate sees that extra and finishes at once, which closes the app. The calling
     * activity is finished as well.
     */
    public static void startForExit(BaseActivity baseActivity) {
        Report.forceExit(baseActivity);

        baseActivity.startActivity(
                new Intent(baseActivity, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .putExtra("EXIT", true));
        baseActivity.finish();
    }

    /**
     * Clears the opened-from-splash flag first, so the onCreate branch that tests this flag won't
     * call it again until the flag is set once more. The request is queued only when the remote
     * option is on, and UpdateAppCallback handles the response.
     */
    public final void checkUpdatePopup() {
        try {
            PrefManager.get().setAppOpenedFromSplash(false);
            if (RemoteConfig.getSettings().getUpdateAppPopUpOptionEnabled()) {
                Api.get().getUpdateAppPopUp().enqueue(new UpdateAppCallback(this, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("ConstantConditions")
    public final void updateDrawerHeader() {
        // A null charge is treated as no subscription: the status text is empty and the header
        // gets the silver image.
        Charge charge = getPrefManager().getCharge();

        ImageView drawerImage = findViewById(R.id.drawer_top_image);


        // Guests have the cancel row hidden and get the plain subscription label; the username
        // view and header image are left as they are.
        if (!getPrefManager().isAuthorized()) {
            subscriptionCancelRow.setVisibility(View.GONE);
            subscriptionText.setText(RemoteConfig.getRemoteString(R.string.subscription_authorized));
        } else {
            usernameView.setVisibility(View.VISIBLE);
            usernameView.setText(UiUtils.persianDigits(getPrefManager().getUserNumber()));
            statusView.setText(UiUtils.persianDigits((charge == null) ? "" : charge.getDescription()));
            drawerImage.setImageResource(R.drawable.header_drawer_gold);

            boolean isAutomaticSubscription;
            // Cancellation is offered only for a charge in AUTO state whose activatedBy equals 2;
            // any other state or activator hides the cancel row.
            if (charge != null && ChargeState.AUTO.equals(charge.getState()) && charge.getActivatedBy() == 2)
                isAutomaticSubscription = true;
            else
                isAutomaticSubscription = false;

            // Example: an AUTO charge with activatedBy 2 that has not expired gives the extend
            // label, the gold image and a visible cancel row; with no charge you get the plain
            // label, the silver image and a hidden row.
            subscriptionText.setText(RemoteConfig.getRemoteString((charge != null) && !charge.isExpired() ? R.string.subscription_extend : R.string.subscription_authorized));
            // This overwrites the gold image set just above, so the header shows gold only while
            // an unexpired charge exists.
            drawerImage.setImageResource((charge == null || charge.isExpired()) ?
                    R.drawable.header_drawer_silver : R.drawable.header_drawer_gold);

            subscriptionCancelRow.setVisibility(isAutomaticSubscription ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public Integer getScreenId() {
        // Maps the pager index to the same ids passed to MovieFragment.newInstance in onCreate
        // (0→7, 1→6, 2→4, 3→3, 4→1); index 5, the vitrin page, and any other value return null.
        switch (screenIndex) {
            case 4:
                return 1;
            case 3:
                return 3;
            case 2:
                return 4;
            case 1:
                return 6;
            case 0:
                return 7;

        }
        return null;
    }

    @Override
    public String getScreenName() {
        // Uses the same index order as getScreenId; any index outside 0 to 4, including the
        // initial 5, falls through to "vitrin".
        switch (screenIndex) {
            case 4:
                return "animation";
            case 3:
                return "movie";
            case 2:
                return "series";
            case 1:
                return "sound";
            case 0:
                return "events";

        }
        return "vitrin";
    }

    public final void showPoints(String points) {
        // The text is written before the checks, so a null or empty value still passes through
        // persianDigits into the view.
        pointsView.setText(UiUtils.persianDigits(points));
        // Null and empty values never make the view visible, and nothing here hides it again;
        // onResume passes "" only to reset the text.
        if (points == null) return;
        try {
            if (points.equals("")) return;
            pointsView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity argument is used only to inflate and host the dialog; confirming finishes this
     * activity and then dismisses the dialog.
     */
    public final void showExitDialog(MainActivity activity) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.dialog_exit_app, null, false);
        Button ok = layout.findViewById(R.id.btn_ok);
        Button cancel = layout.findViewById(R.id.btn_cancel);
        TextView txt = layout.findViewById(R.id.ask_exit);
        txt.setText(RemoteConfig.getRemoteString(R.string.ask_exit_app));
        ok.setText(RemoteConfig.getRemoteString(R.string.yest));
        cancel.setText(RemoteConfig.getRemoteString(R.string.no));
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DefaultDialogStyle)
                .setView(layout)
                .show();
        cancel.setOnClickListener(v -> dialog.dismiss());
        cancel.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            finish();
            dialog.dismiss();

        });
    }

    public boolean isTablet(Context context) {
        // Masks the size bits of screenLayout; 4 is the platform's extra-large size value, so the
        // method returns true for large or extra-large screens.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    public final void showNotificationPermissionDialog() {
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_notification_permission, null, false);
        final Button confirmButton = layout.findViewById(R.id.btn_ok);
        final TextView txtNotificationPermission = layout.findViewById(R.id.notification_permission_title);
        final ImageView cancelButton = layout.findViewById(R.id.btn_cancel);

        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.DefaultDialogStyle)
                .setView(layout)
                .show();

        // The show event is logged as soon as the dialog is displayed, before the user answers.
        MyApp.get().send(new EventLog("popup_notifPermission_show"));

        final ImageView imageView = layout.findViewById(R.id.notification_permission_img);

        // The remote image loads only when its URL string is non-null; the bundled drawable serves
        // as both placeholder and error image.
        if (RemoteConfig.getRemoteString(R.string.notification_permission_image_url) != null)
            Glide.with(this)
                    .load(RemoteConfig.getRemoteString(R.string.notification_permission_image_url))
                    .error(R.drawable.ic_ask_update_app_image)
                    .placeholder(R.drawable.ic_ask_update_app_image)
                    .into(imageView);

        confirmButton.setText(RemoteConfig.getRemoteString(R.string.confirm_dialog));
        txtNotificationPermission.setText(RemoteConfig.getRemoteString(R.string.notification_permission_text));

        // Confirm is handled by MainDialogClickListener in mode 0; the close icon below only
        // dismisses the dialog.
        confirmButton.setOnClickListener(new MainDialogClickListener(this, dialog, 0));

        cancelButton.setOnClickListener(view -> dialog.dismiss());
    }

    public final ArrayList<String> pendingItems = new ArrayList<>();
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches the started state.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
            }
    );

    /**
     * Does nothing while no timer exists; otherwise the bar goes back to zero and the countdown is
     * cancelled.
     */
    public final void resetFabProgress() {
        if (fabProgressTimer != null) {
            fabProgressBar.setProgress(0);
            fabProgressTimer.cancel();
        }
    }

    /**
     * Called from onStart, onResume and the login event. Authorized users see the drawer user row
     * and trigger an asynchronous charge fetch through MainChargeCallback; guests get the row
     * hidden and the guest status text.
     */
    public final void refreshUserState() {
        final boolean isAuthorized = getPrefManager().isAuthorized();
        findViewById(R.id.drawer_user_row).setVisibility(isAuthorized ? View.VISIBLE : View.GONE);
        if (isAuthorized) Api.get().getCharge().enqueue(new MainChargeCallback(MainActivity.this));
        else statusView.setText(RemoteConfig.getRemoteString(R.string.guest));
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes priority: back closes it and never counts toward exiting.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Date now = new Date();
            // Exit needs two presses within 3 seconds. Example: a press at 10.0 s shows the hint
            // and stores the time; a press at 12.5 s is 2.5 s later and exits; a press at 13.5 s
            // instead is 3.5 s later, so it shows the hint again and restarts the window.
            if ((now.getTime() - lastBackPressDate.getTime()) / 1_000.0 > 3.0) {
                lastBackPressDate = now;
                showToast(R.string.exit_hint);
            } else {
                // A failure while recording the close or clearing the push id is printed and does
                // not stop finish() below.
                try {
                    MyApp.get().sendLastClose();
                    PrefManager.get().setPushNotificationID("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A view without an id (negative, as with View.NO_ID) falls back to its parent's id;
        // either the view or its parent must carry a resource id, or getResourceEntryName throws.
        if (id < 0) id = ((View) v.getParent()).getId();
        String viewName = getResources().getResourceEntryName(id);
        if (!TextUtils.isEmpty(viewName)) Report.click(viewName);
        // Ids with no case here fall through, but the drawer is still closed after the switch.
        switch (id) {
            case R.id.drawer_about_us:
                HtmlViewActivity.start(this, "aboutapp", false);
                break;
            case R.id.drawer_account:
                startActivity(ProfileActivity.class, false, true);
                break;
            case R.id.drawer_contact_us:
                HtmlViewActivity.start(this, "contactapp", false);
                break;
            case R.id.drawer_faq:
                HtmlViewActivity.start(this, "faqapp", false);
                break;
            case R.id.drawer_favorites:
                MovieListActivity.start(this, "FAVORITES");
                break;
            case R.id.drawer_header:
                if (getPrefManager().isAuthorized())
                    startActivity(ProfileActivity.class, false, true);
                else
                    LoginActivity.start(this, false);
                break;
            case R.id.drawer_subscription_cancel:
                LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_cancel_subscription, null, false);
                final Button confirmButton = layout.findViewById(R.id.btn_ok);
                final Button cancelButton = layout.findViewById(R.id.btn_cancel);
                confirmButton.setText(RemoteConfig.getRemoteString(R.string.yest));
                cancelButton.setText(RemoteConfig.getRemoteString(R.string.no));

                // The dialog is not cancelable, so it closes only through its two buttons; confirm
                // is handed the layout and both buttons so CancelSubscriptionClickListener can
                // work with them.
                AlertDialog dialog = new AlertDialog.Builder(this, R.style.DefaultDialogStyle)
                        .setView(layout)
                        .setCancelable(false)
                        .show();

                confirmButton.setOnClickListener(new CancelSubscriptionClickListener(this, layout, confirmButton, cancelButton, dialog));
                cancelButton.setOnClickListener(v1 -> dialog.dismiss());
                break;
            case R.id.drawer_subscription:
                ChargeActivity.start(this);
                break;
            case R.id.drawer_parental_control:
                startActivity(ParentalCodeCheckActivity.class, false, true);
                break;
            case R.id.drawer_exit:
                try {
                    showExitDialog(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.drawer_offline_gallery:
                startActivity(DownloadActivity.class, false, true);
                break;
            case R.id.drawer_visited_list:
                MovieListActivity.start(this, "VISITED");
                break;
            case R.id.drawer_privacy:
                HtmlViewActivity.start(this, "termsapp", false);
                break;
            case R.id.drawer_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.drawer_star:
                // These five rows open pages whose address or key comes from remote strings,
                // unlike the fixed keys used for about, contact, FAQ and privacy.
                HtmlViewActivity.start(this, RemoteConfig.getRemoteString(R.string.afarinak_link_star), false);
                break;
            case R.id.drawer_gift:
                HtmlViewActivity.start(this, RemoteConfig.getRemoteString(R.string.afarinak_link_gift), false);
                break;
            case R.id.drawer_flash:
                HtmlViewActivity.start(this, RemoteConfig.getRemoteString(R.string.afarinak_link_flash), false);
                break;
            case R.id.drawer_paper:
                HtmlViewActivity.start(this, RemoteConfig.getRemoteString(R.string.afarinak_link_paper), false);
                break;
            case R.id.drawer_pen:
                HtmlViewActivity.start(this, RemoteConfig.getRemoteString(R.string.afarinak_link_pen), false);
                break;
        }

        // Runs for every click, including ids not matched above.
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so any use of getScreenId or getScreenName during base setup
        // sees the vitrin page.
        screenIndex = 5;
        super.onCreate(savedInstanceState);

        // Sends the launch intent through the same handling as later intents. onNewIntent never
        // calls setIntent, so getIntent in onResume still returns this launch intent.
        onNewIntent(getIntent());
        // The EXIT extra from startForExit ends the activity before any layout is built.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
            return;
        }

        // When the splash screen takes over, setup stops here and none of the view fields are
        // assigned.
        if (SplashActivity.start(this)) return;

        setContentView(R.layout.main_main);

        // All three window transitions leave out the status bar, toolbar and navigation bar
        // backgrounds, so those stay still while content explodes in, slides out on return and
        // fades on exit.
        Transition enterExplode = new Explode();
        enterExplode.excludeTarget(android.R.id.statusBarBackground, true);
        enterExplode.excludeTarget(R.id.toolbar, true);
        enterExplode.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(enterExplode);

        Transition exitSlide = new Slide();
        exitSlide.excludeTarget(android.R.id.statusBarBackground, true);
        exitSlide.excludeTarget(R.id.toolbar, true);
        exitSlide.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setReturnTransition(exitSlide);

        Transition fade = new Fade();
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(R.id.toolbar, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setExitTransition(fade);

        drawerLayout = findViewById(R.id.drawer_layout);
        usernameView = findViewById(R.id.drawer_username);
        statusView = findViewById(R.id.drawer_status);
        pointsView = findViewById(R.id.drawer_points);
        LinearLayout infoBar = findViewById(R.id.info_bar);
        TextView infoText = findViewById(R.id.info_bar_text);
        // Mode 0 of BottomControllerClickListener handles taps on the points label.
        pointsView.setOnClickListener(new BottomControllerClickListener(0));

        ViewGroup drawerList = findViewById(R.id.drawer_list);
        // Only direct children of the drawer list get this listener; rows nested deeper are not
        // wired here.
        for (int i = 0; i < drawerList.getChildCount(); i++) drawerList.getChildAt(i).setOnClickListener(this);

        subscriptionText = findViewById(R.id.drawer_subscription).findViewById(R.id.drawer_menu_text);
        subscriptionCancelRow = findViewById(R.id.drawer_subscription_cancel);

        final RemoteSettings remoteSettings = RemoteConfig.getSettings();
        // Rows are only ever hidden here, never shown, so a row whose flag allows it keeps the
        // layout's visibility. Subscription is the one row hidden when its flag is true; the
        // others are hidden when theirs is false.
        if (remoteSettings.isSubscriptionDisabled()) findViewById(R.id.drawer_subscription).setVisibility(View.GONE);
        if (!remoteSettings.getAboutUsEnabled())     findViewById(R.id.drawer_about_us).setVisibility(View.GONE);
        if (!remoteSettings.getContactUsEnabled())   findViewById(R.id.drawer_contact_us).setVisibility(View.GONE);
        if (!remoteSettings.getFaqEnabled())         findViewById(R.id.drawer_faq).setVisibility(View.GONE);
        if (!remoteSettings.getFavoritesEnabled())   findViewById(R.id.drawer_favorites).setVisibility(View.GONE);
        if (!remoteSettings.getParentalEnabled())    findViewById(R.id.drawer_parental_control).setVisibility(View.GONE);
        if (!remoteSettings.getVisitedListEnabled()) findViewById(R.id.drawer_visited_list).setVisibility(View.GONE);
        if (!remoteSettings.getOfflineGalleryEnabled()) findViewById(R.id.drawer_offline_gallery).setVisibility(View.GONE);
        if (!remoteSettings.getExitEnabled())        findViewById(R.id.drawer_exit).setVisibility(View.GONE);
        if (!remoteSettings.getPrivacyEnabled())     findViewById(R.id.drawer_privacy).setVisibility(View.GONE);
        if (!remoteSettings.getStarEnabled())        findViewById(R.id.drawer_star).setVisibility(View.GONE);
        if (!remoteSettings.getGiftEnabled())        findViewById(R.id.drawer_gift).setVisibility(View.GONE);
        if (!remoteSettings.getPenEnabled())         findViewById(R.id.drawer_pen).setVisibility(View.GONE);
        if (!remoteSettings.getPaperEnabled())       findViewById(R.id.drawer_paper).setVisibility(View.GONE);
        if (!remoteSettings.getFlashEnabled())       findViewById(R.id.drawer_flash).setVisibility(View.GONE);
        if (!remoteSettings.getSettingInMenuEnabled()) findViewById(R.id.drawer_settings).setVisibility(View.GONE);

        ActionBarDrawerToggle toggle = new MainDrawerToggle(this, this, drawerLayout, getToolbar());
        drawerLayout.addDrawerListener(toggle);
        // syncState aligns the toolbar icon with the drawer's current open or closed state.
        toggle.syncState();

        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        fab = findViewById(R.id.fab);
        fabProgressBar = findViewById(R.id.fabProgress);
        parentalRepeatedClickText = findViewById(R.id.txtParentalRepeatedClick);
        parentalLockLayout = findViewById(R.id.constraintLayoutParentalLock);

        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
        // Page order must match the index mapping in getScreenId and getScreenName; each page gets
        // the shared fab, and vitrin comes last.
        pagerAdapter.addFragment(MovieFragment.newInstance(7, fab));
        pagerAdapter.addFragment(MovieFragment.newInstance(6, fab));
        pagerAdapter.addFragment(MovieFragment.newInstance(4, fab));
        pagerAdapter.addFragment(MovieFragment.newInstance(3, fab));
        pagerAdapter.addFragment(MovieFragment.newInstance(1, fab));
        pagerAdapter.addFragment(VitrinFragment.newInstance(fab));

        viewPager.setAdapter(pagerAdapter);
        // Opens on the last page, index 5, which matches the screenIndex set at the start of
        // onCreate.
        viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount()); //Preload all pages for the keep state of each fragment.
        viewPager.addOnPageChangeListener(new MainTabPageListener(this, tabLayout));
        // setupWithViewPager creates one tab per adapter page, so the custom tab views below can
        // only be set after this call.
        tabLayout.setupWithViewPager(viewPager);

        // Only the first two tabs use separate portrait label strings; the other four use the same
        // label in both orientations.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            UiUtils.setCustomView(tabLayout, 0, R.layout.activity_main_tab, R.drawable.ic_main_education_tab, R.string.education_portrait);
            UiUtils.setCustomView(tabLayout, 1, R.layout.activity_main_tab, R.drawable.ic_main_story_tab, R.string.story_portrait);
        } else {
            UiUtils.setCustomView(tabLayout, 0, R.layout.activity_main_tab, R.drawable.ic_main_education_tab, R.string.education);
            UiUtils.setCustomView(tabLayout, 1, R.layout.activity_main_tab, R.drawable.ic_main_story_tab, R.string.story);
        }
        UiUtils.setCustomView(tabLayout, 2, R.layout.activity_main_tab, R.drawable.ic_main_movie_tab, R.string.animation_and_serial);
        UiUtils.setCustomView(tabLayout, 3, R.layout.activity_main_tab, R.drawable.ic_main_anim_tab, R.string.movie);
        UiUtils.setCustomView(tabLayout, 4, R.layout.activity_main_tab, R.drawable.ic_main_cartoon_tab, R.string.animation);
        UiUtils.setCustomView(tabLayout, 5, R.layout.activity_main_tab, R.drawable.ic_main_vitrin_tab, R.string.vitrin);

        // The parental control behaviour on the fab is driven by these touch and hide-animation
        // listeners.
        fab.setOnTouchListener(new ParentalControlTouchListener(this));
        fab.addOnHideAnimationListener(new HideOnAnimationStartListener(this));

        // At most one promotion request per day: when the stored popup day differs from today's
        // day of year, promotions are fetched and the callback receives today's day. On the same
        // day, the update popup is checked instead, but only if the app was opened from the
        // splash.
        final int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (currentDay != getPrefManager().getPopupDay()) Api.get().getPromotions("APP_POPUP").enqueue(new PromotionPopupCallback(currentDay, this));
        else                                              if (PrefManager.get().getAppOpenedFromSplash()) checkUpdatePopup();

        if (BaseUtils.isDorsa()) {
            final DorsaCharge dorsaCharge = getPrefManager().getDorsaCharge();
            // A stored charge is synced to the server only in the isDorsa build and only when one
            // exists.
            if (dorsaCharge != null) Api.get().syncCharge(dorsaCharge).enqueue(new ModeRetrofitCallback(this, 6));
        }

        if (getPrefManager().isOpenNotificationPermissionDialog()) {

            // Only on API 33 and up, and only while notification permission is not granted. If a
            // rationale is due or the user never granted it, the guide dialog appears when
            // remotely enabled. Otherwise a toast is shown until the stored count reaches the
            // remote limit; with a limit of 3 and a count of 2, one more toast raises the count to
            // 3 and later launches show none.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS) && RemoteConfig.getSettings().getNotificationPermissionGuideDialogEnabled())
                    showNotificationPermissionDialog();
                else if (!getPrefManager().hasUserGrantedNotificationPermission()) {
                    if (RemoteConfig.getSettings().getNotificationPermissionGuideDialogEnabled())
                        showNotificationPermissionDialog();
                } else if (getPrefManager().getNotificationPermissionToastCount() < RemoteConfig.getSettings().getCountOfOpenNotificationPermissionToast()) {
                    showToast(RemoteConfig.getRemoteString(R.string.notification_disabled_message));
                    getPrefManager().setNotificationPermissionToastCount(getPrefManager().getNotificationPermissionToastCount() + 1);
                }
            }

            // The flag is cleared whatever branch ran above, so this check runs once each time the
            // flag is set.
            getPrefManager().saveNotificationPermissionDialogStatus(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // A missing search item throws here and is only printed, so the menu is still shown.
        try {
            MenuItem item = menu.findItem(R.id.search);
            item.setIcon(R.drawable.ic_search);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops temporary access and any running fab countdown so neither outlives the activity.
        MainController.get().stopTempAccess();
        resetFabProgress();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(LoginStateChanged loginStateChangedEvent) {
        refreshUserState();

        // Authorized users get an empty status text here, replacing any earlier description.
        statusView.setText(getPrefManager().isAuthorized() ? "" : RemoteConfig.getRemoteString(R.string.guest));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent is ignored; the notification check below is wrapped so that bad extras are
        // only printed.
        if (intent == null) return;
        try {
            if (intent.getAction() != null && intent.getExtras() != null && !intent.getExtras().isEmpty()
                    && intent.getAction().equals("NOTIFICATION_CLICK")) {
                intent.hasExtra("MESSAGE_RECEIVED");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not just search, opens the search screen.
        startActivity(new Intent(this, SearchActivity.class));
        return true;
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final ImageView drawerImage = findViewById(R.id.drawer_top_image);
        // Posts the task to the header image so it runs later on the main thread instead of inside
        // onPostCreate.
        drawerImage.post(new BackgroundTaskRunnable(23, this, drawerImage));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is refreshed on every resume, so changes to the charge or login made on other
        // screens show up when returning.
        updateDrawerHeader();
        showPoints("");
        refreshUserState();

        // Get pushNotificationId
        try {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().get("NOTIFICATION_PUSH_ID") != null) {

                    // The stored push id is cleared first and then set from the extra, so when the
                    // extra is present only the current notification's id is kept.
                    PrefManager.get().setPushNotificationID("");
                    getPrefManager().setPushNotificationID(getIntent().getExtras().get("NOTIFICATION_PUSH_ID").toString());
                    // The id is parsed as an int (for example "17" gives 17). A non-numeric id or
                    // a missing name throws and is printed, after the id has already been saved.
                    Report.sendPushOpenEvent(Integer.parseInt(getIntent().getExtras().get("NOTIFICATION_PUSH_ID").toString()), getIntent().getExtras().get("NOTIFICATION_PUSH_NAME").toString());

                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        if (RemoteConfig.getSettings().getParentalFabOptionEnabled()) {
            parentalClickCount = 0;
            // The lock overlay shows only when an age limit or a time limit is set; both at zero
            // hides it.
            if ((getPrefManager().getAgeLimit() == 0) && (getPrefManager().getTimeLimit() == 0))
                parentalLockLayout.setVisibility(View.GONE);
            else parentalLockLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshUserState();
        // Records usage for the current day each time the activity becomes visible.
        Report.lastUsageDay();
    }

    public void scaleViewParentalLock(View view) {
        // Pivot values in this constructor are absolute pixel offsets from the view's top-left
        // corner, not fractions of its size.
        Animation anim = new ScaleAnimation(
                1f, 0.80f, // Start and end values for the X axis scaling
                1f, 0.80f, // Start and end values for the Y axis scaling
                50f, 50f); // Pivot point of X and Y scaling
        anim.setDuration(150);
        anim.setInterpolator(new LinearInterpolator());
        // One reversed repeat shrinks the view to 80% over 150 ms and grows it back over another
        // 150 ms, so the whole effect takes 300 ms before AnimationEndListener mode 1 runs.
        anim.setRepeatCount(1);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setAnimationListener(new AnimationEndListener(this, 1));
        view.startAnimation(anim);
    }

    public void showParentalLockMessage(final TextView parentalRepeatedClickText) {
        // Analytics reporting and the app event log sit in separate try blocks, so a failure in
        // one doesn't stop the other or the animation.
        try {
            EventParentalControlShowMessageFab fabEvent = new EventParentalControlShowMessageFab("fab_parental_control_show_message");
            AppMetrica.reportEvent("Fab Parental Control Message", new Gson().toJson(fabEvent));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            MyApp.get().send(new EventLog("fab_parental_control_show_message"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Alpha stays at 1 throughout, so this acts as a timed hold: 2000 ms forward plus 2000 ms
        // reversed, about 4 seconds, before AnimationEndListener mode 0 runs on the text.
        Animation anim = new AlphaAnimation(1.0f, 1.0f);

        anim.setDuration(2000);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(1);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setAnimationListener(new AnimationEndListener(parentalRepeatedClickText, 0));
        parentalRepeatedClickText.startAnimation(anim);
    }
}
