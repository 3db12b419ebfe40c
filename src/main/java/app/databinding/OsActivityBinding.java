/*
 * Holds eight text views for build and version values and passes the binding component, root view
 * and local field count to ViewDataBinding unchanged. Each field is set once in the constructor
 * from one positional argument.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The ad container and the icon are accepted and dropped. Their order still decides which argument
 * reaches each kept field.
 */
public abstract class OsActivityBinding extends ViewDataBinding {
  public final TextView tvSdk;

  public final TextView tvBuildId;

  public final TextView tvBuildTime;

  public final TextView tvFingerprint;

  public final TextView tvReleaseDate;

  public final TextView tvCodeName;

  public final TextView tvRelease;

  public final TextView tvVersionName;

  public OsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, ImageView iv_os_ver_ic, TextView tv_api_level, TextView tv_build_id,
      TextView tv_build_time, TextView tv_fingerprint, TextView tv_release_date,
      TextView tv_sdk_name, TextView tv_version, TextView tv_version_name) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field names differ from argument names: the API-level view becomes tvSdk, the SDK-name view
    // becomes tvCodeName and the version view becomes tvRelease. Code that matches fields to
    // arguments must follow this mapping, not the names.
    this.tvSdk = tv_api_level;
    this.tvBuildId = tv_build_id;
    this.tvBuildTime = tv_build_time;
    this.tvFingerprint = tv_fingerprint;
    this.tvReleaseDate = tv_release_date;
    this.tvCodeName = tv_sdk_name;
    this.tvRelease = tv_version;
    this.tvVersionName = tv_version_name;
  }
}
