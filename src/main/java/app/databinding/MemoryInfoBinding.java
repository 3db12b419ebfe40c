/*
 * Binds the memory-info layout, where RAM, internal storage and external storage each have a
 * DonutProgress and used, free and total TextViews. The constructor resolves views from the slots
 * in VIEW_IDS (2 to 16) plus slot 0 for the root and slot 1 for the content layout. The root is
 * kept in this class and the rest on MemoryBaseBinding. No expressions are bound, so dirtyFlags
 * only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.lanlelix.easyuninstallapp.R;

public class MemoryInfoBinding extends MemoryBaseBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.loading_lottie_layout, 2);
    VIEW_IDS.put(R.id.native_ad_container, 3);
    VIEW_IDS.put(R.id.donut_ram_usage, 4);
    VIEW_IDS.put(R.id.tv_used_memory, 5);
    VIEW_IDS.put(R.id.tv_free_memory, 6);
    VIEW_IDS.put(R.id.tv_total_memory, 7);
    VIEW_IDS.put(R.id.donut_internal_storage, 8);
    VIEW_IDS.put(R.id.tv_used_intmemory, 9);
    VIEW_IDS.put(R.id.tv_free_intmemory, 10);
    VIEW_IDS.put(R.id.tv_total_intmemory, 11);
    VIEW_IDS.put(R.id.ll_ext_memory, 12);
    VIEW_IDS.put(R.id.donut_external_storage, 13);
    VIEW_IDS.put(R.id.tv_used_extmemory, 14);
    VIEW_IDS.put(R.id.tv_free_extmemory, 15);
    VIEW_IDS.put(R.id.tv_total_extmemory, 16);
  }

  // views
  public final LinearLayout rootLayout;

  /**
   * Field initializer value, replaced by 1 in the constructor. Any nonzero value makes
   * hasPendingBindings() return true, and executeBindings() clears it to 0.
   */
  public long dirtyFlags = -1;

  public MemoryInfoBinding(DataBindingComponent bindingComponent, View root) {
    // 17 slots: the highest index, 16, plus one.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, null, VIEW_IDS));
  }

  // Takes the views collected from the layout, indexed as in VIEW_IDS.
  private MemoryInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow MemoryBaseBinding's parameter order; per VIEW_IDS, slot 13 is the
    // external-storage donut, slot 8 the internal one and slot 4 the RAM one.
    super(bindingComponent, root, 0, (DonutProgress) bindings[13], (DonutProgress) bindings[8],
            (DonutProgress) bindings[4], (LinearLayout) bindings[1], (LinearLayout) bindings[12],
            (View) bindings[2], (FrameLayout) bindings[3],
            (TextView) bindings[15], (TextView) bindings[10], (TextView) bindings[6],
            (TextView) bindings[16], (TextView) bindings[11], (TextView) bindings[7],
            (TextView) bindings[14], (TextView) bindings[9], (TextView) bindings[5]);
    llContent.setTag(null);
    // The root is assigned after super because the field belongs to this class, and it must be set
    // before setTag is called on it.
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Queues executeBindings, after which hasPendingBindings returns false.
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
   * No local fields are observed, so there is no change to react to.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
