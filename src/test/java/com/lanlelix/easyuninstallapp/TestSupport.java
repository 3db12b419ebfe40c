package com.lanlelix.easyuninstallapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlelix.easyuninstallapp.activities.Dashboard_Activity;
import com.lanlelix.easyuninstallapp.activities.MainActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ads.InterstitialAdManager;

/** Fake installed apps, the launcher, and following the app from one screen to the next. */
public final class TestSupport {
    public static final long DAY = 86400000L;

    private TestSupport() {}

    /** Installs a user app whose APK file has the given size in bytes. */
    public static PackageInfo install(String packageName, String label, long installDate, long size) throws IOException {
        File apk = File.createTempFile(packageName, ".apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(size);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "2.1";
        info.versionCode = 21;
        info.firstInstallTime = installDate;
        info.lastUpdateTime = installDate;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.targetSdkVersion = 34;
        info.applicationInfo.minSdkVersion = 21;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }

    /** The launcher, with the ad state that a fresh start has. */
    public static Dashboard_Activity launch() {
        InterstitialAdManager.instance = null;
        Dashboard_Activity.retryLimit = 0;
        return idle(Robolectric.buildActivity(Dashboard_Activity.class).setup().get());
    }

    /** Three user apps, installed on days 1 to 3 with sizes 200, 300 and 100 bytes, and a system app. */
    public static void installApps() throws IOException {
        install("com.example.alpha", "alpha", DAY, 200);
        install("com.example.beta", "Beta", 3 * DAY, 300);
        install("com.example.gamma", "Gamma", 2 * DAY, 100);
        install("com.example.system", "System", DAY, 100).applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
    }

    /** The uninstall list, opened from the launcher, once its apps are loaded. */
    public static MainActivity openList() {
        Dashboard_Activity dashboard = launch();
        dashboard.findViewById(R.id.ll_uninstall).performClick();
        MainActivity main = follow(dashboard, MainActivity.class);
        waitFor(() -> main.appAdapter != null);
        return main;
    }

    /** Builds the activity that {@code from} started last, which must be of type {@code type}. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return idle(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** Runs the main thread's queue until the condition holds, for work done on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle(null);
            Thread.yield();
        }
    }

    /** Lays out the whole window that shows {@code view} at a phone's size, 720 x 1280 px. */
    public static void layOut(View view) {
        View window = view.getRootView();
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 1280);
    }

    /** The row at {@code index} of a list, as its screen shows it once laid out on a phone. */
    public static View row(RecyclerView list, int index) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    public static <T> T idle(T value) {
        shadowOf(Looper.getMainLooper()).idle();
        return value;
    }
}
