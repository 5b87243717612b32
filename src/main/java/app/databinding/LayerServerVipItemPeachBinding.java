/*
 * Binds the layer_server_vip_item_peach layout, whose root must be a LinearLayout, to five
 * required child views: two images, two text views and a plain View. inflate creates the tree and
 * hands it to bind, which looks up each child by id in a fixed order. It builds the holder only if
 * all five are found, and throws otherwise. Nothing here changes after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysaza.cndy.app.R;

public final class LayerServerVipItemPeachBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final ImageView ivSelectStatus;

    @NonNull
    public final TextView tvCountryCity;

    @NonNull
    public final TextView tvDelayTime;

    @NonNull
    public final View vLine;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private LayerServerVipItemPeachBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlag, @NonNull ImageView ivSelectStatus, @NonNull TextView tvCountryCity, @NonNull TextView tvDelayTime, @NonNull View vLine) {
        this.rootView = rootView;
        this.ivFlag = ivFlag;
        this.ivSelectStatus = ivSelectStatus;
        this.tvCountryCity = tvCountryCity;
        this.tvDelayTime = tvDelayTime;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayerServerVipItemPeachBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayerServerVipItemPeachBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent lets its layout params apply, while attachToRoot false leaves
        // attaching to the branch below.
        View root = layoutInflater.inflate(R.layout.layer_server_vip_item_peach, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static LayerServerVipItemPeachBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so a failed lookup names that view; for example,
        // if iv_flag is found but iv_select_status is not, the exception names iv_select_status.
        int id = R.id.iv_flag;
        ImageView ivFlag = view.findViewById(R.id.iv_flag);
        if (ivFlag != null) {
            id = R.id.iv_select_status;
            ImageView ivSelectStatus = view.findViewById(R.id.iv_select_status);
            if (ivSelectStatus != null) {
                id = R.id.tv_country_city;
                TextView tvCountryCity = view.findViewById(R.id.tv_country_city);
                if (tvCountryCity != null) {
                    id = R.id.tv_delay_time;
                    TextView tvDelayTime = view.findViewById(R.id.tv_delay_time);
                    if (tvDelayTime != null) {
                        id = R.id.v_line;
                        View vLine = view.findViewById(R.id.v_line);
                        if (vLine != null) {
                            // The cast throws ClassCastException if the root is not a
                            // LinearLayout.
                            return new LayerServerVipItemPeachBinding((LinearLayout)view, ivFlag, ivSelectStatus, tvCountryCity, tvDelayTime, vLine);
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
