/*
 * Application class that sets up analytics, device identity, notifications, fonts and event
 * logging at start, and later sends device and tracking reports. onCreate stores the static
 * instance, activates AppMetrica in every process, and only in the main process fills the device
 * id and utm, builds the WorkManager constraints and registers itself on EventBus. A
 * LoginStateChanged event makes it send device details and fetch the remote configuration. Device
 * details are Java-serialized into an EventLogItem and handed to BackgroundTaskRunnable on a new
 * thread; enqueueEventLogItem inserts such an item into Room and queues a LoggerWorker job under
 * the saved constraints.
 */
package com.dravabex.afarinak.afarinakapp;

import app.tasks.BackgroundTaskRunnable;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.deferred.CallbackDispatcher;

import com.google.firebase.messaging.FirebaseMessaging;
import com.jaredrummler.android.device.DeviceName;
import com.dravabex.afarinak.afarinakapp.activity.SplashActivity;
import com.dravabex.afarinak.afarinakapp.controller.MainController;
import com.dravabex.afarinak.afarinakapp.events.LoginStateChanged;
import com.dravabex.afarinak.afarinakapp.log.LoggerWorker;
import com.dravabex.afarinak.afarinakapp.log.MyExceptionHandler;
import com.dravabex.afarinak.afarinakapp.log.appDatabase.EventLogItem;
import com.dravabex.afarinak.afarinakapp.log.appDatabase.RoomDB;
import com.dravabex.afarinak.afarinakapp.log.model.DeviceInfoLog;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.model.LastData;
import com.dravabex.afarinak.afarinakapp.model.TrackerData;
import com.dravabex.afarinak.afarinakapp.model.TrackerHardCode;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.PreloadInfo;
import io.appmetrica.analytics.push.AppMetricaPush;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("HardwareIds")
@Keep
public class MyApp extends MultiDexApplication {

    /**
     * Loaded from PrefManager and filled later by AppMetricaStartupCallback; null means no id is
     * known yet.
     */
    String appMetricaDeviceId = null;
    private static final String CONFIG_FETCHED = "CONFIG_FETCHED";
    /**
     * Stays null until initLoggerWorkerRequiredNetworkType runs in the main process, and
     * enqueueEventLogItem passes it as is to WorkManager.
     */
    private static Constraints workManagerConstraints;
    static {
        // Runs once at class load, before any instance exists; onCreate repeats the call.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    private static MyApp instance;

    public static MyApp get() {
        return instance;
    }

    /**
     * These static forwarders let other classes that hold a MyApp reach its private methods, as
     * AppMetricaStartupCallback does with requirePrefManager.
     */
    public static void handleDeviceInfo(MyApp app, PrefManager prefManager, DeviceName.DeviceInfo deviceInfo, Exception e) {
        app.fillDeviceInfoLog(prefManager, deviceInfo, e);
    }

    public static void insertEventLogItem(MyApp app, EventLogItem eventLogItem) {
        app.enqueueEventLogItem(eventLogItem);
    }

    public static PrefManager requirePrefManager(MyApp app) {
        return app.getPrefManager();
    }

    @Override
    public void onCreate() {
        // Set first, so every later step of onCreate, and any code it starts, finds the instance
        // through get().
        instance = this;

        super.onCreate();

        // AppMetrica setup runs in every process and has its own try, so if it fails the
        // main-process setup below still runs.
        try {
            Log.i("pre_install_option", "true UTM: 72");
            // The preload tracking id is the same number that firstExecuteHardCodeTracker reports
            // as its tracker id.
            PreloadInfo.Builder preloadInfoBuilder = PreloadInfo.newBuilder(String.valueOf(388860538492327434L));

            // Stands for the maker's AppMetrica API key, which the sources leave out.
            AppMetricaConfig configMetrica = AppMetricaConfig.newConfigBuilder("3f8e1c52-7a4d-4b9e-9c61-2d5a7e0b4f13")
                    .withLogs()
                    .withPreloadInfo(preloadInfoBuilder.build())
                    .build();
            AppMetrica.activate(getApplicationContext(), configMetrica);
            // Auto tracking and push are set up after activate, on the activated library.
            AppMetrica.enableActivityAutoTracking(this);
            AppMetricaPush.activate(getApplicationContext());

            // Runs after activation because it may ask AppMetrica for startup parameters.
            getAppmetricaDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // When the process name cannot be found, this is false and none of the block runs.
            if (isMainProcess()) {

                try {
                    WebView.setWebContentsDebuggingEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Create the notification channel.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    createNotificationChannel();
                }

                // The device id has to be in preferences before any request, because
                // Api.buildRequest sends it in the AppDeviceId header.
                getDeviceIdData();
                saveUtm();

                // Builds the constraints before anything can enqueue an event log item that reads
                // them.
                initLoggerWorkerRequiredNetworkType();
                // Registration is what lets onLoginStateChanged receive events.
                EventBus.getDefault().register(this);

                Report.init(this);

                // Setup the default font.
                overrideFont(getApplicationContext());

                MainController.init();

                // Uses the controller that the previous line initialised.
                registerActivityLifecycleCallbacks(MainController.get());

                AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

                // The flag is set before the report, so Report.firstRun happens once, even if a
                // later step fails.
                if (getPrefManager().isFirstTimeLaunch()) {
                    getPrefManager().setFirstTimeLaunch();
                    Report.firstRun();
                }

                // The shortcut and DeviceName.init happen only on the first run that finds the
                // flag unset.
                if (!getPrefManager().isShortcutCreated()) {
                    getPrefManager().setShortcutCreated();
                    createShortCut();

                    DeviceName.init(this);
                }

                MyExceptionHandler.init();

                try {
                    // Resets the push id to an empty string; Api sends this value as the PushId
                    // header.
                    PrefManager.get().setPushNotificationID("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These run in every process, outside both try blocks.
        checkSignatureApp();
        checkSha256FingerPrintApp();
    }

    /**
     * BACKGROUND mode makes EventBus deliver off the main thread, so the device-info work and the
     * network call here do not block the UI.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoginStateChanged(LoginStateChanged event) {
        sendDeviceInfo();
        RetrieveRemoteConfiguration();
    }

    /**
     *
     * retrieve the remote configuration from API.
     *
     */
    private void RetrieveRemoteConfiguration() {
        Api.get()
                .getRemoteConfig(getPrefManager().getUtm(), "android")
                .enqueue(new RemoteConfigCallback2(this, 0));
    }


    /**
     * Compares the package name with this process's name; a null name gives false.
     */
    private boolean isMainProcess() {
        final String packageName = getPackageName();
        final String theProcessName = getTheProcessName();

        return packageName.equals(theProcessName);
    }

    /**
     * Finds the entry whose pid matches this process. It returns null when nothing matches or when
     * the lookup throws, for example when the running-process list is null.
     */
    private String getTheProcessName() {
        String processName = null;

        try {
            final int pid = android.os.Process.myPid();
            final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            final List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();

            for (final ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningProcesses) {
                if (runningAppProcessInfo.pid == pid) {
                    processName = runningAppProcessInfo.processName;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return processName;
    }

    private PrefManager getPrefManager() {
        return PrefManager.get();
    }

    /**
     * Keeps any stored id, even an empty one, because only null triggers a new lookup. Otherwise
     * it uses ANDROID_ID and falls back to a random UUID when that is null or empty, so the id is
     * set once per install.
     */
    private void getDeviceIdData() {
        String deviceID = getPrefManager().getDeviceId();
        if (deviceID != null) return;

        try {
            deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage(), e);
        }

        deviceID = TextUtils.isEmpty(deviceID) ? UUID.randomUUID().toString() : deviceID;

        getPrefManager().setDeviceId(deviceID);
    }

    /**
     * Loads the stored hash, and only when none is stored asks AppMetrica for it. The callback may
     * run after this method returns, so the field is often still null here and gets filled later
     * by AppMetricaStartupCallback.
     */
    private void getAppmetricaDeviceId() {
        appMetricaDeviceId = getPrefManager().getAppMetricaDeviceId();
        if (appMetricaDeviceId != null) return;

        try {
            AppMetrica.requestStartupParams(
                    this,
                    new AppMetricaStartupCallback(this),
                    Arrays.asList("appmetrica_device_id_hash")
            );
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage(), e);
        }
        // Turns an empty string into null, so later null checks treat both cases the same way.
        appMetricaDeviceId = TextUtils.isEmpty(appMetricaDeviceId) ? null : appMetricaDeviceId;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        // initialization into notification channel.
        String channelID = RemoteConfig.getRemoteString(R.string.channel_name);
        // The same remote string becomes both the channel id (first argument) and its visible
        // name, so changing that string produces a different channel.
        String channel = RemoteConfig.getRemoteString(R.string.channel_name);
        String descriptionText = RemoteConfig.getRemoteString(R.string.channel_description);

        NotificationChannel notificationChannel = new NotificationChannel(channel, channelID, NotificationManager.IMPORTANCE_HIGH);

        notificationChannel.setDescription(descriptionText);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        // Pattern of 0 ms delay, then 250 ms on, 250 ms off, 250 ms on.
        notificationChannel.setVibrationPattern(Const.VIBRATION2);
        Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
        notificationChannel.setSound(soundUri, audioAttributes);

        NotificationManager notificationManager = getSystemService(NotificationManager.class);

        // The channel is created only when the service is available.
        if (notificationManager != null)
            notificationManager.createNotificationChannel(notificationChannel);
    }

    private void checkSignatureApp() {
    }

    private void checkSha256FingerPrintApp() {
    }

    /**
     * Uses reflection to replace the static Typeface.SERIF with the regular asset font and
     * SANS_SERIF with the bold one, so views using those families draw with them. Any failure is
     * logged and leaves the system fonts in place.
     */
    private static void overrideFont(Context context) {
        try {
            Field original = Typeface.class.getDeclaredField("SERIF");
            original.setAccessible(true);
            original.set(null, Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile.ttf"));

            Field original2 = Typeface.class.getDeclaredField("SANS_SERIF");
            original2.setAccessible(true);
            original2.set(null, Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile_Bold.ttf"));
        } catch (Exception e) {
            Log.e("MyApp", e.getMessage(), e);
        }
    }

    /**
     * Broadcasts the launcher install-shortcut action that opens the splash screen; the
     * "duplicate" extra set to false asks the launcher not to add a second copy.
     */
    public void createShortCut() {
        Intent shortcutIntent = SplashActivity.getStartIntent(this);

        sendBroadcast(new Intent()
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent)
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, RemoteConfig.getRemoteString(R.string.app_label))
                .putExtra("duplicate", false)
                .putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.drawable.icon_round))
                .setAction("com.android.launcher.action.INSTALL_SHORTCUT")
        );
    }

    public void initFirebasePushMessaging() {
        // The token is fetched asynchronously, and MyAppCallback with code 12 handles the result.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new MyAppCallback(12));
    }

    /**
     * When the remote setting is on, logger jobs wait for a connected network; when it is off they
     * have no network constraint.
     */
    private void initLoggerWorkerRequiredNetworkType() {
        boolean loggerWorkerRequiredNetworkEnabled = RemoteConfig.getSettings().getLoggerWorkerRequiredNetworkEnabled();

        Constraints.Builder constraintsBuilder = new Constraints.Builder();

        if (loggerWorkerRequiredNetworkEnabled) {
            Log.i("wm_required_Network", "enabled");
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        } else {
            Log.i("wm_required_Network", "disabled");
        }

        workManagerConstraints = constraintsBuilder.build();
    }

    public static Constraints getWorkManagerConstraints() {
        return workManagerConstraints;
    }

    /**
     * A null utm, "21" or "27" is replaced by whatever PrefManager.setUtm sets. "72" and any other
     * value stay as they are.
     */
    private void saveUtm() {
        String utm = getPrefManager().getUtm();

        if (utm == null) {
            getPrefManager().setUtm();
        } else if (utm.equals("72")) {
            // NOP
        } else if (utm.equals("21") || utm.equals("27")) {
            getPrefManager().setUtm();
        }
    }

    /**
     * Inserts synchronously into Room, so callers must be off the main thread, which Room requires
     * by default. The new row id goes to LoggerWorker under "id_event_log_item", so the worker can
     * find the row.
     */
    private void enqueueEventLogItem(EventLogItem eventLogItem) {
        long id_event_log_item = RoomDB.getInstance(getApplicationContext())
                .daoInterface()
                .insert(eventLogItem);

        Data data = new Data.Builder()
                .putLong("id_event_log_item", id_event_log_item)
                .build();

        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(LoggerWorker.class)
                .setInputData(data)
                .setConstraints(getWorkManagerConstraints())
                .build();

        WorkManager.getInstance(getApplicationContext())
                .enqueue(oneTimeWorkRequest);
    }

    /**
     * Java-serializes the event into bytes. If serialization throws, byteArray stays null and the
     * item is still built with it. Each call starts a new thread for BackgroundTaskRunnable with
     * code 22.
     */
    public void send(EventLog eventLog) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream;
        byte[] byteArray = null;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(eventLog);
            objectOutputStream.flush();
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            EventLogItem eventLogItem = new EventLogItem(0, byteArray);
            new Thread(new BackgroundTaskRunnable(22, this, eventLogItem)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the device log from the stored ids and FCM token plus the DeviceName result. If
     * getName throws, including when deviceInfo is null, the name falls back to
     * DeviceName.getDeviceName(). The app version 3602 matches the AppVersion header sent by Api.
     */
    private void fillDeviceInfoLog(PrefManager prefManager, DeviceName.DeviceInfo deviceInfo, Exception e) {
        DeviceInfoLog deviceInfoLog = new DeviceInfoLog();

        deviceInfoLog.setDeviceId(prefManager.getDeviceId());
        deviceInfoLog.setAppmetricaDeviceId(prefManager.getAppMetricaDeviceId());
        deviceInfoLog.setFcmToken(prefManager.getFcmToken());

        try {
            deviceInfoLog.setDeviceName(deviceInfo.getName());
        } catch (Exception ee) {
            deviceInfoLog.setDeviceName(DeviceName.getDeviceName());
            ee.printStackTrace();
        }

        deviceInfoLog.setAndroidVersion(Build.VERSION.SDK_INT);

        deviceInfoLog.setAppVersion(3602);
        deviceInfoLog.setManufacturer(Build.MANUFACTURER);
        deviceInfoLog.setMarketName(deviceInfo.marketName);
        deviceInfoLog.setCodename(deviceInfo.codename);
        deviceInfoLog.setModel(deviceInfo.model);
        // The utm here is the fixed "72", not the value stored in preferences.
        deviceInfoLog.setUtm("72");

        send(deviceInfoLog);
    }

    /**
     * Syncs the user number, then asks DeviceName for details asynchronously through
     * CallbackDispatcher with code 20.
     */
    public void sendDeviceInfo() {
        PrefManager prefManager = getPrefManager();

        // Refresh the Number Config.
        prefManager.syncUserNumber();

        DeviceName.with(this).request(new CallbackDispatcher(20, this, prefManager));

        //  Post back, PostCallback
        if (!PrefManager.get().isPostBackSent()){
            // The postback is sent only once an AppMetrica device id is stored. The flag is set
            // before the call, so a failed request is not retried.
            if (PrefManager.get().getAppMetricaDeviceId() != null) {
                PrefManager.get().setPostBackSent(true);

                try {
                    firstExecuteHardCodeTracker();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }


    }

    /**
     * Posts the fixed tracker id and name, together with the stored AppMetrica device id, to the
     * tracker service under /appmetrica/postcallback/; any exception is only printed.
     */
    public static void firstExecuteHardCodeTracker() {
        try {
            Log.i("pre_install_option", "true - Report UTM: 72");
            TrackerHardCode trackerHardCode = new TrackerHardCode();
            trackerHardCode.setTrackerId("388860538492327434");
            trackerHardCode.setTrackerName("Website - AppLanding - DirectDownload - HardCode");

            TrackerData trackerData = new TrackerData();
            trackerData.setTrackerHardCode(trackerHardCode);
            trackerData.setAppmetricaDeviceId(PrefManager.get().getAppMetricaDeviceId());

            Api.getApiHardCodeTracker()
                    .sendHardCodedTrackerInstallation(trackerData)
                    .enqueue(new MyAppCallback(8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three send methods differ only in the Const marker they post and in their callback code:
     * 10 for stream, 9 for connect, 11 for close.
     */
    public void sendLastStream() {
        LastData lastData = new LastData();
        lastData.setLastData(Const.LAST_STREAM);

        Api.get()
                .sendLast(lastData)
                .enqueue(new MyAppCallback(10));
    }
    public void sendLastConnect() {
        LastData lastData = new LastData();
        lastData.setLastData(Const.LAST_CONNECT);

        Api.get()
                .sendLast(lastData)
                .enqueue(new MyAppCallback(9));
    }
    public void sendLastClose() {
        LastData lastData = new LastData();
        lastData.setLastData(Const.LAST_CLOSE);

        Api.get()
                .sendLast(lastData)
                .enqueue(new MyAppCallback(11));
    }


}
