/*
 * Robolectric tests of the list screen's overflow menu: each test opens the list, picks one item,
 * and checks either the privacy-policy dialog, the share chooser, or the store links for rating
 * and for more apps. The application's activity checking, together with the ResolveInfo entries
 * registered here, decides whether a view intent has a handler. That in turn decides between the
 * store app, the web page and a toast.
 */
package com.lanlelix.easyuninstallapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lanlelix.easyuninstallapp.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    static final String PKG = "com.lanlelix.easyuninstallapp";
    static final String WEB = "https://play.google.com/store/apps/details?id=" + PKG;

    /**
     * Idling after the selection lets fragment transactions and started activities settle before
     * the test inspects them.
     */
    private static MainActivity click(int id) {
        MainActivity main = TestSupport.openList();
        main.onOptionsItemSelected(new RoboMenuItem(id));
        return TestSupport.idle(main);
    }

    /**
     * Registers a handler for ACTION_VIEW on uri, so that an intent for it can still be started
     * while activity checking is on.
     */
    private static void resolvable(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void privacyShowsThePolicyPageAndCloses() {
        MainActivity main = click(R.id.privacy);
        DialogFragment f = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("privacy_policy");
        View v = f.getView();
        assertEquals("www.google.com", ((TextView) v.findViewById(R.id.tv_privacy_title)).getText().toString());
        assertEquals("https://www.google.com", shadowOf((WebView) v.findViewById(R.id.wv_privacy_policy)).getLastLoadedUrl());
        assertTrue(f.getDialog().isShowing());
        // The close button dismisses the fragment; idling runs its removal before the tag lookup.
        v.findViewById(R.id.btn_privacy_close).performClick();
        TestSupport.idle(null);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("privacy_policy"));
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        Intent chooser = shadowOf(click(R.id.share)).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(WEB, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebPage() {
        // At first only the web link resolves, so rate opens it; once the market link resolves
        // too, rate uses the market link instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        resolvable(WEB);
        MainActivity main = click(R.id.rate);
        assertEquals(WEB, shadowOf(main).getNextStartedActivity().getDataString());
        resolvable("market://details?id=" + PKG);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.rate));
        assertEquals("market://details?id=" + PKG, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsOpensTheDeveloperPageOrToasts() {
        MainActivity main = click(R.id.more);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString()
                .startsWith("https://play.google.com/store/apps/developer?id="));
        // For the first pick, checking is off, so the developer page starts; with checking on and
        // no handler registered, the pick shows a toast and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.more));
        assertEquals("unable to open this link", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
