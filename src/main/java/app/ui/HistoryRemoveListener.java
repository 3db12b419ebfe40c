package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

        int position = holder.getAdapterPosition();
        // A second tap while the list is rebound finds no position; the first one removed the row.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // position is an int, so this removes by index, not by value.
        adapter.items.remove(position);

        // notify the adapter's observers of the change
        adapter.notifyDataSetChanged();

        // adapter.context must be a HistoryActivity, or this cast throws.
        HistoryActivity activity = (HistoryActivity) adapter.context;

        activity.updateCountAndEmptyState();
    }
}
