/*
 * Gives typed access to the views of the disconnected-tips layout: an ad container, an upgrade
 * button container, a VIP row and the custom title bar. It also holds a bindable click handler and
 * server record for a subclass to apply. Instances come from the static inflate overloads, which
 * build a new tree, or from bind, which wraps an existing one. Every path casts the library's
 * result to this type, so the layout resource must stay bound to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysaza.cndy.app.customwidget.PeachCustomTitleBar;

import app.common.lib.base.click.ClickHandler;
import de.blinkt.openvpn.bean.ServerInfo;

public abstract class ActivityDisconnectedTipsBinding extends ViewDataBinding {

  // variables
  @Bindable
  public ClickHandler clickHandler;
  @Bindable
  public ServerInfo serverInfo;
  @NonNull
  public final FrameLayout adDisconnectedTemplateView;
  @NonNull
  public final FrameLayout btnFreeVip;
  @NonNull
  public final LinearLayout llVip;
  @NonNull
  public final PeachCustomTitleBar titleBar;

  /**
   * Views are resolved by the subclass before this runs and are stored in final fields, so they
   * stay fixed for the binding's lifetime.
   */
  public ActivityDisconnectedTipsBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
    , FrameLayout adDisconnectedTemplateView
    , FrameLayout btnFreeVip
    , LinearLayout llVip
    , PeachCustomTitleBar titleBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adDisconnectedTemplateView = adDisconnectedTemplateView;
    this.btnFreeVip = btnFreeVip;
    this.llVip = llVip;
    this.titleBar = titleBar;
  }
  /**
   * Concrete subclasses store the value and request a rebind. This class does nothing with it
   * itself.
   */
  public abstract void setClickListener(@Nullable ClickHandler ClickHandler);
  @Nullable
  public ClickHandler getClickHandler() {
    return clickHandler;
  }
  public abstract void setServerInfo(@Nullable de.blinkt.openvpn.bean.ServerInfo ServerInfo);
  @Nullable
  public ServerInfo getServerInfo() {
    return serverInfo;
  }
  @NonNull
  public static ActivityDisconnectedTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityDisconnectedTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the tree is not added
    // to it.
    return ((ActivityDisconnectedTipsBinding)ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_disconnected_tips_peach, root, attachToRoot, component));
  }
  @NonNull
  public static ActivityDisconnectedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityDisconnectedTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the result stays detached until the caller adds it.
    return ((ActivityDisconnectedTipsBinding)ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_disconnected_tips_peach, null, false, component));
  }
  public static ActivityDisconnectedTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityDisconnectedTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a tree that already exists; the view must come from this layout for the cast to
    // succeed.
    return (ActivityDisconnectedTipsBinding)ViewDataBinding.bind(component, view, com.sysaza.cndy.app.R.layout.activity_disconnected_tips_peach);
  }
}
