/*
 * Binds the single rating bar of dialog_start_rate_peach through the androidx ViewBinding
 * interface. inflate inflates the layout unattached, adds it to the parent on request, then calls
 * bind. bind finds the rating bar by id or throws with that id's resource name. getRoot returns
 * the root RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysaza.cndy.app.R;
import com.sysaza.cndy.app.customwidget.PeachRatingBar;

public final class DialogStartRateBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PeachRatingBar ratingBar;

    private DialogStartRateBinding(@NonNull RelativeLayout rootView, @NonNull PeachRatingBar ratingBar) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStartRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStartRateBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, so root stays the inflated layout; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_start_rate_peach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStartRateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // rb_test is the one required view; RateDialog looks up the same id in the same
            // layout.
            id = R.id.rb_test;
            PeachRatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the layout root is not a RelativeLayout.
            return new DialogStartRateBinding((RelativeLayout) rootView, ratingBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
