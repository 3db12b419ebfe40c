/*
 * Robolectric tests for the details flow: reaching the details screen from the dashboard's details
 * tile, from a long press in the main list, and for a package removed after the list loaded. Each
 * test drives real clicks, follows the started intent with TestSupport.follow and checks the
 * opened activity's title, rows, clipboard, toasts or finishing state.
 */
package com.lanlelix.easyuninstallapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlelix.easyuninstallapp.activities.AppDetailsActivity;
import com.lanlelix.easyuninstallapp.activities.AppListActivity;
import com.lanlelix.easyuninstallapp.activities.Dashboard_Activity;
import com.lanlelix.easyuninstallapp.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.model.AppInfo;
import app.model.DetailItem;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from the packages set up by
        // TestSupport.installApps.
        TestSupport.installApps();
    }

    /**
     * Opens the dashboard, taps the details tile, follows the started intent to AppListActivity
     * and returns only after the list is ready.
     */
    private static AppListActivity openDetailsList() {
        Dashboard_Activity dashboard = TestSupport.launch();
        dashboard.findViewById(R.id.ll_appdetail).performClick();
        AppListActivity list = TestSupport.follow(dashboard, AppListActivity.class);
        // The list is built on a worker thread, so without this wait appAdapter would still be
        // null.
        TestSupport.waitFor(() -> list.appAdapter != null);
        return list;
    }

    /**
     * Finds the name's index in the list the adapter shows, so the same index selects the
     * RecyclerView row. The match is exact and case-sensitive, and an absent name fails with that
     * name as the message.
     */
    private static View rowOf(RecyclerView list, List<AppInfo> apps, String name) {
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).name.equals(name)) return TestSupport.row(list, i).findViewById(R.id.rv_item_root);
        }
        throw new AssertionError(name);
    }

    @Test
    public void tapInTheDetailsListShowsThePackageManagersValues() {
        AppListActivity list = openDetailsList();
        rowOf(list.findViewById(R.id.rv_apps), list.appAdapter.items, "Beta").performClick();
        AppDetailsActivity details = TestSupport.follow(list, AppDetailsActivity.class);
        assertEquals("Beta", details.getSupportActionBar().getTitle());
        List<String> rows = new ArrayList<>();
        for (DetailItem item : details.details) rows.add(item.label + ": " + item.info);
        // containsAll ignores row order and leaves out the two date rows. "APK size: 300 B"
        // follows formatSize for a 300-byte file.
        assertTrue(rows.containsAll(List.of("App name: Beta", "Package name: com.example.beta",
                "Version: 2.1", "Version code: 21", "Target SDK: 34", "Min SDK: 21", "APK size: 300 B")));

        // A long press on a row copies it.
        TestSupport.row(details.findViewById(R.id.rv_details), 2).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Version: 2.1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressInTheMainListOpensDetailsWithoutSelecting() {
        MainActivity main = TestSupport.openList();
        rowOf(main.appRecyclerView, main.allApps, "alpha").performLongClick();
        AppDetailsActivity details = TestSupport.follow(main, AppDetailsActivity.class);
        assertEquals("alpha", details.getSupportActionBar().getTitle());
        // A long press must open details without changing any app's selected flag.
        for (AppInfo app : main.allApps) assertFalse(app.selected);
    }

    @Test
    public void removedAppToastsAndClosesItsDetails() {
        AppListActivity list = openDetailsList();
        // Removed after the list loaded, so the row still exists but the details lookup fails.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.gamma");
        rowOf(list.findViewById(R.id.rv_apps), list.appAdapter.items, "Gamma").performClick();
        AppDetailsActivity details = TestSupport.follow(list, AppDetailsActivity.class);
        assertEquals("app not found", ShadowToast.getTextOfLatestToast());
        // The details screen called finish in onCreate, so it is finishing before showing any row.
        assertTrue(details.isFinishing());
    }
}
