/*
 * Binds the app-detail layout: the constructor pulls views out of the inflated tree into
 * BaseLayoutBinding's fields, and no binding expressions are evaluated. VIEW_IDS maps view ids to
 * array slots 2 to 8, while slot 0 is used as the root layout and slot 1 as the actions row. The
 * dirty-flag methods only track whether a rebind is pending, since executeBindings has nothing to
 * apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.easyuninstallapp.R;

public class AppDetailBinding extends BaseLayoutBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.loading_lottie_layout, 2);
    VIEW_IDS.put(R.id.ll_main, 3);
    VIEW_IDS.put(R.id.native_ad_container, 4);
    VIEW_IDS.put(R.id.ll_uninstall, 5);
    VIEW_IDS.put(R.id.ll_appdetail, 6);
    VIEW_IDS.put(R.id.ll_os, 7);
    VIEW_IDS.put(R.id.ll_storage, 8);
  }

  /**
   * Field initializer value, replaced by 1 in the constructor. Any nonzero value makes
   * hasPendingBindings() return true, and executeBindings() clears it.
   */
  public long dirtyFlags = -1;

  public AppDetailBinding(DataBindingComponent bindingComponent, View root) {
    // The array size of 9 is the highest slot used, 8, plus one.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
  }

  // Takes the views collected from the layout, indexed as in VIEW_IDS.
  private AppDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow BaseLayoutBinding's parameter order, not slot order; for example, slot 6
    // (ll_appdetail) is the second argument. A wrong pairing throws ClassCastException when the
    // binding is built.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[6],
        (LinearLayout) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[8],
        (LinearLayout) bindings[5], (View) bindings[2], (LinearLayout) bindings[0],
        (FrameLayout) bindings[4]);
    // Clears the tag that mapBindings reads to place tagged views.
    llActions.setTag(null);
    rootLayout.setTag(null);
    // Lets the data binding library find this binding again from the root view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Only clears the flag; no views are written because there are no expressions.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets the flag back to 1 and schedules another executeBindings pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Accepts any variable id and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  /**
   * The 0 local fields passed to super mean nothing is observed, so there is no change to react
   * to.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
