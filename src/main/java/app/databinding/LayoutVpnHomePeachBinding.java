/*
 * Binds the layout_vpn_home_peach layout, rooted in a FrameLayout, to nine required children: two
 * FrameLayouts, four ImageViews, two LinearLayouts and a LottieAnimationView. inflate builds the
 * tree and defers to bind, which resolves the children one by one. It constructs the holder only
 * when every child is present. The holder keeps no state beyond these final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sysaza.cndy.app.R;

public final class LayoutVpnHomePeachBinding implements ViewBinding {

    /**
     * Returned by getRoot; this is the bound view itself, cast to FrameLayout in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flConnecting;

    @NonNull
    public final FrameLayout flMain;

    @NonNull
    public final ImageView ivSanshu;

    @NonNull
    public final ImageView ivSd;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final ImageView ivStop;

    @NonNull
    public final LinearLayout llConnected;

    @NonNull
    public final LinearLayout llHome;

    /**
     * Looked up last, so a missing animation view is reported only when all eight views before it
     * were found.
     */
    @NonNull
    public final LottieAnimationView lvHomeTiaodong;

    /**
     * Stores all ten arguments as given; only bind calls this, after its null checks.
     */
    private LayoutVpnHomePeachBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flConnecting, @NonNull FrameLayout flMain, @NonNull ImageView ivSanshu, @NonNull ImageView ivSd, @NonNull ImageView ivStart, @NonNull ImageView ivStop, @NonNull LinearLayout llConnected, @NonNull LinearLayout llHome, @NonNull LottieAnimationView lvHomeTiaodong) {
        this.rootView = rootView;
        this.flConnecting = flConnecting;
        this.flMain = flMain;
        this.ivSanshu = ivSanshu;
        this.ivSd = ivSd;
        this.ivStart = ivStart;
        this.ivStop = ivStop;
        this.llConnected = llConnected;
        this.llHome = llHome;
        this.lvHomeTiaodong = lvHomeTiaodong;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutVpnHomePeachBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutVpnHomePeachBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params; attaching is done below, so inflate returns
        // the layout's own root rather than the parent.
        View root = layoutInflater.inflate(R.layout.layout_vpn_home_peach, viewGroup, false);
        // A null viewGroup with attachToParent set to true would throw at addView.
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static LayoutVpnHomePeachBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and stop at the first missing child; id keeps the id of the
        // lookup that failed.
        int id = R.id.fl_connecting;
        FrameLayout flConnecting = view.findViewById(R.id.fl_connecting);
        if (flConnecting != null) {
            id = R.id.fl_main;
            FrameLayout flMain = view.findViewById(R.id.fl_main);
            if (flMain != null) {
                id = R.id.iv_sanshu;
                ImageView ivSanshu = view.findViewById(R.id.iv_sanshu);
                if (ivSanshu != null) {
                    id = R.id.iv_sd;
                    ImageView ivSd = view.findViewById(R.id.iv_sd);
                    if (ivSd != null) {


                        id = R.id.iv_start;
                        ImageView ivStart = view.findViewById(R.id.iv_start);
                        if (ivStart != null) {

                            id = R.id.iv_stop;
                            ImageView ivStop = view.findViewById(R.id.iv_stop);
                            if (ivStop != null) {
                                id = R.id.ll_connected;
                                LinearLayout llConnected = view.findViewById(R.id.ll_connected);
                                if (llConnected != null) {
                                    id = R.id.ll_home;
                                    LinearLayout llHome = view.findViewById(R.id.ll_home);
                                    if (llHome != null) {
                                        id = R.id.lv_home_tiaodong;
                                        LottieAnimationView lvHomeTiaodong = view.findViewById(R.id.lv_home_tiaodong);
                                        if (lvHomeTiaodong != null) {
                                            return new LayoutVpnHomePeachBinding((FrameLayout)view, flConnecting, flMain, ivSanshu, ivSd, ivStart, ivStop, llConnected, llHome, lvHomeTiaodong);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if iv_stop is null, id is R.id.iv_stop when control falls out of the nested
        // checks, and getResourceName turns it into the full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        // A NullPointerException reports the missing view, and no partial holder is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
