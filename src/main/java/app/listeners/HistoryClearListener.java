package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanlelix.easyuninstallapp.activities.HistoryActivity;

public class HistoryClearListener implements View.OnClickListener {

    public final HistoryActivity activity;
    public final AlertDialog dialog;

    public HistoryClearListener(HistoryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Empties the history in place, as the adapter holds the same list; onPause saves it.
     */
    @Override
    public void onClick(View view) {
        activity.historyList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.updateCountAndEmptyState();
        dialog.dismiss();
    }
}
