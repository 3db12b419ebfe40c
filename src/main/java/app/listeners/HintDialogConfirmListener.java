/*
 * Click handler for a hint dialog's confirm button that may save one preference flag and then
 * closes the dialog. The activity serves only as the Context for the default SharedPreferences;
 * the checkbox and dialog come from whoever built the dialog.
 */
package app.listeners;

import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.lanlelix.easyuninstallapp.activities.MainActivity;

public class HintDialogConfirmListener implements View.OnClickListener {

    public final MainActivity activity;
    public final AppCompatCheckBox checkBox;
    public final AlertDialog dialog;

    public HintDialogConfirmListener(MainActivity activity, AppCompatCheckBox checkBox, AlertDialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    /**
     * A checked box stores the flag that MainActivity.onCreate reads, so the hint is not shown
     * again.
     */
    @Override
    public void onClick(View view) {
        // An unchecked box writes nothing, so a true stored earlier stays in place and is never
        // reset to false.
        if (checkBox.isChecked()) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putBoolean("dont_show_hint_dialog", true).apply();
        }
        // Runs whether or not the box was checked, so confirming always closes the dialog.
        dialog.dismiss();
    }
}
