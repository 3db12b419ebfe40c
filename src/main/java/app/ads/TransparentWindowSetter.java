/*
 * Consumer that gives a window a transparent background. The same single instance can be shared
 * because the class holds no state.
 */
package app.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import java.util.function.Consumer;

/**
 * Stateless shared Consumer that makes a window's background transparent.
 */
public final class TransparentWindowSetter implements Consumer<Window> {
    public static final TransparentWindowSetter INSTANCE = new TransparentWindowSetter();

    public final void accept(Window window) {
        // Each call builds its own ColorDrawable, so windows don't share one drawable.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
