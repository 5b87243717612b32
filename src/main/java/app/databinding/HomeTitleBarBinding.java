/*
 * Gives typed access to the home title bar's views, four images and a name text view, plus one
 * bindable click listener meant to serve them. Callers get an instance from the inflate overloads,
 * which build the layout, or from bind, which wraps an existing tree. Every path casts the
 * library's result to this type. Storing the listener and scheduling the rebind that applies it
 * are left to a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HomeTitleBarBinding extends ViewDataBinding {

  // variables
  @Bindable
  public View.OnClickListener clickListener;
  @NonNull
  public final android.widget.ImageView ivExit;
  @NonNull
  public final android.widget.ImageView ivPosition;
  @NonNull
  public final android.widget.ImageView ivSet;
  @NonNull
  public final android.widget.ImageView ivVip;
  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Views are found by the subclass before this runs. Final fields keep each reference fixed for
   * the binding's lifetime, and _localFieldCount tells the base class how many observable fields
   * it may watch.
   */
  public HomeTitleBarBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView ivExit
    , android.widget.ImageView ivPosition
    , android.widget.ImageView ivSet
    , android.widget.ImageView ivVip
    , android.widget.TextView tvName
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExit = ivExit;
    this.ivPosition = ivPosition;
    this.ivSet = ivSet;
    this.ivVip = ivVip;
    this.tvName = tvName;
  }
  /**
   * Implementations store the listener and request a rebind. This class only exposes the stored
   * value.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
  @NonNull
  public static HomeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static HomeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters. The cast requires this layout
    // resource to be bound to this class.
    return ((HomeTitleBarBinding)ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.home_title_bar_peach, root, attachToRoot, component));
  }
  @NonNull
  public static HomeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static HomeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the tree stays detached.
    return ((HomeTitleBarBinding)ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.home_title_bar_peach, null, false, component));
  }
  public static HomeTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static HomeTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree inflated from this layout instead of inflating again.
    return (HomeTitleBarBinding)ViewDataBinding.bind(component, view, com.sysaza.cndy.app.R.layout.home_title_bar_peach);
  }
}
