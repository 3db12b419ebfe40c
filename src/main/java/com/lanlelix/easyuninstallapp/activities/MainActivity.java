/*
 * Main screen that lists installed apps in a three-column grid or a single column. It lets the
 * user select apps, filter them by name, pick a sort order and start UninstallAppsActivity with
 * the selected package names. The app list is read on a one-off background thread, and the
 * adapter, layout manager and counts are set up afterwards on the UI thread. Until then appAdapter
 * is null, and every handler that needs the list checks for that. Selection lives in each
 * AppInfo's selected flag, and updateCounts recounts it. The theme and list-type menu items flip a
 * value in the default shared preferences and then call InterstitialAdManager.showAd with a
 * MainNavigator.
 */
package com.lanlelix.easyuninstallapp.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lanlelix.easyuninstallapp.R;

import app.dialogs.PrivacyPolicyDialog;
import app.ui.AppListAdapter;
import app.ads.InterstitialAdManager;
import app.listeners.HintDialogConfirmListener;
import app.listeners.MainCancelListener;
import app.listeners.MainNavigator;
import app.listeners.SortOptionListener;
import app.model.AppInfo;
import app.utils.AppListHelper;
import app.utils.ShareHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends AppCompatActivity implements SearchView.OnQueryTextListener
{
    public RecyclerView appRecyclerView;
    public AppListAdapter appAdapter;
    /**
     * Assigned on the background thread in onCreate. The select-all, uninstall and count code all
     * scan this list for the selected flag.
     */
    public List<AppInfo> allApps;
    /**
     * Created on the UI thread once loading finishes. onQueryTextChange clears and refills it on
     * every query.
     */
    public List<AppInfo> filteredApps;
    /**
     * A value of 0 gives a GridLayoutManager with 3 columns and any other value gives 1 column.
     * The same value is also passed to every AppListAdapter.
     */
    public int layoutType;

    public TextView totalCountView;

    public ProgressBar progressBar;
    /**
     * Only set in onCreateOptionsMenu.
     */
    public SearchView searchView;
    public FrameLayout adContainer;
    public AdView adView;
    public static final int ad  = 0;
    public ShareHelper shareHelper;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the inflated views use it. A theme of 0
        // selects AppTheme and any other value selects darkTheme.
        this.setTheme(AppListHelper.getTheme(this) == 0 ? R.style.AppTheme : R.style.darkTheme);
        this.setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        this.adContainer = findViewById(R.id.adView);

        // Post a runnable to the UI thread's message queue to ensure proper
        // AdView initialization.
        this.adContainer.post(new Runnable() {
            @Override
            public void run()
            {

                adView = new AdView(MainActivity.this);
                String adUnitId = MainActivity.this.getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(adUnitId);

                // Remove the previous AdView (first remove all views).
                adContainer.removeAllViews();

                // Add the new AdView.
                adContainer.addView(adView);

                DisplayMetrics outMetrics = new DisplayMetrics();
                MainActivity.this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                float density = outMetrics.density;
                float adWidthPixels = adContainer.getWidth();
                // If the container has not been measured yet, the screen width in pixels is used
                // instead.
                if (adWidthPixels == 0)
                {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // Pixels are converted to dp for the adaptive size. For example, 1440 px at
                // density 3.5 gives 411 dp after truncation.
                int adWidth = (int) (adWidthPixels / density);
                AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MainActivity.this, adWidth);
                adView.setAdSize(size);

                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();

                adView.loadAd(adRequest);
            }
        });

        // Dialog for Alert
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean dontShowDialog = prefs.getBoolean("dont_show_hint_dialog", false);

        // The hint dialog shows until the "dont_show_hint_dialog" preference is true.
        // HintDialogConfirmListener receives the checkbox and the dialog.
        if (!dontShowDialog)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final AlertDialog dialog = builder.create();

            View dialogView = LayoutInflater.from(this)
                    .inflate(R.layout.dont_show_checkbox, null);

            dialog.setView(dialogView);
            Button okBtn = dialogView.findViewById(R.id.btn_hint_okay);
            AppCompatCheckBox checkBox = dialogView.findViewById(R.id.dont_show_again_check);
            okBtn.setOnClickListener(new HintDialogConfirmListener(this, checkBox, dialog));
            dialog.show();
        }

        this.shareHelper = new ShareHelper(this);

        totalCountView = findViewById(R.id.tv_app_total);

        progressBar = findViewById(R.id.progressBar);
        // The progress bar stays visible until the UI-thread block at the end of the task hides
        // it.
        progressBar.setVisibility(View.VISIBLE);
        Runnable task = () -> {
            // Get installed apps in background
            this.layoutType = AppListHelper.getListType(this);
            this.allApps = AppListHelper.getInstalledApps(this);

            // Update UI on main thread
            runOnUiThread(() -> {
                // filteredApps must exist before the first search, because onQueryTextChange
                // clears it once appAdapter is non-null.
                this.filteredApps = new ArrayList<>(); // Initialize filteredApps here
                this.appRecyclerView = findViewById(R.id.rv_apps);
                this.appAdapter = new AppListAdapter(allApps, this, this.layoutType);
                appRecyclerView.setLayoutManager(new GridLayoutManager(this, layoutType == 0 ? 3 : 1));
                appRecyclerView.setAdapter(this.appAdapter);
                // Relies on totalCountView, which was found before the task was started, and on
                // allApps, which was loaded just above.
                this.updateCounts();
                progressBar.setVisibility(View.GONE); // hide progress bar
            });
        };
        // Shut down once the task is queued, so its thread ends with the task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(task);
        executor.shutdown();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    /**
     * Handles clicks on the sort, select-all and uninstall views, choosing the branch by the
     * clicked view's id.
     */
    public void actionClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_sort:
                // Collapses the search view before the sort dialog opens.
                searchView.setIconified(true);
                // Code for "Sort by" button
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final AlertDialog dialog = builder.create();

                View dialogView = LayoutInflater.from(this)
                        .inflate(R.layout.sort_dialog, null);
                RadioButton nameRadioButton = dialogView.findViewById(R.id.rb_name);
                RadioButton dateNewestRadioButton = dialogView.findViewById(R.id.rb_date);
                RadioButton nameDescRadioButton = dialogView.findViewById(R.id.rb_name_descending);
                RadioButton dateOldestRadioButton = dialogView.findViewById(R.id.rb_date_oldest);
                RadioButton sizeAscRadioButton = dialogView.findViewById(R.id.rb_size_ascending);
                RadioButton sizeDescRadioButton = dialogView.findViewById(R.id.rb_size_descending);
                Button okBtn = dialogView.findViewById(R.id.btn_apply);
                Button cancelBtn = dialogView.findViewById(R.id.btn_cancel);
                cancelBtn.setOnClickListener(new MainCancelListener(this, dialog));
                okBtn.setOnClickListener(
                        new SortOptionListener(
                                this,
                                nameRadioButton,
                                nameDescRadioButton,
                                dateNewestRadioButton,
                                dateOldestRadioButton,
                                sizeAscRadioButton,
                                dialog));

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                // A missing preference defaults to 1, the name sort. Values 1 to 6 each check one
                // radio button, and any other value leaves none checked.
                int sortType = prefs.getInt("sort_type", 1);
                switch (sortType)
                {
                    case 1:
                        nameRadioButton.setChecked(true);
                        break;
                    case 2:
                        dateNewestRadioButton.setChecked(true);
                        break;
                    case 3:
                        nameDescRadioButton.setChecked(true);
                        break;
                    case 4:
                        dateOldestRadioButton.setChecked(true);
                        break;
                    case 5:
                        sizeAscRadioButton.setChecked(true);
                        break;
                    case 6:
                        sizeDescRadioButton.setChecked(true);
                        break;
                }

                // Attaches dialogView with no spacing. This must happen before show(), which builds
                // the dialog content.
                dialog.setView(dialogView);
                dialog.show();
                break;
            case R.id.iv_select_all:
                // There is nothing to select until the background load has built the list.
                if (this.appAdapter == null)
                {
                    break;
                }
                // Determine if any app is currently selected
                boolean allSelected = false;
                // Despite its name, allSelected becomes true when at least one app is selected.
                // The next loop then clears every flag, and if none were selected it sets every
                // flag. For example, with 2 of 10 selected the first click clears all 10 and a
                // second click selects all 10.
                for (int i = 0, size = this.allApps.size(); i < size; i++)
                {
                    if (this.allApps.get(i).selected)
                    {
                        allSelected = true;
                        break;
                    }
                }

                // Toggle selection for all apps
                for (int i = 0; i < this.allApps.size(); i++)
                {
                    this.allApps.get(i).selected = !allSelected;
                }

                // Notify the adapter of data change
                appAdapter.notifyDataSetChanged();
                // Redraws the list and refreshes the selected and total counts after the flags
                // change.
                this.updateCounts();

                break;
            case R.id.btn_uninstall:
                // Check if any apps are selected for uninstallation (none before the list loads)
                boolean anyAppSelected = false;
                // The appAdapter check keeps the loop from reading allApps before the background
                // load has assigned it.
                for (int i = 0; this.appAdapter != null && i < this.allApps.size(); i++)
                {
                    if (allApps.get(i).selected)
                    {
                        anyAppSelected = true;
                        break;
                    }
                }
                if (anyAppSelected)
                {
                    // Collects package names in allApps order and passes them to
                    // UninstallAppsActivity under "app_list".
                    ArrayList<String> selectedApps = new ArrayList<String>();
                    for (int i = 0; i < this.allApps.size(); i++)
                    {
                        if (allApps.get(i).selected)
                        {
                            selectedApps.add(allApps.get(i).packageName);
                        }
                    }
                    Intent uninstallIntent = new Intent(this, UninstallAppsActivity.class);
                    uninstallIntent.putStringArrayListExtra("app_list", selectedApps);
                    startActivity(uninstallIntent);
                    this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
                else
                {
                    Toast.makeText(this, "no apps selected", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Counts selected apps by scanning allApps. For example, 3 selected out of 120 shows "3" in
     * the count view and "120 total apps" in the title.
     */
    public void updateCounts()
    {
        int totalCount = this.allApps.size();
        int selectedCount = 0;

        for (int i = 0; i < totalCount; i++)
        {
            if (this.allApps.get(i).selected)
            {
                selectedCount++;
            }
        }

        // Uses the default locale for the number format, as the title does below.
        this.totalCountView.setText(String.format(Locale.getDefault(), "%d", selectedCount));
        if (this.getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(String.format(Locale.getDefault(), "%d total apps", totalCount));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater menuInflater = getMenuInflater();
        /* Use the inflater's inflate method to inflate our menu layout to this menu */
        menuInflater.inflate(R.menu.menu_main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Takes the SearchView from the menu item's action view and registers this activity as its
        // query listener.
        this.searchView = (SearchView) searchItem.getActionView();
        this.searchView.setQueryHint("search apps...");
        this.searchView.setOnQueryTextListener(this);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String s)
    {
        // Returning false leaves submit to the SearchView's default handling, because filtering
        // already happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s)
    {
        // The list and its views exist only once the background load has run.
        if (this.appAdapter == null)
        {
            return false;
        }
        // Filter the list and update the adapter
        this.filteredApps.clear();
        // Matching is case-insensitive and by substring, using default-locale lowercasing. For
        // example, "ca" matches both "Camera" and "Calculator", and an empty query matches every
        // app.
        for (int i = 0; i < this.allApps.size(); i++)
        {
            if (this.allApps.get(i).name.toLowerCase().contains(s.toLowerCase()))
            {
                this.filteredApps.add(this.allApps.get(i));
            }
        }
        // Puts a new adapter over filteredApps in place of the old one. Later uses of appAdapter
        // then refer to this filtered adapter.
        this.appAdapter = new AppListAdapter(this.filteredApps, MainActivity.this, this.layoutType);
        this.appRecyclerView.setAdapter(this.appAdapter);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_more)
        {
            Intent intent = new Intent(this, HistoryActivity.class);
            this.startActivity(intent);
        }
        if (item.getItemId() == R.id.action_theme)
        {
            // Flips the stored theme between 0 and 1 under "theme". setTheme only reads it again
            // when a screen's onCreate runs.
            int selectedTheme = AppListHelper.getTheme(this) == 0 ? 1 : 0;
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("theme", selectedTheme).apply();

            InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance(this);
            interstitialAdManager.showAd(this, new MainNavigator(this));
        }
        if (item.getItemId() == R.id.action_list_type)
        {
            // Flips the stored list type between 0 and 1 under "list_type", which onCreate reads
            // as layoutType.
            int listType = AppListHelper.getListType(this) == 0 ? 1 : 0;
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("list_type", listType).apply();

            InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance(this);
            interstitialAdManager.showAd(this, new MainNavigator(this));
        }

        if (item.getItemId() == R.id.privacy)
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            PrivacyPolicyDialog privacyDialog = new PrivacyPolicyDialog();
            Bundle args = new Bundle();
            args.putString("title", "www.google.com");
            // The dialog receives its text through a "title" argument.
            privacyDialog.setArguments(args);
            // Added under the tag "privacy_policy" without a back stack entry; show() does not
            // allow state loss.
            privacyDialog.show(fragmentManager, "privacy_policy");
        }

        if (item.getItemId() == R.id.share)
        {
            this.shareHelper.share();
        }

        if (item.getItemId() == R.id.more)
        {
            this.shareHelper.moreApps();
        }

        if (item.getItemId() == R.id.rate)
        {
            this.shareHelper.rateApp();
        }
        // Returns true for every item, so every selection is reported as handled.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Each title names the mode the item switches to. For example, list type 0 (grid) shows
        // "List view" with the list icon, and theme 0 shows "Dark theme".
        menu.findItem(R.id.action_list_type).setTitle(
                AppListHelper.getListType(this) == 0 ?
                        "List view" :
                        "Grid view");

        menu.findItem(R.id.action_theme).setTitle(
                AppListHelper.getTheme(this) == 0 ?
                        "Dark theme" :
                        "Light theme");

        menu.findItem(R.id.action_list_type)
                .setIcon(AppListHelper.getListType(this) == 0 ?
                        R.drawable.ic_baseline_format_list_bulleted_24 :
                        R.drawable.ic_baseline_apps_24);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (adView != null)
        {
            adView.resume();
        }
    }

    @Override
    public void onPause()
    {
        if (adView != null)
        {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        if (adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }
}
