/*
 * Lists HistoryEntry records with the app name and a date-time stamp, and wires two buttons per
 * row. The play button opens the app's store page through PlayStoreClickListener, and the delete
 * button removes the entry through HistoryRemoveListener. Both listeners look up the row position
 * when tapped. HistoryRemoveListener casts context to HistoryActivity after a removal, so this
 * adapter must be given a HistoryActivity as its context.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlelix.easyuninstallapp.R;

import app.model.HistoryEntry;

import java.text.DateFormat;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Changed in place by HistoryRemoveListener, which removes by index and then calls
     * notifyDataSetChanged.
     */
    public List<HistoryEntry> items;

    public Context context;

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameLabel, dateLabel;
        public ImageView playButton, deleteButton;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            nameLabel = itemView.findViewById(R.id.tv_app_name);
            dateLabel = itemView.findViewById(R.id.tv_uninstall_datetime);
            playButton = itemView.findViewById(R.id.iv_play);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }

    public HistoryAdapter(List<HistoryEntry> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new HistoryViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.history_rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        HistoryViewHolder historyHolder = (HistoryViewHolder) holder;

        historyHolder.nameLabel.setText(items.get(position).name);

        // Formatted in the default locale's date and time style, unlike the app lists, which show
        // the date only.
        historyHolder.dateLabel.setText(DateFormat.getDateTimeInstance().format(items.get(position).timestamp));

        // set on click listeners
        historyHolder.playButton.setOnClickListener(new PlayStoreClickListener(this, historyHolder));

        historyHolder.deleteButton.setOnClickListener(new HistoryRemoveListener(this, historyHolder));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

}
