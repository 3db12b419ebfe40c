/*
 * Lists DetailItem label and info pairs in a RecyclerView using the app_details_item layout. Each
 * bound row's root gets a click listener that does nothing and a long-click listener that copies
 * the row's text. The long-click listener reads the item from this adapter's items list when
 * pressed.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlelix.easyuninstallapp.R;

import app.model.DetailItem;

import java.util.List;

public class DetailsAdapter extends RecyclerView.Adapter {

    /**
     * Read by DetailLongClickListener through the adapter, so the rows and the clipboard text come
     * from the same list.
     */
    public List<DetailItem> items;

    public class DetailViewHolder extends RecyclerView.ViewHolder {

        public TextView label, info;
        public LinearLayout root;

        public DetailViewHolder(View itemView) {
            super(itemView);

            label = itemView.findViewById(R.id.tv_details_label);
            info = itemView.findViewById(R.id.tv_details_info);
            root = itemView.findViewById(R.id.rv_detail_item_root);
        }
    }

    public DetailsAdapter(List<DetailItem> items){
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        return new DetailViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.app_details_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DetailViewHolder instances.
        DetailViewHolder detailHolder = (DetailViewHolder) holder;

        DetailItem item = items.get(position);

        detailHolder.label.setText(item.label);

        detailHolder.info.setText(item.info);

        // New listeners are made on every bind and keep the holder, so the long-press handler
        // looks up the index from holder.getAdapterPosition() at press time rather than at bind
        // time.
        detailHolder.root.setOnClickListener(new DetailClickListener(this));
        detailHolder.root.setOnLongClickListener(new DetailLongClickListener(this, detailHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
