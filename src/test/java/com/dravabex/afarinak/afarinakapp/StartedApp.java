package com.dravabex.afarinak.afarinakapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.core.content.FileProvider;

import com.dravabex.afarinak.afarinakapp.controller.MainController;
import com.dravabex.afarinak.afarinakapp.log.appDatabase.RoomDB;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app as a device starts it, in a new process for each test. Robolectric keeps the app's
 * singletons (and FileProvider's folders) from one test to the next, names no process (WorkManager
 * then runs no work in it), reports an unvalidated network (work that needs one never runs) and
 * creates the manifest's providers only when they are first queried, where a device creates them
 * (WorkManager's start-up among them) before the application's onCreate. Named in
 * robolectric.properties.
 */
public class StartedApp extends MyApp {

    @Override
    public void onCreate() {
        if (MainController.instance != null) {
            // Its timer keeps ticking; with no screen it does nothing.
            MainController.instance.activity = null;
        }
        MainController.instance = null;
        PrefManager.instance = null;
        RoomDB.instance = null;
        ShadowApplication.setProcessName(getPackageName());
        getApplicationInfo().processName = getPackageName();
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        shadowOf(connectivity.getNetworkCapabilities(connectivity.getActiveNetwork()))
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        try {
            Field config = RemoteConfig.class.getDeclaredField("instance");
            config.setAccessible(true);
            config.set(null, null);
            Field filePaths = FileProvider.class.getDeclaredField("sCache");
            filePaths.setAccessible(true);
            ((Map<?, ?>) filePaths.get(null)).clear();
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(this, info);
                ShadowContentResolver.registerProviderInternal(info.authority, provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
