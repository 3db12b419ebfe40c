package app.listeners;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.lanlelix.easyuninstallapp.activities.MainActivity;

import app.utils.AppListHelper;

public class SortOptionListener implements View.OnClickListener {

    public final MainActivity activity;
    public final RadioButton name, nameDesc, dateNewest, dateOldest, sizeAsc;
    public final AlertDialog dialog;

    public SortOptionListener(MainActivity activity, RadioButton name, RadioButton nameDesc,
                              RadioButton dateNewest, RadioButton dateOldest, RadioButton sizeAsc,
                              AlertDialog dialog) {
        this.activity = activity;
        this.name = name;
        this.nameDesc = nameDesc;
        this.dateNewest = dateNewest;
        this.dateOldest = dateOldest;
        this.sizeAsc = sizeAsc;
        this.dialog = dialog;
    }

    /**
     * Stores the checked order under "sort_type", which getInstalledApps also reads, and shows
     * the sorted list. Size descending (6) has no button here, so it is the one left.
     */
    @Override
    public void onClick(View view) {
        int sortType = 6;
        if (name.isChecked()) {
            sortType = 1;
        } else if (dateNewest.isChecked()) {
            sortType = 2;
        } else if (nameDesc.isChecked()) {
            sortType = 3;
        } else if (dateOldest.isChecked()) {
            sortType = 4;
        } else if (sizeAsc.isChecked()) {
            sortType = 5;
        }
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("sort_type", sortType).apply();
        // Before the background load has built the list, the load reads the saved order itself.
        if (activity.appAdapter == null) {
            dialog.dismiss();
            return;
        }
        AppListHelper.sortApps(activity.allApps, sortType);
        // The adapter may still hold the search's copy of the list.
        activity.appAdapter.items = activity.allApps;
        activity.appAdapter.notifyDataSetChanged();
        activity.updateCounts();
        dialog.dismiss();
    }
}
