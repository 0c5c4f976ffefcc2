package com.dravabex.afarinak.afarinakapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dravabex.afarinak.afarinakapp.activity.ContentViewActivity;
import com.dravabex.afarinak.afarinakapp.activity.MainActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.IntroActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.controller.DownloadController;
import com.dravabex.afarinak.afarinakapp.controller.MainController;
import com.dravabex.afarinak.afarinakapp.roomdatabase.RoomDBSearchContent;
import com.dravabex.afarinak.afarinakapp.roomdatabase.RoomDBSearchKeyWord;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Drives the app under Robolectric as the system would: starts activities from intents, lets the
 * main looper, its clock and the network run, and launches every activity that the app starts,
 * so that a run moves from screen to screen on its own.
 */
public final class AppDriver {

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** Each running activity started for a result, with the delivery of its result to its caller. */
    private final Map<Activity, Runnable> pendingResults = new LinkedHashMap<>();

    /** The intents that the app started and that none of its activities takes (sent out of it). */
    public final List<Intent> sentOut = new ArrayList<>();

    /**
     * Starts the app's process: its singletons begin empty (Robolectric keeps static fields from
     * one test of a JVM to the next, where a new process starts without them; the application is
     * made lazily, after this, see robolectric.properties) and the content providers of its
     * manifest start, which Robolectric leaves out (Picasso takes its context from its provider,
     * WorkManager from androidx.startup's). As on a device, the process is named after the package
     * and its network is validated (WorkManager runs no work in another process, nor work that
     * needs the network without them).
     */
    public AppDriver() {
        // The app of an earlier test is gone: its threads that still run (WorkManager's, the
        // network's) must not bind the new preferences to it.
        clearStatic(MyApp.class, "instance");
        PrefManager.instance = null;
        if (MainController.instance != null) {
            // Its timer keeps ticking; with no screen it does nothing.
            MainController.instance.activity = null;
        }
        MainController.instance = null;
        DownloadController.instance = null;
        Api.apiService = null;
        RoomDBSearchKeyWord.instance = null;
        RoomDBSearchContent.instance = null;
        clearStatic(RemoteConfig.class, "instance");
        clearStatic(EventBus.class, "defaultInstance");
        // Before the app starts: its first events are queued for WorkManager at once.
        Context system = (Context) (Object) ((ActivityThread) RuntimeEnvironment.getActivityThread()).getSystemContext();
        ConnectivityManager connectivity = (ConnectivityManager) system.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity.getNetworkCapabilities(connectivity.getActiveNetwork()))
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName());
        app.getApplicationInfo().processName = app.getPackageName();
        try {
            Field filePaths = FileProvider.class.getDeclaredField("sCache");
            filePaths.setAccessible(true);
            ((Map<?, ?>) filePaths.get(null)).clear();
            for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                ContentProviderController.of((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clearStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the activity that the intent names, as the system would (create, start, resume). */
    public Activity start(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                sentOut.add(intent);
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        // A singleTop activity on top gets the intent through onNewIntent instead of a new instance.
        Activity top = current();
        if (top != null && top.getClass().getName().equals(component.getClassName())
                && launchMode(app, component) == ActivityInfo.LAUNCH_SINGLE_TOP) {
            return controllerOf(top).newIntent(intent).get();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            controllers.add(controller);
            // As on a device, an activity that finishes in onCreate is destroyed without resuming.
            if (controller.create().get().isFinishing()) {
                controller.destroy();
            } else {
                controller.start().postCreate(null).resume().visible().topActivityResumed(true);
            }
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The controller that runs the activity. */
    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        return controllers.stream().filter(c -> c.get() == activity).findFirst().orElseThrow();
    }

    private static int launchMode(Application app, ComponentName component) {
        try {
            return app.getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the app's activity of the given type, as the app's own screens start it. */
    public <T extends Activity> T start(Class<T> type) {
        return type.cast(start(new Intent(RuntimeEnvironment.getApplication(), type)));
    }

    /** The launcher's intent for this app. */
    public Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return intent.setClassName(app.getPackageName(), info.activityInfo.name);
    }

    /**
     * Runs the app for the given time: the main looper with its clock, the network threads in real
     * time, and every activity and service that the app starts meanwhile. An activity started for
     * a result (by the activity on top) hands its result to its caller once it finishes.
     */
    public void run(long millis) {
        long step = 50;
        for (long t = 0; t < millis; t += step) {
            try {
                Thread.sleep(step);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            looper.idleFor(Duration.ofMillis(step));
            Activity caller = current();
            // Robolectric hands the started intents back newest first: launch them in their order.
            List<Intent> requests = new ArrayList<>();
            List<ShadowActivity.IntentForResult> logs = new ArrayList<>();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                requests.add(0, next);
                // The instrumentation logs each start in two lists; this one holds its request code.
                logs.add(0, controllers.isEmpty() ? null : shadowOf(controllers.get(0).get()).getNextStartedActivityForResult());
            }
            for (int i = 0; i < requests.size(); i++) {
                Intent request = requests.get(i);
                ShadowActivity.IntentForResult logged = logs.get(i);
                Activity started = start(request);
                if (caller != null && started != null && logged != null && logged.requestCode >= 0) {
                    pendingResults.put(started, () -> shadowOf(caller).receiveResult(request,
                            shadowOf(started).getResultCode(), shadowOf(started).getResultIntent()));
                }
            }
            for (Activity activity : new ArrayList<>(pendingResults.keySet())) {
                if (activity.isFinishing()) {
                    pendingResults.remove(activity).run();
                }
            }
            // A finished activity goes, as the system takes it down, and the screen under it resumes.
            boolean tookDown = false;
            for (ActivityController<? extends Activity> controller : controllers) {
                if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                    tookDown = true;
                }
            }
            if (tookDown && current() != null) {
                controllerOf(current()).resume();
            }
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                startService(next);
            }
        }
    }

    /** Creates the service that the intent names and hands it the intent, as the system would. */
    private void startService(Intent intent) {
        if (intent.getComponent() == null) {
            return;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the app until the given activity type is the one on top, or fails after the timeout. */
    public <T extends Activity> T runUntil(Class<T> type, long timeoutMillis) {
        for (long t = 0; t < timeoutMillis; t += 100) {
            run(100);
            Activity top = current();
            if (type.isInstance(top)) {
                return type.cast(top);
            }
        }
        throw new AssertionError("expected " + type.getSimpleName() + " on top, got "
                + (current() == null ? "nothing" : current().getClass().getSimpleName()));
    }

    /** Runs the app until the condition holds, at most for the given time; says whether it holds. */
    public boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        for (long t = 0; t < timeoutMillis && !condition.getAsBoolean(); t += 100) {
            run(100);
        }
        return condition.getAsBoolean();
    }

    /** Starts the app from the launcher and runs it until the home screen has loaded. */
    public MainActivity openMain() {
        start(launcherIntent());
        MainActivity main = runUntil(MainActivity.class, 10000);
        run(1000);
        return main;
    }

    /** Starts the app and puts off the optional first login, as a new user may. */
    public static AppDriver pastFirstLogin() {
        AppDriver driver = new AppDriver();
        driver.start(driver.launcherIntent());
        driver.runUntil(IntroActivity.class, 10000).onOk();
        driver.runUntil(LoginActivity.class, 5000).onBackPressed();
        driver.run(200);
        return driver;
    }

    /**
     * From the launcher (remote settings fetched) to the page of a content, as a guest or signed in
     * as the seeded user.
     */
    public ContentViewActivity openContent(int id, boolean signedIn) throws IOException {
        start(launcherIntent());
        Activity intro = runUntil(IntroActivity.class, 10000);
        if (signedIn) {
            JobFixtures.signIn();
        }
        ContentViewActivity.actionShow(intro, Api.get().getContent(id).execute().body());
        ContentViewActivity page = runUntil(ContentViewActivity.class, 5000);
        run(500);
        return page;
    }

    /** Taps a drawer row: its ripple layout hands the tap to its child. */
    public static void tapDrawerRow(Activity main, int row) {
        ((ViewGroup) main.findViewById(row)).getChildAt(0).performClick();
    }

    /** Taps a drawer row and runs the app until the screen that it opens has loaded. */
    public <T extends Activity> T openFromDrawer(Activity main, int row, Class<T> screen) {
        tapDrawerRow(main, row);
        T opened = runUntil(screen, 3000);
        run(1000);
        return opened;
    }

    /** The last launched activity that is not finishing. */
    public Activity current() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** The texts of the visible text views of the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first view of the tree, in layout order, that is wanted, or null. */
    public static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
