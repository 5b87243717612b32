/*
 * Binds the widget_title_bar_peach layout, rooted in a FrameLayout, to six required children:
 * three images, a LinearLayout and two text views. inflate builds the tree and hands it to bind,
 * which looks the children up in a fixed order. It returns a holder only when all six are present,
 * and otherwise throws with the name of the first missing one.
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
import androidx.viewbinding.ViewBinding;

import com.sysaza.cndy.app.R;

public final class WidgetTitleBarPeachBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout llCenter;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final TextView tvLeft;

    /**
     * Stores references that bind has already checked; it cannot be called from outside.
     */
    private WidgetTitleBarPeachBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCenter, @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout llCenter, @NonNull TextView tvCenter, @NonNull TextView tvLeft) {
        this.rootView = rootView;
        this.ivCenter = ivCenter;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llCenter = llCenter;
        this.tvCenter = tvCenter;
        this.tvLeft = tvLeft;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WidgetTitleBarPeachBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WidgetTitleBarPeachBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies only layout params; any attaching is done below.
        View root = layoutInflater.inflate(R.layout.widget_title_bar_peach, viewGroup, false);
        // Setting attachToParent to true needs a non-null viewGroup, since addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static WidgetTitleBarPeachBinding bind(@NonNull View view) {
        // id follows each lookup, so a failed one is still named; for example, if ll_center is
        // missing, id is R.id.ll_center and the message names it.
        int id = R.id.iv_center;
        ImageView ivCenter = view.findViewById(R.id.iv_center);
        if (ivCenter != null) {

            id = R.id.iv_left;
            ImageView ivLeft = view.findViewById(R.id.iv_left);
            if (ivLeft != null) {
                id = R.id.iv_right;
                ImageView ivRight = view.findViewById(R.id.iv_right);
                if (ivRight != null) {
                    id = R.id.ll_center;
                    LinearLayout llCenter = view.findViewById(R.id.ll_center);
                    if (llCenter != null) {

                        id = R.id.tv_center;
                        TextView tvCenter = view.findViewById(R.id.tv_center);
                        if (tvCenter != null) {
                            id = R.id.tv_left;
                            TextView tvLeft = view.findViewById(R.id.tv_left);
                            if (tvLeft != null) {
                                // The root cast throws ClassCastException if the view is not a
                                // FrameLayout.
                                return new WidgetTitleBarPeachBinding((FrameLayout)view, ivCenter, ivLeft, ivRight, llCenter, tvCenter, tvLeft);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
