/*
 * On a long press, opens AppDetailsActivity with the pressed entry's package name in the
 * package_name extra.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.lanlelix.easyuninstallapp.activities.AppDetailsActivity;

public class AppLongClickListener implements View.OnLongClickListener {

    public final AppListAdapter adapter;
    public final AppListAdapter.AppViewHolder holder;

    public AppLongClickListener(AppListAdapter adapter, AppListAdapter.AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {

        String packageName = adapter.items.get(holder.getAdapterPosition()).packageName;

        Intent intent = new Intent(adapter.context, AppDetailsActivity.class);

        intent.putExtra("package_name", packageName);

        adapter.context.startActivity(intent);

        // True marks the long press as handled, so the row's click listener does not run for the
        // same touch.
        return true;
    }
}
