/*
 * Robolectric tests of the app list screen, which is always opened through the launcher after
 * setUp installs three user apps with known install days and APK sizes, plus one app flagged as a
 * system app. The tests check that only user apps are listed, each with its size. They cover the
 * first-run hint and its don't-show-again box, selection by tap and by select-all as seen in the
 * selected counter, every sort order and whether it is remembered, and case-insensitive search.
 * They also cover the list-type and theme switches, which restart the screen and wait for an ad on
 * the fourth switch, and buttons or queries used before the apps have loaded.
 */
package com.lanlelix.easyuninstallapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanlelix.easyuninstallapp.activities.Dashboard_Activity;
import com.lanlelix.easyuninstallapp.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.os.Looper;

import app.model.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class MainListTest {

    /**
     * Runs before each test, so every list opened here holds alpha, Beta, Gamma and System.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.installApps();
    }

    private static List<String> names(List<AppInfo> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfo app : apps) names.add(app.name);
        return names;
    }

    /**
     * Reads the selected counter, which shows the number of selected apps as text.
     */
    private static String counter(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_app_total)).getText().toString();
    }

    @Test
    public void listsUserAppsWithTheirDetailsAndCounts() {
        MainActivity main = TestSupport.openList();
        // The system-flagged package must be filtered out; membership is checked rather than an
        // exact list, because the listed apps are whatever the shadow package manager reports.
        assertFalse(names(main.allApps).contains("System"));
        assertTrue(names(main.allApps).containsAll(List.of("alpha", "Beta", "Gamma")));
        assertEquals(main.allApps.size() + " total apps", main.getSupportActionBar().getTitle());
        assertEquals("0", counter(main));
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        View row = TestSupport.row(main.appRecyclerView, names(main.allApps).indexOf("Beta"));
        assertEquals("Beta", ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        // Beta's APK file was created with a length of 300 bytes, which its row shows as 300 B.
        assertEquals("300 B", ((TextView) row.findViewById(R.id.tv_app_size)).getText().toString());
    }

    @Test
    public void hintShowsUntilDismissedWithTheBoxChecked() {
        TestSupport.openList();
        // Each openList builds a new launcher and list. The hint keeps reappearing until it is
        // dismissed with the box checked; after that no new dialog is created, so the latest
        // dialog is still the previous one.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        hint.findViewById(R.id.btn_hint_okay).performClick();
        assertFalse(hint.isShowing());

        TestSupport.openList();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(hint, again);
        ((CompoundButton) again.findViewById(R.id.dont_show_again_check)).setChecked(true);
        again.findViewById(R.id.btn_hint_okay).performClick();

        TestSupport.openList();
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void tapTogglesOneAppAndSelectAllTogglesAll() {
        MainActivity main = TestSupport.openList();
        // Row 0 is tapped on its root view; selecting it sets the colour asserted below and raises
        // the counter to 1.
        View item = TestSupport.row(main.appRecyclerView, 0).findViewById(R.id.rv_item_root);
        item.performClick();
        assertTrue(main.allApps.get(0).selected);
        assertEquals(0xFF7C8EF3, ((ColorDrawable) item.getBackground()).getColor());
        assertEquals("1", counter(main));
        item.performClick();
        assertFalse(main.allApps.get(0).selected);
        assertEquals("0", counter(main));

        item.performClick();
        // One selected app counts as "any", so select-all clears first.
        main.findViewById(R.id.iv_select_all).performClick();
        assertEquals("0", counter(main));
        // With nothing selected, select-all selects every listed app.
        main.findViewById(R.id.iv_select_all).performClick();
        assertEquals(String.valueOf(main.allApps.size()), counter(main));
    }

    @Test
    public void eachSortOrderIsAppliedPreselectedAndKept() {
        // buttons and orders are parallel arrays, where orders[i] is the expected order after
        // applying buttons[i]. The test apps are alpha (day 1, 200 bytes), Beta (day 3, 300 bytes)
        // and Gamma (day 2, 100 bytes). For example, size ascending gives Gamma, alpha, Beta. Name
        // order ignores case, since lowercase alpha comes before Beta.
        int[] buttons = {R.id.rb_name, R.id.rb_name_descending, R.id.rb_date, R.id.rb_date_oldest,
                R.id.rb_size_ascending, R.id.rb_size_descending};
        String[][] orders = {{"alpha", "Beta", "Gamma"}, {"Gamma", "Beta", "alpha"},
                {"Beta", "Gamma", "alpha"}, {"alpha", "Gamma", "Beta"},
                {"Gamma", "alpha", "Beta"}, {"Beta", "alpha", "Gamma"}};
        MainActivity main = TestSupport.openList();
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(R.id.iv_sort).performClick();
            Dialog sort = ShadowDialog.getLatestDialog();
            ((CompoundButton) sort.findViewById(buttons[i])).setChecked(true);
            sort.findViewById(R.id.btn_apply).performClick();
            assertFalse(sort.isShowing());
            List<String> shown = names(main.appAdapter.items);
            // retainAll keeps the shown order but drops any other listed app, so only the relative
            // order of the three test apps is compared.
            shown.retainAll(List.of(orders[i]));
            assertEquals(List.of(orders[i]), shown);

            // Reopening the sort dialog must show the applied choice as checked; cancel closes it
            // without changing that choice.
            main.findViewById(R.id.iv_sort).performClick();
            sort = ShadowDialog.getLatestDialog();
            assertTrue(((CompoundButton) sort.findViewById(buttons[i])).isChecked());
            sort.findViewById(R.id.btn_cancel).performClick();
            assertFalse(sort.isShowing());
        }
        // A freshly opened list keeps the last applied order, which is size descending
        // (orders[5]).
        List<String> kept = names(TestSupport.openList().allApps);
        kept.retainAll(List.of(orders[5]));
        assertEquals(List.of(orders[5]), kept);
    }

    @Test
    public void searchShowsMatchingNamesInAnyCase() {
        MainActivity main = TestSupport.openList();
        // The upper-case query ALP must match alpha, and an empty query must bring back the full
        // list.
        main.searchView.setQuery("ALP", false);
        assertEquals(List.of("alpha"), names(main.appAdapter.items));
        main.searchView.setQuery("", false);
        assertEquals(main.allApps.size(), main.appAdapter.getItemCount());
    }

    @Test
    public void switchesReopenTheListAndEveryFourthShowsAnAd() {
        MainActivity main = TestSupport.openList();
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertEquals("List view", menu.findItem(R.id.action_list_type).getTitle());
        assertEquals("Dark theme", menu.findItem(R.id.action_theme).getTitle());

        // The list-type switch finishes this screen and starts a new one, which uses a one-column
        // grid and then offers the grid view instead.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_list_type));
        assertTrue(main.isFinishing());
        main = TestSupport.follow(main, MainActivity.class);
        MainActivity list = main;
        TestSupport.waitFor(() -> list.appAdapter != null);
        assertEquals(1, ((GridLayoutManager) main.appRecyclerView.getLayoutManager()).getSpanCount());
        assertEquals("Grid view", ((Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_list_type).getTitle());

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_theme));
        main = TestSupport.follow(main, MainActivity.class);
        // The theme switch restarts the screen in a dark theme, read from isLightTheme with a
        // default of true, and the menu then offers the light theme.
        assertFalse(main.getTheme().obtainStyledAttributes(
                new int[] {androidx.appcompat.R.attr.isLightTheme}).getBoolean(0, true));
        assertEquals("Light theme", ((Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_theme).getTitle());

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_theme));
        main = TestSupport.follow(main, MainActivity.class);
        // The fourth switch waits for the loading dialog and the ad, then reopens the list.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_theme));
        // Nothing starts straight away. Advancing the main looper by two seconds lets the dialog
        // and ad step finish, with retryLimit still at 0, before the new list is followed.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, Dashboard_Activity.retryLimit);
        TestSupport.follow(main, MainActivity.class);
    }

    @Test
    public void buttonsAndSearchWaitForTheAppsToLoad() {
        // The list is only created, without setup or idling, so the clicks and the query below
        // reach it before its apps have loaded.
        Dashboard_Activity dashboard = TestSupport.launch();
        dashboard.findViewById(R.id.ll_uninstall).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).create().get();
        main.findViewById(R.id.iv_select_all).performClick();
        main.findViewById(R.id.btn_uninstall).performClick();
        assertEquals("no apps selected", ShadowToast.getTextOfLatestToast());
        // A query typed before loading must not disturb the later load; once the adapter exists,
        // the counter reads 0, so the early select-all selected nothing.
        main.onQueryTextChange("alp");
        TestSupport.waitFor(() -> main.appAdapter != null);
        assertEquals("0", counter(main));
    }

    @Test
    public void uninstallWithNothingSelectedOnlyToasts() {
        // With nothing selected, uninstall only shows a toast and starts no activity.
        MainActivity main = TestSupport.openList();
        main.findViewById(R.id.btn_uninstall).performClick();
        assertEquals("no apps selected", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
