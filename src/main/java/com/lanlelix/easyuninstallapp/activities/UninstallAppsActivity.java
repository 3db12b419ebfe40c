package com.lanlelix.easyuninstallapp.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.model.HistoryEntry;
import app.utils.AppListHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system to uninstall each package under "app_list" in turn, records the ones that are
 * gone afterwards in the history, then returns to a new list.
 */
public class UninstallAppsActivity extends AppCompatActivity
{
    public ArrayList<String> appList;
    public int index = 0;
    // Read before the uninstall, as a removed app has no label any more.
    public String appName;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        appList = getIntent().getStringArrayListExtra("app_list");
        uninstallNext();
    }

    public void uninstallNext()
    {
        if (index >= appList.size())
        {
            // CLEAR_TOP replaces the old list, which still shows the removed apps.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return;
        }
        String packageName = appList.get(index);
        PackageManager pm = getPackageManager();
        try
        {
            appName = pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e)
        {
            appName = packageName;
        }
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        startActivityForResult(intent, index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        String packageName = appList.get(index);
        try
        {
            getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e)
        {
            // Not installed any more: the user confirmed the uninstall.
            List<HistoryEntry> history = AppListHelper.loadHistory(this);
            history.add(new HistoryEntry(appName, packageName, System.currentTimeMillis()));
            AppListHelper.saveHistory(this, history);
        }
        index++;
        uninstallNext();
    }
}
