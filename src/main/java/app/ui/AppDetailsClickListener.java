/*
 * Opens AppDetailsActivity for the tapped row, passing the entry's package name under the extra
 * key package_name.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.lanlelix.easyuninstallapp.activities.AppDetailsActivity;

public class AppDetailsClickListener implements View.OnClickListener {

    public final AppCompactAdapter adapter;
    public final AppCompactAdapter.SimpleAppViewHolder holder;

    public AppDetailsClickListener(AppCompactAdapter adapter, AppCompactAdapter.SimpleAppViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        // The position is read at tap time, not at bind time, so the entry still matches the row
        // after items shift.
        String packageName = adapter.items.get(holder.getAdapterPosition()).packageName;

        Intent intent = new Intent(adapter.context, AppDetailsActivity.class);

        intent.putExtra("package_name", packageName);

        adapter.context.startActivity(intent);

    }
}
