/*
 * Robolectric tests of the uninstall history screen, reached the way a user reaches it: the app
 * list is opened from the launcher, its overflow item opens the history, and each screen is built
 * from the intent the previous screen started. History entries come from one of two places. Either
 * they are saved directly through AppListHelper before the list opens, or they come from a real
 * uninstall run, where the shadow package manager removes a package and the test answers each
 * delete request with a result. The tests check the title count, the empty view, row contents, the
 * store button, single deletes that last after reopening, and the confirmation dialog for deleting
 * everything.
 */
package com.lanlelix.easyuninstallapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlelix.easyuninstallapp.activities.HistoryActivity;
import com.lanlelix.easyuninstallapp.activities.MainActivity;
import com.lanlelix.easyuninstallapp.activities.UninstallAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import app.model.AppInfo;
import app.model.HistoryEntry;
import app.utils.AppListHelper;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private static final String ALPHA = "com.example.alpha";

    /**
     * Picking action_more on the list must start HistoryActivity; follow fails the test if the
     * last started activity has any other type.
     */
    private static HistoryActivity openHistory(MainActivity main) {
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_more));
        return TestSupport.follow(main, HistoryActivity.class);
    }

    /** Two entries stored, as the uninstall screen leaves them, and the history opened. */
    private static HistoryActivity twoEntries() throws Exception {
        // The history is saved before the list opens, so the history screen reads both entries
        // back from storage, with timestamps of DAY and 2 * DAY.
        TestSupport.installApps();
        List<HistoryEntry> history = new ArrayList<>();
        history.add(new HistoryEntry("alpha", ALPHA, TestSupport.DAY));
        history.add(new HistoryEntry("Beta", "com.example.beta", 2 * TestSupport.DAY));
        AppListHelper.saveHistory(RuntimeEnvironment.getApplication(), history);
        return openHistory(TestSupport.openList());
    }

    /**
     * Takes the next delete request that the uninstall screen started for a result. It checks that
     * the request targets package:expectedPackage and asks for a result back, then delivers that
     * result to the screen. Each call uses up one request, so the calls must follow the order in
     * which the screen issues them.
     */
    private static Intent answer(Activity uninstall, int result, String expectedPackage) {
        Intent request = shadowOf(uninstall).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, request.getAction());
        assertEquals("package:" + expectedPackage, request.getDataString());
        assertTrue(request.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));
        shadowOf(uninstall).receiveResult(request, result, null);
        return request;
    }

    @Test
    public void uninstallsTheSelectionInTurnAndRecordsWhatWasRemoved() throws Exception {
        TestSupport.installApps();
        MainActivity main = TestSupport.openList();
        for (AppInfo app : main.allApps) app.selected = app.name.equals("alpha") || app.name.equals("Beta");
        main.findViewById(R.id.btn_uninstall).performClick();
        UninstallAppsActivity uninstall = TestSupport.follow(main, UninstallAppsActivity.class);

        // Alpha is removed before RESULT_OK is delivered so that the list reopened afterwards no
        // longer finds it; Beta's request is cancelled, so Beta stays installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(ALPHA);
        answer(uninstall, Activity.RESULT_OK, ALPHA);
        answer(uninstall, Activity.RESULT_CANCELED, "com.example.beta");
        // Only after the second answer does the uninstall screen finish and start a fresh list.
        assertTrue(uninstall.isFinishing());
        MainActivity after = TestSupport.follow(uninstall, MainActivity.class);
        TestSupport.waitFor(() -> after.appAdapter != null);
        for (AppInfo app : after.allApps) assertFalse(app.packageName.equals(ALPHA));

        HistoryActivity history = openHistory(after);
        // Only the confirmed removal is recorded, so there is one entry, alpha, and its time is
        // shown in the default date-time format.
        assertEquals("1 apps", history.getSupportActionBar().getTitle());
        assertEquals(View.GONE, history.emptyView.getVisibility());
        View row = TestSupport.row(history.findViewById(R.id.rv_history), 0);
        assertEquals("alpha", ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals(DateFormat.getDateTimeInstance().format(history.historyList.get(0).timestamp),
                ((TextView) row.findViewById(R.id.tv_uninstall_datetime)).getText().toString());
    }

    @Test
    public void emptyHistoryShowsTheEmptyState() {
        // This test installs and saves nothing, so the screen opens with a count of zero and shows
        // the empty view.
        HistoryActivity history = openHistory(TestSupport.openList());
        assertEquals("0 apps", history.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());
    }

    @Test
    public void playButtonOpensTheStorePageOrToasts() throws Exception {
        HistoryActivity history = twoEntries();
        View play = TestSupport.row(history.findViewById(R.id.rv_history), 0).findViewById(R.id.iv_play);
        play.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + ALPHA,
                shadowOf(history).getNextStartedActivity().getDataString());
        // With activity checking on, the store intent has no handler, so the second tap must fall
        // back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        play.performClick();
        assertEquals("unable to open this apps Play Store link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingOneEntryLastsAfterReopening() throws Exception {
        HistoryActivity history = twoEntries();
        TestSupport.row(history.findViewById(R.id.rv_history), 0).findViewById(R.id.iv_delete).performClick();
        assertEquals("1 apps", history.getSupportActionBar().getTitle());
        // After back, onPause is called by hand; then a fresh list and history are opened, and
        // they must read back only Beta, since row 0 was alpha.
        history.onBackPressed();
        assertTrue(history.isFinishing());
        history.onPause();

        HistoryActivity again = openHistory(TestSupport.openList());
        assertEquals(1, again.historyList.size());
        assertEquals("Beta", again.historyList.get(0).name);
        // The toolbar's home button leaves the screen too.
        again.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(again.isFinishing());
    }

    @Test
    public void deleteAllEmptiesTheHistoryAndCancelKeepsIt() throws Exception {
        HistoryActivity history = twoEntries();
        // Cancel closes the confirmation and keeps both entries; the second attempt confirms,
        // which must clear the adapter, reset the title to 0 apps and show the empty view.
        history.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_all));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_cancel_delete).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(2, history.adapter.getItemCount());

        history.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_all));
        confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm_delete).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(0, history.adapter.getItemCount());
        assertEquals("0 apps", history.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());
    }
}
