/*
 * Base binding for the memory-info screen that keeps the content layout, the loading view and the
 * ad container. The other views are passed to the constructor but not stored here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

public abstract class MemoryBaseBinding extends ViewDataBinding {
  public final LinearLayout llContent;

  public final FrameLayout adContainer;

  public final View loadingLayout;

  /**
   * MemoryInfoBinding fills these parameters by position from its slot array, for example
   * llContent from slot 1 and ad_container from slot 3, so this order and those casts must change
   * together.
   */
  public MemoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DonutProgress donut_external_storage, DonutProgress donut_internal_storage,
      DonutProgress donut_ram_usage, LinearLayout llContent, LinearLayout ll_ext_memory,
      View loading_layout, FrameLayout ad_container,
      TextView tv_free_extmemory, TextView tv_free_intmemory, TextView tv_free_memory,
      TextView tv_total_extmemory, TextView tv_total_intmemory, TextView tv_total_memory,
      TextView tv_used_extmemory, TextView tv_used_intmemory, TextView tv_used_memory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.loadingLayout = loading_layout;
    this.adContainer = ad_container;
  }
}
