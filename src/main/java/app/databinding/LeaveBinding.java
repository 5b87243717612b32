/*
 * Abstract data-binding type for activity_leave_peach that exposes four views: an ad container, an
 * exit row, a title bar and a quit text. Callers get an instance from one of the inflate or bind
 * overloads. Each overload fills in the default DataBindingComponent when none is given and ends
 * in the library's inflateInternal or bind with this layout id, so the concrete subclass chosen
 * for that layout is what comes back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysaza.cndy.app.customwidget.PeachCustomTitleBar;

public abstract class LeaveBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adExitApp;

  @NonNull
  public final LinearLayout flExit;

  @NonNull
  public final PeachCustomTitleBar toolbarBack;

  @NonNull
  public final TextView tvQuit;

  /**
   * Subclasses pass in views that mapBindings has already found, and because the fields are final
   * each view stays fixed for the life of the binding.
   */
  public LeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adExitApp, LinearLayout flExit, PeachCustomTitleBar toolbarBack,
      TextView tvQuit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adExitApp = adExitApp;
    this.flExit = flExit;
    this.toolbarBack = toolbarBack;
    this.tvQuit = tvQuit;
  }

  @NonNull
  public static LeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout params and the
    // inflated view is not added to it.
    return ViewDataBinding.<LeaveBinding>inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_leave_peach, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the layout's root params are not resolved against any
    // container.
    return ViewDataBinding.<LeaveBinding>inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_leave_peach, null, false, component);
  }

  public static LeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result, and the layout id is what selects a
    // LeaveBinding subclass.
    return (LeaveBinding)bind(component, view, com.sysaza.cndy.app.R.layout.activity_leave_peach);
  }
}
