/*
 * View binding for one server row, holding a flag image, a selection image, two VIP images, a
 * country-and-city text, a delay text and a divider view. inflate creates the row from
 * layer_server_item_peach without attaching it, adds it to the parent when asked, and then bind
 * finds all seven children by id. The first child that is absent stops the lookup with a
 * NullPointerException naming it, so a returned binding has every field set.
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

public final class ServerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final ImageView ivVipAd;

  @NonNull
  public final ImageView ivVipFlay;

  @NonNull
  public final TextView tvCountryCity;

  @NonNull
  public final TextView tvDelayTime;

  /**
   * Stored as a plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View vLine;

  private ServerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlag,
      @NonNull ImageView ivSelectStatus, @NonNull ImageView ivVipAd,
      @NonNull ImageView ivVipFlay, @NonNull TextView tvCountryCity,
      @NonNull TextView tvDelayTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivSelectStatus = ivSelectStatus;
    this.ivVipAd = ivVipAd;
    this.ivVipFlay = ivVipFlay;
    this.tvCountryCity = tvCountryCity;
    this.tvDelayTime = tvDelayTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the row itself, while the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.layer_server_item_peach, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and id is set before each one; for example, if iv_vip_ad is
    // absent, the break leaves id at R.id.iv_vip_ad and the message names that view, even if later
    // views are missing too.
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = (ImageView) rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_select_status;
      ImageView ivSelectStatus = (ImageView) rootView.findViewById(id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.iv_vip_ad;
      ImageView ivVipAd = (ImageView) rootView.findViewById(id);
      if (ivVipAd == null) {
        break missingId;
      }

      id = R.id.iv_vip_flay;
      ImageView ivVipFlay = (ImageView) rootView.findViewById(id);
      if (ivVipFlay == null) {
        break missingId;
      }

      id = R.id.tv_country_city;
      TextView tvCountryCity = (TextView) rootView.findViewById(id);
      if (tvCountryCity == null) {
        break missingId;
      }

      id = R.id.tv_delay_time;
      TextView tvDelayTime = (TextView) rootView.findViewById(id);
      if (tvDelayTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      // No cast is needed here because the field is a plain View.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws ClassCastException.
      return new ServerItemBinding((LinearLayout) rootView, ivFlag, ivSelectStatus, ivVipAd,
          ivVipFlay, tvCountryCity, tvDelayTime, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
