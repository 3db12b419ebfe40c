/*
 * Shows AppInfo entries in a RecyclerView like AppCompactAdapter, but here a tap toggles the
 * entry's selection through AppSelectListener and a long press opens the details screen through
 * AppLongClickListener. Both listeners read items and context from this adapter when they fire.
 * AppSelectListener casts context to MainActivity, so the adapter must be built with a
 * MainActivity as its context.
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

public class AppListAdapter extends RecyclerView.Adapter {
    public List<AppInfo> items;
    public Context context;
    public int gridMode;

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameLabel;
        /**
         * rootView holds rv_item_root and is the view that gets the highlight and the listeners;
         * itemRootView holds app_item_root_view and is the view AppSelectListener animates.
         */
        public LinearLayout rootView;
        public LinearLayout itemRootView;
        public TextView dateLabel, sizeLabel;

        public AppViewHolder(android.view.View itemView) {
            super(itemView);

            itemRootView = itemView.findViewById(R.id.app_item_root_view);
            rootView = itemView.findViewById(R.id.rv_item_root);
            iconView = itemView.findViewById(R.id.iv_app_icon);
            nameLabel = itemView.findViewById(R.id.tv_app_name);
            dateLabel = itemView.findViewById(R.id.tv_app_install_date);
            sizeLabel = itemView.findViewById(R.id.tv_app_size);
        }
    }


    public AppListAdapter(List<AppInfo> items, Context context, int gridMode) {

        this.items = items;
        this.context = context;
        this.gridMode = gridMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // inflate the correct look
        android.view.View v;
        // Only 0 selects the grid item layout; any other value selects the vertical one.
        if (gridMode == 0) {

            // if gridMode is 0, load grid item
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_app_grid_item, parent, false);

        } else {

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_app_vertical_item, parent, false);
        }

        return new AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AppViewHolder myHolder = (AppViewHolder) holder;

        myHolder.iconView.setImageDrawable(items.get(position).icon);

        myHolder.nameLabel.setText(items.get(position).name);

        myHolder.dateLabel.setText(DateFormat.getDateInstance().format(items.get(position).installDate));

        myHolder.sizeLabel.setText(AppListHelper.formatSize(items.get(position).size));


        // change background if selected
        if (items.get(position).selected) {
            // Repainting in both branches matters because holders are recycled. It also restores
            // the highlight set by AppSelectListener whenever a selected entry is rebound.
            myHolder.rootView.setBackgroundColor(Color.parseColor("#7C8EF3"));
        } else {
            myHolder.rootView.setBackgroundColor(Color.TRANSPARENT);
        }

        // set onclick listeners
        myHolder.rootView.setOnClickListener(new AppSelectListener(this, myHolder));

        // A long-click listener that returns true consumes the press, so the short-tap toggle does
        // not also fire for the same touch.
        myHolder.rootView.setOnLongClickListener(new AppLongClickListener(this, myHolder));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
