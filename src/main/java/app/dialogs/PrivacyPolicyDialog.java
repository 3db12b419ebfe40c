/*
 * A dialog fragment that inflates a layout with a title, a web view and a close button, fills the
 * first two from one argument and dismisses itself when the close button is tapped.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lanlelix.easyuninstallapp.R;

/**
 * Shows the page at the host name given under "title", over https, with that name as its title.
 */
public class PrivacyPolicyDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.privacy_policy_dialog, container, false);
        String title = getArguments().getString("title");
        ((TextView) view.findViewById(R.id.tv_privacy_title)).setText(title);
        ((WebView) view.findViewById(R.id.wv_privacy_policy)).loadUrl("https://" + title);
        view.findViewById(R.id.btn_privacy_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
