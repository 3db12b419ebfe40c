/*
 * Shows a list of AppInfo entries in a RecyclerView, each row with icon, name, install date and
 * formatted size. The layout is a grid item or a vertical item, chosen by gridMode. Rows whose
 * entry is marked selected get a highlight background, but nothing here changes that flag. A tap
 * hands the adapter and holder to AppDetailsClickListener, which reads items and context from this
 * adapter at tap time to open the details screen.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlelix.easyuninstallapp.R;

import app.model.AppInfo;
import app.utils.AppListHelper;

import java.text.DateFormat;
import java.util.List;

public class AppCompactAdapter extends RecyclerView.Adapter {
    /**
     * Shared with AppDetailsClickListener, which indexes into it by the holder's current position.
     */
    public List<AppInfo> items;
    public Context context;
    public int gridMode;

    public class SimpleAppViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameLabel;
        public LinearLayout itemRootView;
        public TextView dateLabel, sizeLabel;

        public SimpleAppViewHolder(android.view.View itemView) {
            super(itemView);

            itemRootView = itemView.findViewById(R.id.rv_item_root);
            iconView = itemView.findViewById(R.id.iv_app_icon);
            nameLabel = itemView.findViewById(R.id.tv_app_name);
            dateLabel = itemView.findViewById(R.id.tv_app_install_date);
            sizeLabel = itemView.findViewById(R.id.tv_app_size);
        }
    }


    public AppCompactAdapter(List<AppInfo> items, Context context, int gridMode) {

        this.items = items;
        this.context = context;
        this.gridMode = gridMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // inflate the correct look
        android.view.View v;
        // Only 0 picks the grid item; any other value, such as 1, picks the vertical item. The
        // flag is read when each holder is created, so changing it later does not restyle holders
        // that already exist.
        if (gridMode == 0) {

            // if gridMode is 0, load grid item
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_app_grid_item, parent, false);

        } else {

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_app_vertical_item, parent, false);
        }

        return new SimpleAppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SimpleAppViewHolder myHolder = (SimpleAppViewHolder) holder;

        myHolder.iconView.setImageDrawable(items.get(position).icon);

        myHolder.nameLabel.setText(items.get(position).name);

        myHolder.dateLabel.setText(DateFormat.getDateInstance().format(items.get(position).installDate));

        myHolder.sizeLabel.setText(AppListHelper.formatSize(items.get(position).size));


        // change background if selected
        if (items.get(position).selected) {
            // The background is set in both branches because holders are reused: a row that was
            // once highlighted would otherwise keep the colour when bound to an unselected entry.
            myHolder.itemRootView.setBackgroundColor(Color.parseColor("#7C8EF3"));
        } else {
            myHolder.itemRootView.setBackgroundColor(Color.TRANSPARENT);
        }

        // set onclick listener
        myHolder.itemRootView.setOnClickListener(new AppDetailsClickListener(this, myHolder));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
