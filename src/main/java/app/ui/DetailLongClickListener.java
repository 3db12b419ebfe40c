/*
 * On a long press, copies the pressed detail row to the clipboard as plain text and confirms with
 * a short toast.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.model.DetailItem;

public class DetailLongClickListener implements View.OnLongClickListener {

    public final DetailsAdapter adapter;
    public final DetailsAdapter.DetailViewHolder holder;

    public DetailLongClickListener(DetailsAdapter adapter, DetailsAdapter.DetailViewHolder holder){

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        int position = holder.getAdapterPosition();

        Context context = view.getContext();

        DetailItem item = adapter.items.get(position);

        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // The text is the label, a colon and a space, then the info; for example, label Size and
        // info 12 MB give Size: 12 MB. The clip's own label is copy.
        ClipData data = ClipData.newPlainText("copy", item.label.concat(": ").concat(item.info));

        cm.setPrimaryClip(data);

        Toast.makeText(context,"copied to clipboard", Toast.LENGTH_SHORT).show();

        return true;
    }
}
