/*
 * Declares the binding for the activity_splash_peach layout, exposing two FrameLayout containers
 * and no variables. Inflating and binding both hand the layout id to ViewDataBinding, which
 * creates the concrete subclass, and the result is cast to this type. Overloads without a
 * component argument use DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout splashAdContainer;

  /**
   * container is the first view argument and splashAdContainer the second; the subclass passes
   * slots 1 and 2 in that order.
   */
  public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout splashAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.splashAdContainer = splashAdContainer;
  }

  @NonNull
  public static SplashBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout params and receives the view only when attachToRoot is true.
    return (SplashBinding)ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_splash_peach, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SplashBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates the same layout with no parent and no attachment.
    return (SplashBinding)ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_splash_peach, null, false, bindingComponent);
  }

  public static SplashBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout rather than inflating again.
    return (SplashBinding)ViewDataBinding.bind(bindingComponent, view, com.sysaza.cndy.app.R.layout.activity_splash_peach);
  }
}
