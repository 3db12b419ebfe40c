/*
 * Click handler that only dismisses the dialog it was built with; no preference, sort order or
 * list on the main screen changes.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanlelix.easyuninstallapp.activities.MainActivity;

public class MainCancelListener implements View.OnClickListener {

    public final MainActivity activity;
    public final AlertDialog dialog;

    public MainCancelListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
