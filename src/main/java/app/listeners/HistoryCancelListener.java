/*
 * Click handler for a history dialog's cancel button that only closes the dialog it was given, so
 * the history list and its stored copy stay as they were.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanlelix.easyuninstallapp.activities.HistoryActivity;

public class HistoryCancelListener implements View.OnClickListener {

    public final HistoryActivity activity;
    public final AlertDialog dialog;

    public HistoryCancelListener(HistoryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
