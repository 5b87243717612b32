/*
 * Holds typed references to the views of the fragment_splash_loading_peach layout: an ad
 * container, a hint text, the splash image, an icon row and a seek bar used as a progress line.
 * Each inflate overload without a component argument fetches DataBindingUtil's default component
 * and ends in the deprecated overload calling ViewDataBinding.inflateInternal. bind(view) forwards
 * to ViewDataBinding.bind in the same way. The casts rely on the library's mapper returning the
 * concrete binding class for this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysaza.cndy.app.R;

public abstract class SplashLoadingBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flAdContainer;
    @NonNull
    public final TextView seekHint;
    @NonNull
    public final ImageView ivSplash;
    @NonNull
    public final LinearLayout llIcon;
    @NonNull
    public final SeekBar progressLine;

    /**
     * The concrete subclass passes in views it has already found in the inflated tree, and they
     * are stored once here; _localFieldCount tells the base class how many observable fields the
     * subclass watches.
     */
    public SplashLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flAdContainer
        , TextView seekHint
        , ImageView ivSplash
        , LinearLayout llIcon
        , SeekBar progressLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdContainer = flAdContainer;
        this.seekHint = seekHint;
        this.ivSplash = ivSplash;
        this.llIcon = llIcon;
        this.progressLine = progressLine;
    }

    @Deprecated
    public static SplashLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks up the binding class for fragment_splash_loading_peach and builds it
        // around an existing view. The view must come from that layout, or the mapper returns a
        // different type and the cast fails.
        return (SplashLoadingBinding)ViewDataBinding.bind(component, view, R.layout.fragment_splash_loading_peach);
    }

    @NonNull
    public static SplashLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplashLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        return (SplashLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash_loading_peach, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SplashLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload is equivalent to a null root and attachToRoot false, so the views come
        // back unattached.
        return (SplashLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash_loading_peach, null, false, component);
    }

    public static SplashLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
