package app.ads;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import java.util.function.Consumer;

/**
 * Stateless shared Consumer; any argument that is not a Window throws ClassCastException.
 */
public final class WindowBackgroundClearer implements Consumer {
    public static final WindowBackgroundClearer INSTANCE = new WindowBackgroundClearer();

    public final void accept(Object window) {
        ((Window) window).setBackgroundDrawable(new ColorDrawable(0));
    }
}
