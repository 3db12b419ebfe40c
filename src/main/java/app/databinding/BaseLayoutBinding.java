/*
 * Base binding that holds the actions row, the loading view, the root layout and the native ad
 * container for its subclass screens. The ViewDataBinding superclass gets the binding component,
 * the root view and the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
  public final LinearLayout llActions;

  public final View loadingLottieLayout;

  public final LinearLayout rootLayout;

  public final FrameLayout nativeAdContainer;

  /**
   * Subclasses pass views by position, so reordering these parameters means reordering the
   * subclass super calls too.
   */
  public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llActions, LinearLayout llAppDetail, LinearLayout llMain, LinearLayout llOs,
      LinearLayout llStorage, LinearLayout llUninstall, View loadingLottieLayout,
      LinearLayout rootLayout, FrameLayout native_ad_container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llActions = llActions;
    this.loadingLottieLayout = loadingLottieLayout;
    this.rootLayout = rootLayout;
    this.nativeAdContainer = native_ad_container;
  }
}
