/*
 * Holds typed references to the views of the activity_about_peach layout and creates them through
 * the androidx data binding library. Every inflate overload without a component fetches
 * DataBindingUtil's default component and ends in the deprecated overload that calls
 * ViewDataBinding.inflateInternal. bind(view) likewise forwards to ViewDataBinding.bind with the
 * default component. The casts rely on the library's layout mapper returning the concrete subclass
 * for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysaza.cndy.app.R;
import com.sysaza.cndy.app.customwidget.PeachCustomTitleBar;

public abstract class AboutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout AdLayout;
    @NonNull
    public final PeachCustomTitleBar titleBar;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvVersion;

    /**
     * Receives views that the subclass has already found in the layout tree and keeps them in the
     * final fields; _localFieldCount is the number of observable fields the subclass tracks.
     */
    public AboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout AdLayout
        , PeachCustomTitleBar titleBar
        , TextView tvEmail
        , TextView tvVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.AdLayout = AdLayout;
        this.titleBar = titleBar;
        this.tvEmail = tvEmail;
        this.tvVersion = tvVersion;
    }

    @Deprecated
    public static AboutBinding bind(@NonNull View view, @Nullable Object component) {
        return (AboutBinding)ViewDataBinding.bind(component, view, R.layout.activity_about_peach);
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_peach, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the returned views are detached, so the caller
        // must add getRoot() to a parent itself.
        return (AboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_peach, null, false, component);
    }

    public static AboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
