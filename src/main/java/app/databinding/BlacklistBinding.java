/*
 * Holds typed references to the views of the activity_blacklist_peach layout (an all-apps image, a
 * list container, the app RecyclerView and the title bar) and creates them through the androidx
 * data binding library. Each inflate overload without a component argument fetches
 * DataBindingUtil's default component and funnels into the deprecated overload, which calls
 * ViewDataBinding.inflateInternal. The bind overloads forward to ViewDataBinding.bind in the same
 * way. The casts depend on the library's layout mapper returning the concrete subclass registered
 * for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysaza.cndy.app.R;
import com.sysaza.cndy.app.customwidget.PeachCustomTitleBar;

public abstract class BlacklistBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAllApp;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final RecyclerView appRecycler;
    @NonNull
    public final PeachCustomTitleBar titleBar;

    /**
     * Called by the concrete subclass with views it has already looked up in the inflated tree;
     * _localFieldCount is the number of observable fields that subclass watches.
     */
    public BlacklistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAllApp
        , LinearLayout listLayout
        , RecyclerView appRecycler
        , PeachCustomTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAllApp = ivAllApp;
        this.listLayout = listLayout;
        this.appRecycler = appRecycler;
        this.titleBar = titleBar;
    }

    @Deprecated
    public static BlacklistBinding bind(@NonNull View view, @Nullable Object component) {
        return (BlacklistBinding)ViewDataBinding.bind(component, view, R.layout.activity_blacklist_peach);
    }

    @NonNull
    public static BlacklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root, and the binding is still
        // built for the layout itself.
        return (BlacklistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_blacklist_peach, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as passing a null root and attachToRoot false, so the caller must attach getRoot()
        // where it belongs.
        return (BlacklistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_blacklist_peach, null, false, component);
    }

    public static BlacklistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
