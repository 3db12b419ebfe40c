/*
 * Toggles the tapped entry's selected flag and plays the down_from_top animation on the row. It
 * then repaints the row to match the new state and asks MainActivity to refresh its counts.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanlelix.easyuninstallapp.R;
import com.lanlelix.easyuninstallapp.activities.MainActivity;

public class AppSelectListener implements View.OnClickListener {

    public final AppListAdapter adapter;
    public final AppListAdapter.AppViewHolder holder;

    public AppSelectListener(AppListAdapter adapter, AppListAdapter.AppViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onClick(View view) {

        // animate holder.itemRootView when selecting an app
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.down_from_top);

        holder.itemRootView.startAnimation(animation);

        // The flag is flipped in the shared list itself, so later binds of this row show the same
        // state. For example, false becomes true and the row takes the highlight colour.
        boolean newState = !adapter.items.get(holder.getAdapterPosition()).selected;

        // toggle selection boolean
        adapter.items.get(holder.getAdapterPosition()).selected = newState;

        // change the look of the selected item
        if (newState) {
            holder.rootView.setBackgroundColor(Color.parseColor("#7C8EF3"));
        } else
            holder.rootView.setBackgroundColor(Color.TRANSPARENT);

        // The adapter's context must be a MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity) adapter.context;
        activity.updateCounts();
    }
}
