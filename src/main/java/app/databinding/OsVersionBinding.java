/*
 * Binds the OS-version layout: an icon, eight TextViews for version details and a FrameLayout ad
 * view go to OsActivityBinding, while the RelativeLayout root is kept here. VIEW_IDS covers slots
 * 1 to 10 and slot 0 is the root, so 11 slots are mapped. No expressions are bound, so dirtyFlags
 * only marks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.easyuninstallapp.R;

public class OsVersionBinding extends OsActivityBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.iv_os_ver_ic, 1);
    VIEW_IDS.put(R.id.tv_version_name, 2);
    VIEW_IDS.put(R.id.tv_release_date, 3);
    VIEW_IDS.put(R.id.tv_version, 4);
    VIEW_IDS.put(R.id.tv_sdk_name, 5);
    VIEW_IDS.put(R.id.tv_api_level, 6);
    VIEW_IDS.put(R.id.tv_build_id, 7);
    VIEW_IDS.put(R.id.tv_build_time, 8);
    VIEW_IDS.put(R.id.tv_fingerprint, 9);
    VIEW_IDS.put(R.id.adView, 10);
  }

  /**
   * Field initializer value; the constructor replaces it with 1 before requesting a rebind.
   */
  public long dirtyFlags = -1;

  public final RelativeLayout rootLayout;

  public OsVersionBinding(DataBindingComponent bindingComponent, View root) {
    // 11 slots: the highest index, 10, plus one.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
  }

  // Takes the views collected from the layout, indexed as in VIEW_IDS.
  private OsVersionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 10 (adView) comes first and the icon from slot 1 second, so the order follows the
    // superclass parameters rather than the slots.
    super(bindingComponent, root, 0, (FrameLayout) bindings[10], (ImageView) bindings[1],
        (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
        (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[5],
        (TextView) bindings[4], (TextView) bindings[2]);
    rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag that mapBindings reads to place tagged views.
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Starts nonzero so hasPendingBindings() reports pending work until executeBindings()
      // clears it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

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

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Sets the flag back to 1 and schedules another executeBindings pass.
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
   * The 0 passed to super means no local fields are observed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
