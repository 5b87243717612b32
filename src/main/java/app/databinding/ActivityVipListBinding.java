/*
 * Abstract data-binding class that holds typed references to four views of the VIP server list
 * layout: an ad loading frame, a list container, the server list and a title bar. Each inflate or
 * bind overload ends in the one deprecated variant that takes a binding component, and the
 * no-component overloads pass the default component from DataBindingUtil. That variant hands the
 * layout resource to ViewDataBinding, which creates the concrete binding object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysaza.cndy.app.customwidget.PeachCustomTitleBar;

public abstract class ActivityVipListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLoading;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView vipServerList;

  @NonNull
  public final PeachCustomTitleBar titleBar;

  /**
   * Called by the generated subclass once the views are found, so each public field is assigned
   * once and then fixed.
   */
  public ActivityVipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdLoading, LinearLayout llList1, RecyclerView recycleVipServer,
      PeachCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLoading = flAdLoading;
    this.listContainer = llList1;
    this.vipServerList = recycleVipServer;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityVipListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches to a parent, because the variant it calls passes a null root
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root layout parameters are not resolved against any container.
    return ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_vip_list_peach, null, false, component);
  }

  @NonNull
  public static ActivityVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_vip_list_peach, root, attachToRoot, component);
  }

  public static ActivityVipListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so it is cast here; this assumes the view
    // was inflated from this same layout.
    return (ActivityVipListBinding)bind(component, view, com.sysaza.cndy.app.R.layout.activity_vip_list_peach);
  }
}
