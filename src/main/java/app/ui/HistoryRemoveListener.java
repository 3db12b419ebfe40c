package app.ui;

import android.view.View;

import com.lanlelix.easyuninstallapp.activities.HistoryActivity;

public class HistoryRemoveListener implements View.OnClickListener {

    public final HistoryAdapter.HistoryViewHolder holder;
    public final HistoryAdapter adapter;

    public HistoryRemoveListener(HistoryAdapter adapter, HistoryAdapter.HistoryViewHolder holder){

        this.holder = holder;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {

        int id = holder.getAdapterPosition();

        // id is an int, so this removes by index, not by value.
        adapter.items.remove(id);

        // notify the adapter's observers of the change
        adapter.notifyDataSetChanged();

        // adapter.context must be a HistoryActivity, or this cast throws.
        HistoryActivity activity = (HistoryActivity) adapter.context;

        activity.updateCountAndEmptyState();
    }
}
