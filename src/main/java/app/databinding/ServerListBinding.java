/*
 * Declares the binding for the activity_server_list_peach layout, with no bindable variables. Five
 * views are exposed as final fields: two list containers, a RecyclerView for each, and the title
 * bar. The static inflateView and bindView overloads hand the layout id to ViewDataBinding, which
 * builds the concrete subclass, and cast the result to this type. Overloads without a component
 * argument pass on DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysaza.cndy.app.customwidget.PeachCustomTitleBar;

public abstract class ServerListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout busyListLayout;

  @NonNull
  public final LinearLayout freeListLayout;

  @NonNull
  public final RecyclerView busyServerRecycler;

  @NonNull
  public final RecyclerView freeServerRecycler;

  @NonNull
  public final PeachCustomTitleBar titleBar;

  /**
   * Parameter order must match the subclass call: busy layout, free layout, busy list, free list,
   * then title bar.
   */
  public ServerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout busyListLayout, LinearLayout freeListLayout, RecyclerView busyServerRecycler,
      RecyclerView freeServerRecycler, PeachCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busyListLayout = busyListLayout;
    this.freeListLayout = freeListLayout;
    this.busyServerRecycler = busyServerRecycler;
    this.freeServerRecycler = freeServerRecycler;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ServerListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServerListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout params and receives the view only when attachToRoot is true.
    return (ServerListBinding)ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_server_list_peach, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ServerListBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServerListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached from any parent; the caller attaches the returned root.
    return (ServerListBinding)ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_server_list_peach, null, false, bindingComponent);
  }

  public static ServerListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServerListBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing view instead of inflating one; the view should be this layout's root.
    return (ServerListBinding)ViewDataBinding.bind(bindingComponent, view, com.sysaza.cndy.app.R.layout.activity_server_list_peach);
  }
}
