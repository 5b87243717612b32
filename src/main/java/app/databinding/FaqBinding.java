/*
 * Abstract data-binding type for the activity_faq_sp_peach layout that exposes the layout's title
 * bar as a public field. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, so the concrete
 * subclass picked for the layout is what callers get back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysaza.cndy.app.customwidget.PeachCustomTitleBar;

public abstract class FaqBinding extends ViewDataBinding {
  @NonNull
  public final PeachCustomTitleBar titleBar;

  /**
   * A subclass calls this after mapBindings has found the views; _localFieldCount is the number of
   * observable fields that subclass watches.
   */
  public FaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PeachCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the component installed with DataBindingUtil.setDefaultComponent, which is null
    // when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout params and the
    // inflated view is not added to it.
    return ViewDataBinding.<FaqBinding>inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_faq_sp_peach, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FaqBinding>inflateInternal(inflater, com.sysaza.cndy.app.R.layout.activity_faq_sp_peach, null, false, component);
  }

  public static FaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding result, and the layout id is what
    // selects a FaqBinding subclass.
    return (FaqBinding)bind(component, view, com.sysaza.cndy.app.R.layout.activity_faq_sp_peach);
  }
}
