/*
 * Holds typed references to the privacy layout's four views: an agree-button container, a close
 * image and two text views. It has no bindable variables. Instances come from the static inflate
 * overloads, which build the layout, or from bind, which wraps an existing tree. All of these cast
 * the library's result to this type, so the layout resource must be bound to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStartBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout btnPrivacyAgree;
  @NonNull
  public final android.widget.ImageView ivClose;
  @NonNull
  public final android.widget.TextView tvPrivacyContent;
  @NonNull
  public final android.widget.TextView tvPrivacyContent1;

  /**
   * Views arrive already resolved by the subclass and are kept in final fields, so each reference
   * stays fixed for the life of the binding.
   */
  public FragmentStartBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.FrameLayout btnPrivacyAgree
    , android.widget.ImageView ivClose
    , android.widget.TextView tvPrivacyContent
    , android.widget.TextView tvPrivacyContent1
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrivacyAgree = btnPrivacyAgree;
    this.ivClose = ivClose;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvPrivacyContent1 = tvPrivacyContent1;
  }
  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Passes the default component so any adapters registered with DataBindingUtil apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the new tree.
    return ((FragmentStartBinding)ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.fragment_start_peach, root, attachToRoot, component));
  }
  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result has no parent until the caller adds it somewhere.
    return ((FragmentStartBinding)ViewDataBinding.inflateInternal(inflater, com.sysaza.cndy.app.R.layout.fragment_start_peach, null, false, component));
  }
  public static FragmentStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentStartBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses an already inflated view rather than creating a new one; it must come from this layout.
    return (FragmentStartBinding)ViewDataBinding.bind(component, view, com.sysaza.cndy.app.R.layout.fragment_start_peach);
  }
}
