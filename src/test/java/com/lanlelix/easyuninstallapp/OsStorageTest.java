/*
 * Robolectric tests of two launcher tiles. The OS screen shows build fields and names the release
 * for known SDK levels; the storage screen shows used, free and total amounts for internal storage
 * and RAM, each with a donut percentage. Device values come from Robolectric: Build for the OS
 * screen, ShadowStatFs for the data directory, and the shadow ActivityManager's memory info for
 * RAM. The last test swaps the storage screen's native ad for one that records its destroy call,
 * then destroys the activity to check that the ad is released.
 */
package com.lanlelix.easyuninstallapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lanlelix.easyuninstallapp.activities.Dashboard_Activity;
import com.lanlelix.easyuninstallapp.activities.OSActivity;
import com.lanlelix.easyuninstallapp.activities.StorageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OsStorageTest {

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void osTileShowsTheBuildAndNamesKnownVersions() {
        Dashboard_Activity d = TestSupport.launch();
        d.findViewById(R.id.ll_os).performClick();
        OSActivity os = TestSupport.follow(d, OSActivity.class);
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(os.binding.tvSdk));
        assertEquals(Build.VERSION.RELEASE, text(os.binding.tvRelease));
        assertEquals(Build.ID, text(os.binding.tvBuildId));
        assertEquals(Build.FINGERPRINT, text(os.binding.tvFingerprint));
        // At the runner's SDK level the screen shows only a code name, with no version name and no
        // release date.
        assertEquals("VANILLA_ICE_CREAM", text(os.binding.tvCodeName));
        assertEquals("Unknown version", text(os.binding.tvVersionName));
        assertEquals("Release date: -", text(os.binding.tvReleaseDate));
        // Once the window is laid out at 720 x 1280, the version name must start within the top
        // 320 px and the fingerprint must end on screen.
        TestSupport.layOut(os.binding.tvVersionName);
        Rect shown = new Rect();
        assertTrue(os.binding.tvVersionName.getGlobalVisibleRect(shown) && shown.top < 320);
        assertTrue(os.binding.tvFingerprint.getGlobalVisibleRect(shown) && shown.bottom <= 1280);

        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is 26 only while the second screen is created, and it is restored in finally so
        // later tests see the real value; the screen has already read it by then, so the Oreo name
        // and date remain.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        try {
            d.findViewById(R.id.ll_os).performClick();
            os = TestSupport.follow(d, OSActivity.class);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("O", text(os.binding.tvCodeName));
        assertEquals("Oreo " + Build.VERSION.RELEASE, text(os.binding.tvVersionName));
        assertEquals("Release date: August 21, 2017", text(os.binding.tvReleaseDate));
    }

    @Test
    public void storageTileShowsInternalStorageAndRam() {
        // 1000 blocks, 250 of them free and available. At the shadow's 4096-byte block size that
        // is 4,096,000 bytes in total (3.9 MB), 1,024,000 bytes free (1,000 KB) and 3,072,000
        // bytes used (2.9 MB), which is 75 percent used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        // 4 GB in total with 1 GB available gives 3 GB used, which is also 75 percent.
        mem.totalMem = 4096L * 1024 * 1024;
        mem.availMem = 1024L * 1024 * 1024;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mem);
        Dashboard_Activity d = TestSupport.launch();
        d.findViewById(R.id.ll_storage).performClick();
        StorageActivity s = TestSupport.follow(d, StorageActivity.class);
        assertEquals("Used:\t2.9 MB", text(s.getUsedIntMemoryText()));
        assertEquals("Free:\t1,000 KB", text(s.getFreeIntMemoryText()));
        assertEquals("Total:\t3.9 MB", text(s.getTotalIntMemoryText()));
        assertEquals(75f, s.getInternalStorageDonut().getProgress(), 0.001f);
        assertEquals("Used:\t3 GB", text(s.getUsedMemoryText()));
        assertEquals("Free:\t1 GB", text(s.getFreeMemoryText()));
        assertEquals("Total:\t4 GB", text(s.getTotalMemoryText()));
        assertEquals(75f, s.getRamUsageDonut().getProgress(), 0.001f);
        // The external storage section is expected to be hidden here.
        assertEquals(View.GONE, s.getExtMemoryLayout().getVisibility());
    }

    @Test
    public void storageKeepsTheNativeAdAndReleasesItOnDestroy() {
        Dashboard_Activity d = TestSupport.launch();
        d.findViewById(R.id.ll_storage).performClick();
        ActivityController<StorageActivity> c = Robolectric.buildActivity(
                StorageActivity.class, shadowOf(d).getNextStartedActivity()).setup();
        // Running setup and then idling lets the ad step complete, after which the screen holds a
        // native ad and hides its loading layout.
        StorageActivity s = TestSupport.idle(c.get());
        assertNotNull(s.getNativeAd());
        assertEquals(View.GONE, s.getBinding().loadingLayout.getVisibility());
        boolean[] released = {false};
        // The replacement ad flags its destroy call, so destroying the controller proves that the
        // screen releases the ad it holds.
        s.setNativeAd(new NativeAd() {
            @Override
            public void destroy() {
                released[0] = true;
            }
        });
        c.destroy();
        assertTrue(released[0]);
    }
}
