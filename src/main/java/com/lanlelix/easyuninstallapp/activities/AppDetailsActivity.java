/*
 * Shows details of the package named by the "package_name" intent extra. It looks the package up
 * in PackageManager, titles the toolbar with the app's label and fills a RecyclerView with label
 * and value rows in a fixed order. If the lookup fails, it shows a toast and finishes before any
 * row is built.
 */
package com.lanlelix.easyuninstallapp.activities;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlelix.easyuninstallapp.R;

import app.model.DetailItem;
import app.ui.DetailsAdapter;
import app.utils.AppListHelper;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

public class AppDetailsActivity extends AppCompatActivity
{
    /**
     * Filled only in onCreate; AppDetailsTest reads these rows directly.
     */
    public List<DetailItem> details = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must come before setContentView so the layout inflates with the stored light or dark
        // style.
        this.setTheme(AppListHelper.getTheme(this) == 0 ? R.style.AppTheme : R.style.darkTheme);
        this.setContentView(R.layout.activity_app_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        PackageManager pm = getPackageManager();
        PackageInfo packageInfo;
        try
        {
            packageInfo = pm.getPackageInfo(getIntent().getStringExtra("package_name"), 0);
        } catch (PackageManager.NameNotFoundException e)
        {
            // Removed since the list was shown.
            Toast.makeText(this, "app not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ApplicationInfo app = packageInfo.applicationInfo;
        String name = app.loadLabel(pm).toString();
        // Not null, since the toolbar was just set as the support action bar.
        getSupportActionBar().setTitle(name);

        // Formats date and time in the device's default locale and time zone.
        DateFormat dateFormat = DateFormat.getDateTimeInstance();
        details.add(new DetailItem("App name", name));
        details.add(new DetailItem("Package name", packageInfo.packageName));
        details.add(new DetailItem("Version", packageInfo.versionName));
        details.add(new DetailItem("Version code", String.valueOf(packageInfo.versionCode)));
        details.add(new DetailItem("Target SDK", String.valueOf(app.targetSdkVersion)));
        details.add(new DetailItem("Min SDK", String.valueOf(app.minSdkVersion)));
        // DateFormat.format accepts a Number and treats it as milliseconds since the epoch, so the
        // long install time needs no Date wrapper.
        details.add(new DetailItem("First installed", dateFormat.format(packageInfo.firstInstallTime)));
        details.add(new DetailItem("Last updated", dateFormat.format(packageInfo.lastUpdateTime)));
        // Uses the list's size rule, so a 300-byte APK reads "300 B".
        details.add(new DetailItem("APK size", AppListHelper.formatSize(new File(app.sourceDir).length())));

        RecyclerView recyclerView = findViewById(R.id.rv_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives this same list.
        recyclerView.setAdapter(new DetailsAdapter(details));
    }
}
