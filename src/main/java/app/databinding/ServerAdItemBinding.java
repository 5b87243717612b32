/*
 * View binding for a server-list ad row, made of a LinearLayout root that wraps one FrameLayout
 * used as the ad template slot. inflate builds the row and bind checks that the slot exists,
 * throwing with the slot's resource name when it does not.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysaza.cndy.app.R;

public final class ServerAdItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adServerItemTemplateView;

  private ServerAdItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adServerItemTemplateView) {
    this.rootView = rootView;
    this.adServerItemTemplateView = adServerItemTemplateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root stays the row, and the parent only supplies layout
    // params; attaching happens below when asked for and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layer_server_ad_item_peach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerAdItemBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labelled block gives one exit in which id names the missing
    // view.
    missingId: {
      id = R.id.ad_server_item_templateView;
      FrameLayout adServerItemTemplateView = (FrameLayout) rootView.findViewById(id);
      if (adServerItemTemplateView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ServerAdItemBinding((LinearLayout) rootView, adServerItemTemplateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
