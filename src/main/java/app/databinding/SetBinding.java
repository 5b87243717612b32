/*
 * Declares the binding for the activity_set_peach settings layout. Twelve views are held as final
 * fields: seven clickable rows, an ad container, two images, an item list container and a text
 * view. One bindable click listener is declared with an abstract setter, which a subclass
 * implements by spreading the listener over the rows. The static overloads all reach
 * ViewDataBinding with the layout id, either inflating it or binding an existing root, and cast
 * the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SetBinding extends ViewDataBinding {
  /**
   * The subclass sets one shared instance on all seven rows, so the view passed to onClick is what
   * identifies the row.
   */
  @Bindable
  public View.OnClickListener clickListener;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout faqLayout;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout itemListLayout;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final LinearLayout quitLayout;

  @NonNull
  public final LinearLayout selectAppLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView testView;

  /**
   * Arguments arrive in this fixed order, while the subclass takes them from scattered array
   * slots. Any reordering here must be mirrored in that call.
   */
  public SetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout, LinearLayout aboutUsLayout, ImageView closeButton,
      LinearLayout faqLayout, LinearLayout helpLayout, ImageView ivImage,
      LinearLayout itemListLayout, LinearLayout privacyPolicyLayout, LinearLayout quitLayout,
      LinearLayout selectAppLayout, LinearLayout shareLayout, TextView testView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.aboutUsLayout = aboutUsLayout;
    this.closeButton = closeButton;
    this.faqLayout = faqLayout;
    this.helpLayout = helpLayout;
    this.ivImage = ivImage;
    this.itemListLayout = itemListLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.quitLayout = quitLayout;
    this.selectAppLayout = selectAppLayout;
    this.shareLayout = shareLayout;
    this.testView = testView;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * The implementation stores the listener, marks it dirty and schedules a rebind. The getter
   * returns the new value at once, but the rows change only after the pass runs.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static SetBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates and binds in one call. When attachToRoot is false, root only provides layout
    // params.
    return (SetBinding)ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_set_peach, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SetBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated without a parent, so the caller attaches the root.
    return (SetBinding)ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_set_peach, null, false, bindingComponent);
  }

  public static SetBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a root already inflated from this layout.
    return (SetBinding)ViewDataBinding.bind(bindingComponent, view, com.sysaza.cndy.app.R.layout.activity_set_peach);
  }
}
