/*
 * Shows the saved uninstall history in a vertical list with dividers and a banner ad at the
 * bottom. onCreate loads the entries once through AppListHelper.loadHistory and hands that list to
 * HistoryAdapter, and onPause writes the same list back with AppListHelper.saveHistory.
 * updateCountAndEmptyState puts the entry count in the toolbar title and shows the empty-state
 * text when there are no entries. The delete-all menu item opens a confirm dialog whose buttons
 * are handled by HistoryClearListener and HistoryCancelListener. The banner is built once the
 * layout has run and is paused, resumed and destroyed with the activity.
 */
package com.lanlelix.easyuninstallapp.activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lanlelix.easyuninstallapp.R;

import app.listeners.HistoryCancelListener;
import app.listeners.HistoryClearListener;
import app.ui.HistoryAdapter;
import app.model.HistoryEntry;
import app.utils.AppListHelper;

import java.util.List;
import java.util.Locale;

public class HistoryActivity extends AppCompatActivity
{
    public static final int ad = 0;
    public HistoryAdapter adapter;
    public TextView emptyView;
    public FrameLayout adContainer;
    /**
     * Stays null until the runnable posted in onCreate runs, so every lifecycle method checks it
     * before use.
     */
    public AdView adView;
    /**
     * Loaded in onCreate and saved in onPause. updateCountAndEmptyState reads its size, so it must
     * be set before that method runs.
     */
    public List<HistoryEntry> historyList;

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The theme has to be set before setContentView so the inflated views pick it up. A stored
        // theme of 0 selects AppTheme and any other value selects darkTheme.
        this.setTheme(AppListHelper.getTheme(this) == 0 ? R.style.AppTheme : R.style.darkTheme);
        this.setContentView(R.layout.activity_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        emptyView = this.findViewById(R.id.tv_no_history);

        historyList = AppListHelper.loadHistory(this);

        // emptyView and historyList are both assigned above this call, and it dereferences both of
        // them.
        updateCountAndEmptyState();

        if (this.getSupportActionBar() != null)
        {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        RecyclerView recyclerView = this.findViewById(R.id.rv_history);
        this.adapter = new HistoryAdapter(this.historyList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);

        this.adContainer = findViewById(R.id.adView);

        // Posting defers the ad setup until after layout, so the container's getWidth can return
        // its measured width instead of 0.
        this.adContainer.post(new Runnable() {
            @Override
            public void run()
            {

                adView = new AdView(HistoryActivity.this);
                String adUnitId = HistoryActivity.this.getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(adUnitId);

                // Remove the previous AdView (first remove all views).
                adContainer.removeAllViews();

                // Add the new AdView.
                adContainer.addView(adView);

                DisplayMetrics outMetrics = new DisplayMetrics();
                HistoryActivity.this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                float density = outMetrics.density;
                float adWidthPixels = adContainer.getWidth();
                // If the container still has no width, the full screen width is used instead, so
                // the ad size is never computed from 0.
                if (adWidthPixels == 0)
                {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // The adaptive size API takes dp, so pixels are divided by density. For example,
                // 1080 px at density 2.625 gives 411 dp after the int cast truncates.
                int adWidth = (int) (adWidthPixels / density);
                AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(HistoryActivity.this, adWidth);
                adView.setAdSize(size);

                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();

                adView.loadAd(adRequest);
            }
        });
    }

    /**
     * Uses the default locale to format the count in the title. For example, an empty list gives
     * "0 apps" and makes the empty text visible, while 4 entries give "4 apps" and hide it.
     */
    public void updateCountAndEmptyState()
    {
        int count = this.historyList.size();
        if (this.getSupportActionBar() != null)
            this.getSupportActionBar().setTitle(String.format(Locale.getDefault(), "%d apps", count));

        // Show or hide the empty state text view
        emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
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
        // Pauses the ad first, then runs the superclass pause, then saves the list. Saving here
        // keeps the list whenever the screen leaves the foreground, including when it is
        // finishing.
        super.onPause();

        // Persist the history list
        AppListHelper.saveHistory(this, historyList);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_delete_all)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog is created without content and given the inflated view afterwards. Both
            // listeners receive the activity and this dialog.
            final AlertDialog dialog = builder.create();

            View deleteConfirmView = LayoutInflater.from(this)
                    .inflate(R.layout.remove_history_confirm_dilalog, null);

            dialog.setView(deleteConfirmView);
            Button remBtn = deleteConfirmView.findViewById(R.id.btn_confirm_delete);
            Button cancelBtn = deleteConfirmView.findViewById(R.id.btn_cancel_delete);
            remBtn.setOnClickListener(new HistoryClearListener(this, dialog));
            cancelBtn.setOnClickListener(new HistoryCancelListener(this, dialog));
            dialog.show();
        }
        // The toolbar's up arrow behaves the same as the back button.
        if (item.getItemId() == android.R.id.home)
        {
            this.onBackPressed();
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.unintsall_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
