package app.model;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the lists show it. selected is toggled by the list and read when
 * uninstalling.
 */
public class AppInfo {
    public String name;
    public String packageName;
    public Drawable icon;
    public long installDate;
    /**
     * Size of the app's APK file in bytes.
     */
    public long size;
    public boolean selected;
}
