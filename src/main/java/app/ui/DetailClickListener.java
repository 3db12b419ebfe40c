package app.ui;

import android.view.View;

/**
 * Setting this on a row makes it clickable, but a short click does nothing.
 */
public class DetailClickListener implements View.OnClickListener{

    public DetailClickListener(DetailsAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
        // a short click does nothing
    }
}
