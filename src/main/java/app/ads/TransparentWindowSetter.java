package app.ads;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import java.util.function.Consumer;

/**
 * Stateless shared Consumer; the argument must be a Window, and color 0 is fully transparent.
 */
public final class TransparentWindowSetter implements Consumer {
    public static final TransparentWindowSetter INSTANCE = new TransparentWindowSetter();

    public final void accept(Object window) {
        ((Window) window).setBackgroundDrawable(new ColorDrawable(0));
    }
}
