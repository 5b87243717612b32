/*
 * Declares the typed view holder for the activity_peach_node_unavailable layout: four non-null
 * view references supplied by the constructor, plus two bindable variables, a ClickHandler and a
 * ServerInfo, that a subclass applies to those views. Callers get an instance from inflate or
 * bind, which both go through ViewDataBinding with this layout's resource id. They then set the
 * variables through the abstract setters; the getters only return the last stored values.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysaza.cndy.app.R;
import com.sysaza.cndy.app.customwidget.PeachCustomTitleBar;

import app.common.lib.base.click.ClickHandler;
import de.blinkt.openvpn.bean.ServerInfo;

public abstract class ActivityPeachNodeUnavailableBinding extends ViewDataBinding {

    /**
     * Read back by getClickListener and written by the subclass setter; assigning through
     * setClickListener, not the field, is what lets the new handler reach the views.
     */
    @Bindable
    public ClickHandler clickListener;

    /**
     * Holds whatever setServerInfo last received; getServerInfo returns it unchanged.
     */
    @Bindable
    public ServerInfo serverInfo;

    @NonNull
    public final FrameLayout adDisconnectedTemplateView;

    @NonNull
    public final PeachCustomTitleBar titleBar;

    @NonNull
    public final TextView tvServerList;

    @NonNull
    public final TextView tvTryAgain;

    /**
     * Receives views the subclass has already located and keeps them final; _localFieldCount tells
     * ViewDataBinding how many observable local fields this layout tracks.
     */
    public ActivityPeachNodeUnavailableBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adDisconnectedTemplateView, PeachCustomTitleBar titleBar, TextView tvServerList, TextView tvTryAgain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adDisconnectedTemplateView = adDisconnectedTemplateView;
        this.titleBar = titleBar;
        this.tvServerList = tvServerList;
        this.tvTryAgain = tvTryAgain;
    }

    /**
     * Uses the default DataBindingComponent; attachToRoot decides whether the inflated tree is
     * added to root.
     */
    @NonNull
    public static ActivityPeachNodeUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root,  attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPeachNodeUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPeachNodeUnavailableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_peach_node_unavailable, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent, so the new tree is not attached anywhere.
     */
    @NonNull
    public static ActivityPeachNodeUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPeachNodeUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPeachNodeUnavailableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_peach_node_unavailable, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ActivityPeachNodeUnavailableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPeachNodeUnavailableBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPeachNodeUnavailableBinding)ViewDataBinding.bind(component, view, R.layout.activity_peach_node_unavailable);
    }

    /**
     * Implemented by the subclass, which also decides whether the new value triggers a rebind.
     */
    public abstract void setClickListener(@Nullable ClickHandler clickListener);

    @Nullable
    public ClickHandler getClickListener() {
        return clickListener;
    }

    public abstract void setServerInfo(@Nullable ServerInfo serverInfo);

    @Nullable
    public ServerInfo getServerInfo() {
        return serverInfo;
    }
}
