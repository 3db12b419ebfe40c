/*
 * Loads the installed apps, already sorted, on one worker thread. Back on the UI thread, it shows
 * them in a RecyclerView as a grid or list through AppCompactAdapter and passes the stored list
 * type on to the adapter.
 */
package com.lanlelix.easyuninstallapp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlelix.easyuninstallapp.R;

import app.model.AppInfo;
import app.ui.AppCompactAdapter;
import app.utils.AppListHelper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app-details list: a tap opens the app's details instead of selecting it.
 */
public class AppListActivity extends AppCompatActivity
{
    /**
     * Stays null until the background load posts its result; AppDetailsTest waits for it to be
     * set.
     */
    public AppCompactAdapter appAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setTheme(AppListHelper.getTheme(this) == 0 ? R.style.AppTheme : R.style.darkTheme);
        this.setContentView(R.layout.activity_app_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        // Read off the main thread, as MainActivity does, on a thread that ends with the task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            // Read on the worker together with the apps, so both values reach the UI step at the
            // same moment.
            int listType = AppListHelper.getListType(this);
            List<AppInfo> apps = AppListHelper.getInstalledApps(this);
            // Views may be touched only on the main thread, so the RecyclerView is set up here and
            // not on the worker.
            runOnUiThread(() -> {
                RecyclerView recyclerView = findViewById(R.id.rv_apps);
                // List type 0 gives a three-column grid; any other value gives one column.
                recyclerView.setLayoutManager(new GridLayoutManager(this, listType == 0 ? 3 : 1));
                this.appAdapter = new AppCompactAdapter(apps, this, listType);
                recyclerView.setAdapter(this.appAdapter);
            });
        });
        executor.shutdown();
    }
}
