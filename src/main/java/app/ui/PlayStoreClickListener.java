/*
 * Opens the store details page for the tapped history entry's package with an ACTION_VIEW intent
 * on a web URL. If no installed app can handle it, a long toast is shown instead.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class PlayStoreClickListener implements View.OnClickListener{

    public final HistoryAdapter.HistoryViewHolder holder;
    public final HistoryAdapter adapter;

    public PlayStoreClickListener(HistoryAdapter adapter, HistoryAdapter.HistoryViewHolder holder){

        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        Context context = adapter.context;

        int position = holder.getAdapterPosition();

        // get package name of the current item
        String packageName = adapter.items.get(position).packageName;

        try {

            // The package name is appended as the id query value of the URL.
            Intent viewInPlayStore = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=".concat(
                            packageName)));
            context.startActivity(viewInPlayStore);
        }

        catch (ActivityNotFoundException e){
            // startActivity throws ActivityNotFoundException when nothing resolves the intent.
            // Catching it means the trace is logged and the user is told, instead of the app
            // crashing.
            e.printStackTrace();
            Toast.makeText(context, "unable to open this apps Play Store link" , Toast.LENGTH_LONG).show();
        }
    }
}
