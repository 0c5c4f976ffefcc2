/*
 * A static analytics facade that sends each app event to up to four sinks: the Google Analytics
 * tracker, Firebase Analytics, AppMetrica and the app's own event log, which `sendLog` hands to
 * `MyApp.send`. `init` must run first, because `tracker` and `firebaseAnalytics` stay null until
 * then and every `trackEvent` or `tracker.set` call dereferences them. Most methods build an
 * `EventLog` for the own log and either call `trackEvent` or serialize a typed event model with
 * Gson for AppMetrica. Content events go through `trackContentEvent`, which uses `getTitle` to
 * build a readable label. Many AppMetrica and own-log steps catch their exceptions and print them,
 * so a failed report does not reach the caller; `trackEvent` and the `tracker.set` calls are not
 * guarded this way.
 */
package com.dravabex.afarinak.afarinakapp.utils;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.log.model.EventContentPlay;
import com.dravabex.afarinak.afarinakapp.log.model.EventContentView;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.log.model.EventPageView;
import com.dravabex.afarinak.afarinakapp.log.model.EventParentalCodeCheck;
import com.dravabex.afarinak.afarinakapp.log.model.EventParentalControlEnabled;
import com.dravabex.afarinak.afarinakapp.log.model.EventParentalTimeAccess;
import com.dravabex.afarinak.afarinakapp.log.model.EventPushOpen;
import com.dravabex.afarinak.afarinakapp.log.model.EventWishStatus;
import com.dravabex.afarinak.afarinakapp.log.model.ExceptionLogData;
import com.dravabex.afarinak.afarinakapp.log.model.ParentalLogData;
import com.dravabex.afarinak.afarinakapp.log.model.SuggestionLogData;
import com.dravabex.afarinak.afarinakapp.model.BannerData;
import com.dravabex.afarinak.afarinakapp.model.CheckNumber;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.LoginAppMetrica;
import com.dravabex.afarinak.afarinakapp.model.RegisterAppMetrica;
import com.dravabex.afarinak.afarinakapp.persiandatepicker.PersianCalendar;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import io.appmetrica.analytics.AppMetrica;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class Report {
    /**
     * Shared Google Analytics tracker, assigned only by init; fields set on it with `tracker.set`
     * carry over to every later hit it sends.
     */
    public static Tracker tracker;
    public static FirebaseAnalytics firebaseAnalytics;

    /**
     * Builds the tracker with automatic exception reporting off, since exceptions are sent
     * explicitly by exception(Throwable, boolean), and with advertising-id collection on. It then
     * obtains Firebase Analytics and logs `app_start`. Call it once before any other method here.
     */
    public static void init(Context context) {
        tracker = GoogleAnalytics.getInstance(context).newTracker("UA-000000000-0");
        tracker.enableExceptionReporting(false);
        tracker.enableAdvertisingIdCollection(true);

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        firebaseAnalytics.logEvent("app_start", null);
    }

    /**
     * A null or empty username is replaced by "no", so the `username` field is always non-empty on
     * later hits.
     */
    public static void setUsername(String username) {
        if (TextUtils.isEmpty(username)) {
            username = "no";
        }
        tracker.set("username", username);
    }

    /**
     * Sends a Google Analytics screen view and an own-log page_view with the screen id and name.
     * The AppMetrica "Page View" is skipped for a screen named content_view in any letter case;
     * that screen's AppMetrica report is the "Content View" event from trackContentEvent. The name
     * must not be null, or the `equalsIgnoreCase` check throws after the Google Analytics hit has
     * gone out.
     */
    public static void screenView(BaseActivity activity) {
        String name = activity.getScreenName();
        tracker.setScreenName(name);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        sendLog(new EventLog("page_view", activity.getScreenId(), name));
        if (!name.equalsIgnoreCase("content_view")) {
            try {
                EventPageView eventPageView = new EventPageView("page_view", activity.getScreenId(), name);
                AppMetrica.reportEvent("Page View", new Gson().toJson(eventPageView));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the own-log record first through exception(e), then a Google Analytics exception hit.
     * Its description comes from StandardExceptionParser, which uses the current thread's name.
     */
    public static void exception(Throwable e, boolean fatal) {
        exception(e);
        tracker.send(new HitBuilders.ExceptionBuilder()
                .setFatal(fatal)
                .setDescription(new StandardExceptionParser(MyApp.get(), null)
                        .getDescription(Thread.currentThread().getName(), e))
                .build());
    }

    /**
     * Prints the full stack trace into a string and logs it under "exception", labelled with the
     * throwable's simple class name, together with its message, which may be null. Any failure
     * while doing so is swallowed, so this method never throws.
     */
    public static void exception(Throwable e) {
        try (StringWriter errors = new StringWriter(); PrintWriter pw = new PrintWriter(errors)) {
            e.printStackTrace(pw);
            sendLog(new EventLog("exception", e.getClass().getSimpleName())
                    .setData(new ExceptionLogData().setMessage(e.getMessage()).setStackTrace(errors.toString())));
        } catch (Exception ignored) {
        }
    }

    public static void skipUpdate() {
        sendLog(new EventLog("skip_update"));
    }

    public static void forceExit(BaseActivity activity) {
        sendLog(new EventLog("force_exit", activity.getScreenName()));
    }

    /**
     * Logs the token id to the own log and sends the phone as the Google Analytics and Firebase
     * label.
     */
    public static void editNumber(String loginTokenId, String phone) {
        sendLog(new EventLog("edit_number", loginTokenId));
        trackEvent("login_register", "edit_number", phone);
    }

    public static void resendCode(String phone) {
        trackEvent("login_register", "resend_code", phone);
    }

    public static void enterCode(BaseActivity activity, int loginTokenId) {
        sendLog(new EventLog("enter_code", loginTokenId, activity.getIntentMethod()));
    }

    /**
     * The own-log data stays null unless a CheckNumber with a non-empty state is given.
     */
    public static void enterNumber(int tokenId, CheckNumber checkNumber) {
        String data = null;
        if (checkNumber != null && !TextUtils.isEmpty(checkNumber.getState())) {
            data = checkNumber.getState();
        }
        sendLog(new EventLog("enter_number", tokenId, data));
    }

    /**
     * The same EventLog object is sent to the own log and, serialized with Gson, to AppMetrica.
     */
    public static void firstRun() {
        EventLog event = new EventLog("first_run");
        sendLog(event);
        trackEvent("application", "first_run", "");
        try {
            AppMetrica.reportEvent("First Run", new Gson().toJson(event));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reason code travels in the contentId field of SuggestionLogData.
     */
    public static void refreshContentPlayer(int reason) {
        SuggestionLogData suggestionLogData = new SuggestionLogData();
        suggestionLogData.setContentId(reason);
        sendLog(new EventLog("refresh_content_player").setData(suggestionLogData));
    }

    /**
     * Only result code 200 counts as success: the phone goes to AppMetrica and becomes the Google
     * Analytics label. Any other code becomes the label as text, so 401 gives "401". The
     * AppMetrica call here is not inside a try block.
     */
    public static void login(String phone, int resultCode) {
        sendLog(new EventLog("login", resultCode));
        if (resultCode == 200) {
            LoginAppMetrica loginAppMetrica = new LoginAppMetrica(phone);
            AppMetrica.reportEvent("successful login", new Gson().toJson(loginAppMetrica));
            trackEvent("login_register", "successful_login", phone);
        } else {
            trackEvent("login_register", "unsuccessful_login", String.valueOf(resultCode));
        }

    }

    public static void register(int resultCode) {
        sendLog(new EventLog("sign_up", resultCode));
    }

    public static void resetPassword(int resultCode) {
        sendLog(new EventLog("reset_password", resultCode));
    }

    /**
     * On 200 this sends two Google Analytics events, form_submit and successful_sign_up, then the
     * AppMetrica sign-up event. Any other code sends only unsuccessful_sign_up, labelled with the
     * code.
     */
    public static void trackFormSubmit(String phone, int resultCode) {
        if (resultCode == 200) {
            trackEvent("login_register", "form_submit", phone);
            trackEvent("login_register", "successful_sign_up", phone);
            RegisterAppMetrica registerAppMetrica = new RegisterAppMetrica(phone);
            AppMetrica.reportEvent("successful sign up", new Gson().toJson(registerAppMetrica));
        } else {
            trackEvent("login_register", "unsuccessful_sign_up", String.valueOf(resultCode));
        }
    }

    public static void trackResetPassword() {
        trackEvent("login_register", "reset_password", "");
    }

    /**
     * Emits successful_login as well, so a completed password reset also shows up in the login
     * funnel data.
     */
    public static void trackSetNewPassword(String phone) {
        trackEvent("login_register", "set_new_password", phone);
        trackEvent("login_register", "successful_login", phone);
    }


    public static void trackEnterCode(String phone) {
        trackEvent("login_register", "enter_code", phone);
    }

    public static void trackEnterNumber(String phone) {
        trackEvent("login_register", "enter_number", phone);
    }

    /**
     * The label is the user number stored in PrefManager, not a parameter.
     */
    public static void bazaarPaid() {
        trackEvent("purchase", "successful_bazaar", PrefManager.get().getUserNumber());
    }

    public static void myketPaid() {
        trackEvent("purchase", "successful_myket", PrefManager.get().getUserNumber());
    }

    public static void chargePaymentConditions(String phone) {
        trackEvent("purchase", "payment_conditions", phone);
    }

    public static void chargePlanSelected(String phone) {
        trackEvent("purchase", "select_plan", phone);
    }

    public static void chargeLoginRequested(String phone) {
        trackEvent("purchase", "login_requested", phone);
    }


    public static void chargeSuccess(String phone) {
        trackEvent("purchase", "successful_purchase", phone);
    }

    public static void chargeUnsuccessful(String phone) {
        trackEvent("purchase", "unsuccessful_purchase", phone);
    }

    /**
     * Chooses the event from the content's current liked flag: true gives content_add_wish_list,
     * false gives content_remove_wish_list.
     */
    public static void like(Content content) {
        String eventName;
        if (content.isLiked()) {
            eventName = "content_add_wish_list";
        } else {
            eventName = "content_remove_wish_list";
        }
        trackContentEvent(content, eventName);
    }

    public static void share(Content content) {
        trackContentEvent(content, "content_share");
    }

    public static void view(Content content) {
        trackContentEvent(content, "content_view");
    }

    public static void play(Content content) {
        trackContentEvent(content, "content_play");
    }

    /**
     * Every path dereferences content, so it must be non-null. Every name except content_view goes
     * to the own log, and all names go through trackEvent. At most one AppMetrica event follows,
     * chosen by the name: "content_play" gives Google Analytics category "content", Firebase event
     * "content_content_play" and AppMetrica "Content Play". Names with no matching branch, such as
     * content_share, get no AppMetrica event.
     */
    public static void trackContentEvent(Content content, String eventName) {
        if (!"content_view".equals(eventName))
            sendLog(new EventLog(eventName, content.getId()));
        trackEvent("content", eventName, getTitle(content));
        if (eventName.equals("content_view")) {
            EventContentView eventContentView = new EventContentView("page_view", getTitle(content), content.getId(), "Content_View");
            AppMetrica.reportEvent("Content View", new Gson().toJson(eventContentView));
        }
        if (eventName.equals("content_play")) {
            EventContentPlay eventContentPlay = new EventContentPlay("content_play", getTitle(content), content.getId());
            AppMetrica.reportEvent("Content Play", new Gson().toJson(eventContentPlay));
        }
        if (eventName.equals("content_add_wish_list")) {
            EventWishStatus eventWishStatus = new EventWishStatus("content_add_wish_list", getTitle(content), content.getId());
            AppMetrica.reportEvent("Add Wish List", new Gson().toJson(eventWishStatus));
        }
        if (eventName.equals("content_remove_wish_list")) {
            EventWishStatus eventWishStatus = new EventWishStatus("content_remove_wish_list", getTitle(content), content.getId());
            AppMetrica.reportEvent("Remove Wish List", new Gson().toJson(eventWishStatus));
        }
    }

    /**
     * Builds the label by walking up parents, matching types in any letter case. A series gives
     * the remote "serie" string, a space and its title. A season or item gives its parent's label,
     * " - " and its own title. For an item "E3" under season "S1" under series "X", the result is
     * "<serie> X - S1 - E3". A null content returns "", so an item with no parent yields " - E3".
     */
    public static String getTitle(Content c) {
        if (c == null) {
            return "";
        }
        if ("series".equalsIgnoreCase(c.getType())) {
            return RemoteConfig.getRemoteString(R.string.serie) + " " + c.getTitle();
        }
        if ("season".equalsIgnoreCase(c.getType()) || "item".equalsIgnoreCase(c.getType())) {
            return getTitle(c.getParent()) + " - " + c.getTitle();
        }
        return c.getTitle();
    }

    /**
     * The own log and AppMetrica receive the same EventLog object, built with a null second
     * argument and the clicked id.
     */
    public static void click(String id) {
        EventLog eventLog = new EventLog("click", null, id);
        sendLog(eventLog);
        try {
            AppMetrica.reportEvent("Click", new Gson().toJson(eventLog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like click, but the EventLog also carries the banner data and the AppMetrica event is "Click
     * Banner"; the own-log name stays "click".
     */
    public static void clickSlider(String id, BannerData bannerData) {
        EventLog eventLog = new EventLog("click", null, id, bannerData);
        sendLog(eventLog);
        try {
            AppMetrica.reportEvent("Click Banner", new Gson().toJson(eventLog));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reported only to AppMetrica, with no own-log record.
     */
    public static void sendPushOpenEvent(int notificationId, String title) {
        try {
            EventPushOpen eventPushOpen = new EventPushOpen(notificationId, title);
            AppMetrica.reportEvent("Push Open", new Gson().toJson(eventPushOpen));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This method and the suggestion and episode methods below share one pattern: the first id
     * goes into the EventLog, and the second is stored as contentId in SuggestionLogData.
     */
    public static void closeNextEpisodeContentCompleted(int finalNextContentId, int contentId) {
        SuggestionLogData suggestionLogData = new SuggestionLogData();
        suggestionLogData.setContentId(contentId);
        sendLog(new EventLog("close_next_episode_content_completed", finalNextContentId).setData(suggestionLogData));
    }

    public static void closeNextEpisodeCredit(int finalNextContentId, int contentId) {
        SuggestionLogData suggestionLogData = new SuggestionLogData();
        suggestionLogData.setContentId(contentId);
        sendLog(new EventLog("close_next_episode_credit", finalNextContentId).setData(suggestionLogData));
    }

    public static void suggestionClickContentCompleted(int nextContentId, int contentId) {
        SuggestionLogData suggestionLogData = new SuggestionLogData();
        suggestionLogData.setContentId(contentId);
        sendLog(new EventLog("suggestion_click_content_completed", nextContentId).setData(suggestionLogData));
    }

    public static void suggestionClickPlayerCredit(int nextContentId, int contentId) {
        SuggestionLogData suggestionLogData = new SuggestionLogData();
        suggestionLogData.setContentId(contentId);
        sendLog(new EventLog("suggestion_click_player_credit", nextContentId).setData(suggestionLogData));

    }

    public static void nextEpisodePlayedByIconClick(int nextContentId, int currentContentId) {
        SuggestionLogData suggestionLogData = new SuggestionLogData();
        suggestionLogData.setContentId(currentContentId);
        sendLog(new EventLog("next_episode_played_by_icon_click", nextContentId).setData(suggestionLogData));
    }

    public static void previousEpisodePlayedByIconClick(int previousContentId, int currentContentId) {
        SuggestionLogData suggestionLogData = new SuggestionLogData();
        suggestionLogData.setContentId(currentContentId);
        sendLog(new EventLog("previous_episode_played_by_icon_click", previousContentId).setData(suggestionLogData));
    }

    public static void nextEpisodePlayedAuto(int nextContentId, int currentContentId) {
        SuggestionLogData suggestionLogData = new SuggestionLogData();
        suggestionLogData.setContentId(currentContentId);
        sendLog(new EventLog("next_episode_played_auto", nextContentId).setData(suggestionLogData));
    }

    public static void nextEpisodePlayedManualClick(int nextContentId, int contentId) {
        SuggestionLogData suggestionLogData = new SuggestionLogData();
        suggestionLogData.setContentId(contentId);
        sendLog(new EventLog("next_episode_played_manual_click", nextContentId).setData(suggestionLogData));
    }

    public static void suggestionClick(int nextContentId, int contentId) {
        SuggestionLogData suggestionLogData = new SuggestionLogData();
        suggestionLogData.setContentId(contentId);
        sendLog(new EventLog("suggestion_click", nextContentId).setData(suggestionLogData));
    }

    /**
     * Only the current content id is recorded; the EventLog itself carries no id.
     */
    public static void suggestionClosePlayer(int contentId) {
        SuggestionLogData suggestionLogData = new SuggestionLogData();
        suggestionLogData.setContentId(contentId);
        sendLog(new EventLog("suggestion_close_player").setData(suggestionLogData));
    }

    /**
     * view true logs view_more and false logs view_less; categoryId is boxed, so a null id is
     * passed on as is.
     */
    public static void viewMore(Integer categoryId, boolean view) {
        EventLog eventLog = new EventLog(view ? "view_more" : "view_less", categoryId);
        sendLog(eventLog);
    }

    /**
     * Google Analytics gets the raw time and age as strings, but the own log and AppMetrica get
     * time multiplied by 300: time 2 and age 7 give "600" and "7". When both are 0 the AppMetrica
     * event is parental_control_disabled with "0" values; otherwise it is
     * parental_control_enabled. The two try blocks are separate, so a failed own-log send does not
     * stop the AppMetrica report.
     */
    public static void parental(int time, int age) {
        String timeText = String.valueOf(time);
        String ageText = String.valueOf(age);

        tracker.set("parental_time", timeText);
        tracker.set("parental_age", ageText);
        try {
            ParentalLogData data = new ParentalLogData(age, time * 300);
            EventLog eventLog = new EventLog("parental_enabled", data);
            sendLog(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            EventParentalControlEnabled eventParentalControlEnabled;
            if (age == 0 && time == 0) {
                eventParentalControlEnabled = new EventParentalControlEnabled("parental_control_disabled", String.valueOf(0), String.valueOf(0));
            } else {
                eventParentalControlEnabled = new EventParentalControlEnabled("parental_control_enabled", String.valueOf(time * 300), String.valueOf(age));
            }
            AppMetrica.reportEvent("Parental Enabled", new Gson().toJson(eventParentalControlEnabled));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The own log and AppMetrica are guarded separately, so either can fail without stopping the
     * other.
     */
    public static void parentalCodeCheck(String state) {

        try {
            EventLog eventLog = new EventLog("parental_code_check", state);
            sendLog(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            EventParentalCodeCheck eventParentalCodeCheck = new EventParentalCodeCheck("parental_code_check", state);
            AppMetrica.reportEvent("Parental Code Check", new Gson().toJson(eventParentalCodeCheck));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void parentalTimeAccess(String state) {

        try {
            EventLog eventLog = new EventLog("parental_time_access", state);
            sendLog(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            EventParentalTimeAccess eventParentalCodeCheck = new EventParentalTimeAccess("parental_time_access", state);
            AppMetrica.reportEvent("Parental Time Access", new Gson().toJson(eventParentalCodeCheck));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Catches and prints any exception from MyApp.send. Arguments are still built before the call,
     * so an exception while constructing the EventLog reaches the caller.
     */
    public static void sendLog(EventLog log) {
        try {
            MyApp.get().send(log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends one Google Analytics event hit and one Firebase event named category + "_" + action,
     * with the label under "value": "login_register" and "edit_number" become
     * "login_register_edit_number". Category and action must fit Firebase's event-name rules,
     * since they form the name directly.
     */
    public static void trackEvent(String category, String action, String label) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());

        Bundle params = new Bundle();
        params.putString("value", label);
        firebaseAnalytics.logEvent(category + "_" + action, params);
    }

    /**
     * Takes the Persian short date with its delimiter removed by replaceAll, which treats the
     * delimiter as a regular expression. It stores that date and the SDK level as Google Analytics
     * fields for later hits, then logs Firebase APP_OPEN with the SDK level as an int and the date
     * as a string.
     */
    public static void lastUsageDay() {
        PersianCalendar calendar = new PersianCalendar();
        String lastUsageDay = calendar.getPersianShortDate().replaceAll(calendar.getDelimiter(), "");
        int version = Build.VERSION.SDK_INT;
        String androidVersion = String.valueOf(version);
        tracker.set("last_usage_day", lastUsageDay);
        tracker.set("android_version", androidVersion);
        Bundle params = new Bundle();
        params.putInt("version", version);
        params.putString("date", lastUsageDay);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, params);
    }


}
