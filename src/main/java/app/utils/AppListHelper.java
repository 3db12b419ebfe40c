/*
 * getInstalledApps builds the list of non-system apps and hands it to sortApps with the stored
 * "sort_type", so callers get it already ordered. formatSize turns byte counts into display text
 * for the list and details screens. loadHistory and saveHistory form a pair: one parses and the
 * other overwrites the same "history_db" JSON array string, so callers load, change and save the
 * whole list.
 */
package app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.AppInfo;
import app.model.HistoryEntry;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Settings, the installed apps and the uninstall history, all kept in the default
 * SharedPreferences.
 */
public class AppListHelper {

    /**
     * 0 is the light theme, 1 the dark one.
     */
    public static int getTheme(Context context) {
        // Returns 0, the light theme, when nothing is stored yet.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("theme", 0);
    }

    /**
     * 0 is the grid, 1 the list.
     */
    public static int getListType(Context context) {
        // Returns 0, the grid, when nothing is stored yet.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("list_type", 0);
    }

    /**
     * Apps that the user can uninstall (system apps are left out), in the order saved under
     * "sort_type".
     */
    public static List<AppInfo> getInstalledApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // Packages carrying FLAG_SYSTEM are skipped before any label, icon or file is read for
            // them.
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            AppInfo app = new AppInfo();
            app.name = applicationInfo.loadLabel(pm).toString();
            app.packageName = packageInfo.packageName;
            app.icon = applicationInfo.loadIcon(pm);
            app.installDate = packageInfo.firstInstallTime;
            // Counts only the file at sourceDir. File.length gives 0 for a file that cannot be
            // found, which later formats as "0".
            app.size = new File(applicationInfo.sourceDir).length();
            apps.add(app);
        }
        // With no stored order, type 1 applies, so a fresh install lists apps by name A-Z.
        sortApps(apps, PreferenceManager.getDefaultSharedPreferences(context).getInt("sort_type", 1));
        return apps;
    }

    /**
     * The sort types of MainActivity's sort dialog: 1 name A-Z, 2 newest first, 3 name Z-A,
     * 4 oldest first, 5 smallest first, 6 largest first.
     */
    public static void sortApps(List<AppInfo> apps, int sortType) {
        Comparator<AppInfo> byName = (a, b) -> a.name.compareToIgnoreCase(b.name);
        Comparator<AppInfo> byDate = (a, b) -> Long.compare(a.installDate, b.installDate);
        Comparator<AppInfo> bySize = (a, b) -> Long.compare(a.size, b.size);
        // A sortType outside 1..6 matches no case, so the list keeps the order it already had.
        // Collections.sort is stable, so apps with equal keys keep their relative order.
        switch (sortType) {
            case 1:
                Collections.sort(apps, byName);
                break;
            case 2:
                Collections.sort(apps, Collections.reverseOrder(byDate));
                break;
            case 3:
                // Reversing the case-insensitive name order gives Z-A, so "beta" sorts before
                // "Alpha".
                Collections.sort(apps, Collections.reverseOrder(byName));
                break;
            case 4:
                Collections.sort(apps, byDate);
                break;
            case 5:
                Collections.sort(apps, bySize);
                break;
            case 6:
                Collections.sort(apps, Collections.reverseOrder(bySize));
                break;
        }
    }

    /**
     * Same rule as StorageActivity.formatSize: 1536 bytes give "1.5 KB".
     */
    public static String formatSize(long size) {
        // Zero and negative sizes return "0" with no unit, which also keeps log10 away from
        // non-positive input.
        if (size <= 0) return "0";
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // Picks the power of 1024 below the size. For 3145728 bytes the ratio is about 2.16,
        // giving 2 and "MB". For 300 bytes it is about 0.82, giving 0 and "300 B".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // The "#,##0.#" pattern keeps at most one decimal and drops a trailing .0, so exactly 3 MB
        // prints "3 MB".
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " "
                + units[digitGroups];
    }

    /**
     * The history stored under "history_db", oldest first; a new, empty list when nothing is
     * stored. The list is mutable, as HistoryAdapter removes from it.
     */
    public static List<HistoryEntry> loadHistory(Context context) {
        List<HistoryEntry> history = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(
                    PreferenceManager.getDefaultSharedPreferences(context).getString("history_db", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                history.add(new HistoryEntry(entry.getString("name"), entry.getString("packageName"),
                        entry.getLong("timestamp")));
            }
        } catch (JSONException e) {
            // A malformed entry stops the loop here, so entries read before it are kept and the
            // ones after it are dropped.
            e.printStackTrace();
        }
        return history;
    }

    /**
     * Replaces the whole stored history with the given list; apply() commits the edit in memory at
     * once and writes it to disk in the background.
     */
    public static void saveHistory(Context context, List<HistoryEntry> history) {
        JSONArray array = new JSONArray();
        try {
            for (HistoryEntry entry : history) {
                array.put(new JSONObject().put("name", entry.name).put("packageName", entry.packageName)
                        .put("timestamp", entry.timestamp));
            }
        } catch (JSONException e) {
            // If building an entry fails, the entries put so far are still saved below.
            e.printStackTrace();
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("history_db", array.toString()).apply();
    }
}
