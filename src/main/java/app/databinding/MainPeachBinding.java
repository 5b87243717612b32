/*
 * Declares the typed holder for the activity_main_peach layout: ten final view references and a
 * single bindable ClickHandler. One of the references is the nested HomeTitleBarBinding of an
 * included layout. inflate and bind get the instance through ViewDataBinding with the layout's
 * resource id, using the default component unless one is passed. The handler is set through the
 * abstract setClickListener, which the subclass uses to push it to the views and to the included
 * title bar; getClickListener only reads the field back.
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

import com.sysaza.cndy.app.R;
import com.sysaza.cndy.app.customwidget.PeachHomeView;

import app.common.lib.base.click.ClickHandler;

public abstract class MainPeachBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter; reading it through getClickListener triggers no binding.
     */
    @Bindable
    public ClickHandler mClickListener;

    @NonNull
    public final FrameLayout adMainTemplateView;

    @NonNull
    public final PeachHomeView btnConnect;

    @NonNull
    public final ImageView defaultImg;

    @NonNull
    public final FrameLayout defaultImgBg;

    @NonNull
    public final ImageView ivServerJump;

    @NonNull
    public final LinearLayout llSelectServer;

    @NonNull
    public final LinearLayout llVip;

    /**
     * A binding for the included title bar layout rather than a view, so it carries its own
     * variables and pending-binding state.
     */
    @NonNull
    public final HomeTitleBarBinding titleBarHome;

    @NonNull
    public final TextView tvChangeLocation;

    @NonNull
    public final TextView tvState;

    /**
     * _localFieldCount reports how many observed local fields ViewDataBinding must track; the
     * subclass passes 1, for the title bar binding.
     */
    public MainPeachBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adMainTemplateView, PeachHomeView btnConnect, ImageView defaultImg, FrameLayout defaultImgBg, ImageView ivServerJump, LinearLayout llSelectServer, LinearLayout llVip, HomeTitleBarBinding titleBarHome, TextView tvChangeLocation, TextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adMainTemplateView = adMainTemplateView;
        this.btnConnect = btnConnect;
        this.defaultImg = defaultImg;
        this.defaultImgBg = defaultImgBg;
        this.ivServerJump = ivServerJump;
        this.llSelectServer = llSelectServer;
        this.llVip = llVip;
        this.titleBarHome = titleBarHome;
        this.tvChangeLocation = tvChangeLocation;
        this.tvState = tvState;
    }

    public abstract void setClickListener(@Nullable ClickHandler clickListener);

    @Nullable
    public ClickHandler getClickListener() {
        return mClickListener;
    }

    /**
     * Default-component variant of the four-argument inflate; attachToRoot decides whether the
     * tree is added to root.
     */
    @NonNull
    public static MainPeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainPeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MainPeachBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_peach, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so nothing is attached.
     */
    @NonNull
    public static MainPeachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainPeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MainPeachBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_peach, null, false, component);
    }

    /**
     * Wraps an already inflated activity_main_peach view, using the default component.
     */
    public static MainPeachBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainPeachBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainPeachBinding)ViewDataBinding.bind(component, view, R.layout.activity_main_peach);
    }
}
