/*
 * Gives typed access to the views of the connected-tips layout and holds two bindable values, a
 * click handler and a server record, which a concrete subclass turns into listeners and text.
 * Callers get an instance from the static inflate overloads, which build a new view tree, or from
 * bind, which wraps a tree that already exists. Both paths go through the data binding library
 * with the default component. The abstract setters leave storing the value and scheduling a rebind
 * to the subclass, while the getters read the public fields back directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.lib.base.click.ClickHandler;
import de.blinkt.openvpn.bean.ServerInfo;

public abstract class ActivityConnectedTipsBinding extends ViewDataBinding {

  // variables
  @Bindable
  public ClickHandler clickHandler;
  @Bindable
  public ServerInfo serverInfo;
  @NonNull
  public final android.widget.FrameLayout adConnectedTemplateView;
  @NonNull
  public final android.widget.FrameLayout btnFreeVip;
  @NonNull
  public final android.widget.LinearLayout llAddHour;
  @NonNull
  public final android.widget.LinearLayout llVip;
  @NonNull
  public final com.sysaza.cndy.app.customwidget.PeachCustomTitleBar titleBar;
  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Receives views the subclass has already found in the inflated tree. Each is kept in a final
   * field, so the references never change for the life of the binding. The base class takes
   * _localFieldCount as the number of observable fields the binding may watch.
   */
  public ActivityConnectedTipsBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.FrameLayout adConnectedTemplateView
    , android.widget.FrameLayout btnFreeVip
    , android.widget.LinearLayout llAddHour
    , android.widget.LinearLayout llVip
    , com.sysaza.cndy.app.customwidget.PeachCustomTitleBar titleBar
    , android.widget.TextView tvTime
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adConnectedTemplateView = adConnectedTemplateView;
    this.btnFreeVip = btnFreeVip;
    this.llAddHour = llAddHour;
    this.llVip = llVip;
    this.titleBar = titleBar;
    this.tvTime = tvTime;
  }
  /**
   * Implementations store the handler in clickHandler and queue a rebind. The data binding library
   * reaches this setter through setVariable, not through the field's name.
   */
  public abstract void setClickListener(@Nullable ClickHandler ClickHandler);
  @Nullable
  public ClickHandler getClickHandler() {
    return clickHandler;
  }
  public abstract void setServerInfo(@Nullable ServerInfo ServerInfo);
  @Nullable
  public ServerInfo getServerInfo() {
    return serverInfo;
  }
  @NonNull
  public static ActivityConnectedTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, so adapters registered through DataBindingUtil
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityConnectedTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: when attachToRoot is false, root only
    // supplies layout parameters. The cast holds only while this layout resource is bound to this
    // class.
    return ((ActivityConnectedTipsBinding)ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_connected_tips_peach, root, attachToRoot, component));
  }
  @NonNull
  public static ActivityConnectedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityConnectedTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned tree is detached and gets no parent layout
    // parameters.
    return ((ActivityConnectedTipsBinding)ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_connected_tips_peach, null, false, component));
  }
  public static ActivityConnectedTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityConnectedTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return (ActivityConnectedTipsBinding)ViewDataBinding.bind(component, view, com.sysaza.cndy.app.R.layout.activity_connected_tips_peach);
  }
}
