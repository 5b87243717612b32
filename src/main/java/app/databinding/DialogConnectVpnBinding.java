/*
 * Binds the three text views of dialog_connect_vpn_peach through the androidx ViewBinding
 * interface, without data binding. Both inflate overloads inflate the layout without attaching it,
 * add it to the parent only when asked, then call bind. bind looks up each view by id and either
 * builds the binding or throws. getRoot returns the layout's root LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysaza.cndy.app.R;

public final class DialogConnectVpnBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTips;

    private DialogConnectVpnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
                                    @NonNull TextView tvSure, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConnectVpnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConnectVpnBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use the parent's layout params
        // while still returning the inflated view, so bind receives the layout root rather than
        // the parent; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_connect_vpn_peach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConnectVpnBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // The layout root has to be a LinearLayout, because any other root type fails this
            // cast.
            return new DialogConnectVpnBinding((LinearLayout) rootView, tvCancel, tvSure, tvTips);
        }
        // getResourceName yields the full package:type/entry form, so the message names the first
        // view that was not found, for example tv_sure if only tv_cancel exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
