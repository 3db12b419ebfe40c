/*
 * Launches the dashboard, checks that the shared InterstitialAdManager holds an interstitial after
 * start-up, then taps the four tiles in turn and follows each started intent to its activity
 * class. On the main list, it also checks that a banner AdView is the ad container's first child.
 */
package com.lanlelix.easyuninstallapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.lanlelix.easyuninstallapp.activities.AppListActivity;
import com.lanlelix.easyuninstallapp.activities.Dashboard_Activity;
import com.lanlelix.easyuninstallapp.activities.MainActivity;
import com.lanlelix.easyuninstallapp.activities.OSActivity;
import com.lanlelix.easyuninstallapp.activities.StorageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void eachTileOpensItsScreenAndTheFirstInterstitialLoads() {
        Dashboard_Activity dashboard = TestSupport.launch();
        // MobileAds reported ready, so AdReloadListener started the first load.
        assertTrue(InterstitialAdManager.instance.interstitialAd != null);

        dashboard.findViewById(R.id.ll_uninstall).performClick();
        MainActivity main = TestSupport.follow(dashboard, MainActivity.class);
        // The banner is placed in its container once the posted runnable ran.
        assertTrue(((ViewGroup) main.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);

        // The tile taps do not finish the dashboard, so its views still take clicks after the main
        // list was opened.
        dashboard.findViewById(R.id.ll_appdetail).performClick();
        TestSupport.follow(dashboard, AppListActivity.class);
        dashboard.findViewById(R.id.ll_os).performClick();
        TestSupport.follow(dashboard, OSActivity.class);
        dashboard.findViewById(R.id.ll_storage).performClick();
        TestSupport.follow(dashboard, StorageActivity.class);
        // The queue of started intents must be empty at the end.
        assertEquals(null, org.robolectric.Shadows.shadowOf(dashboard).getNextStartedActivity());
    }
}
