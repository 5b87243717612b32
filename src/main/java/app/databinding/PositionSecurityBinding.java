/*
 * Declares the binding for the activity_position_security layout. It holds four views looked up
 * from that layout, plus two bindable variables: a click handler and a position info object.
 * Static factories inflate or bind the layout. The setters are abstract, so writing a variable
 * through them goes to a subclass that records the change and schedules a rebind. Every factory
 * routes through the four-argument inflateView or the two-argument bindView, which pass the layout
 * id to ViewDataBinding and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.lib.base.click.ClickHandler;
import com.sysaza.cndy.app.bean.PositionInfoPeach;
import com.sysaza.cndy.app.customwidget.PeachCustomTitleBar;

public abstract class PositionSecurityBinding extends ViewDataBinding {
  /**
   * The subclass attaches this handler to locations. Assigning the public field directly skips the
   * dirty-flag bookkeeping that setClickListener performs, so no rebind follows.
   */
  @Bindable
  public ClickHandler clickListener;

  /**
   * Source of the five text values the subclass shows. When null, each of those texts receives
   * null.
   */
  @Bindable
  public PositionInfoPeach positionInfo;

  @NonNull
  public final FrameLayout adPositionTemplateView;

  @NonNull
  public final FrameLayout locations;

  @NonNull
  public final LinearLayout vipContainer;

  @NonNull
  public final PeachCustomTitleBar titleBar;

  /**
   * The view arguments are not in field order: locations comes first and the title bar last, and
   * the subclass passes them in exactly this order.
   */
  public PositionSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout locations, FrameLayout adPositionTemplateView, LinearLayout vipContainer,
      PeachCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locations = locations;
    this.adPositionTemplateView = adPositionTemplateView;
    this.vipContainer = vipContainer;
    this.titleBar = titleBar;
  }

  @Nullable
  public ClickHandler getClickListener() {
    return clickListener;
  }

  public abstract void setClickListener(@Nullable ClickHandler clickListener);

  @Nullable
  public PositionInfoPeach getPositionInfo() {
    return positionInfo;
  }

  public abstract void setPositionInfo(@Nullable PositionInfoPeach positionInfo);

  @NonNull
  public static PositionSecurityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PositionSecurityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates and binds in one step, adding the view to root only when
    // attachToRoot is true. The cast assumes the binding built for this layout is of this type.
    return (PositionSecurityBinding)ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_position_security, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PositionSecurityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PositionSecurityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller must place the returned root in a hierarchy.
    return (PositionSecurityBinding)ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_position_security, null, false, bindingComponent);
  }

  public static PositionSecurityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PositionSecurityBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Does not inflate: the view passed in must already be the root of this layout.
    return (PositionSecurityBinding)ViewDataBinding.bind(bindingComponent, view, com.sysaza.cndy.app.R.layout.activity_position_security);
  }
}
