/*
 * Maps this module's layout ids to their generated ViewDataBinding classes for Android data
 * binding. getDataBinder first turns a layout id into a local number from 1 to 16 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag string before building the matching
 * binding. getLayoutId goes the other way, from tag string to layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into its name.
 * collectDependencies names three other mappers, which cover layouts this one does not know.
 */
package com.sysaza.cndy.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutBindingImpl;
import app.databinding.ActivityPeachNodeUnavailableBindingImpl;
import app.databinding.AppListBindingImpl;
import app.databinding.ConnectedTipsBindingImpl;
import app.databinding.FaqRootBinding;
import app.databinding.LeaveActivityBinding;
import app.databinding.MainPeachBindingImpl;
import app.databinding.PositionSecurityBindingImpl;
import app.databinding.PrivacyDialogBindingImpl;
import app.databinding.ServerListBindingImpl;
import app.databinding.ServerPanelBinding;
import app.databinding.SetBindingImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.SplashBindingImpl2;
import app.databinding.VipServerBindingImpl;
import app.databinding.VpnStatusBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean that the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYABOUTPEACH = 1;

  private static final int LAYOUT_ACTIVITYBLACKLISTPEACH = 2;

  private static final int LAYOUT_ACTIVITYCONNECTEDTIPSPEACH = 3;

  private static final int LAYOUT_ACTIVITYDISCONNECTEDTIPSPEACH = 4;

  private static final int LAYOUT_ACTIVITYFAQSPPEACH = 5;

  private static final int LAYOUT_ACTIVITYLEAVEPEACH = 6;

  private static final int LAYOUT_ACTIVITYMAINPEACH = 7;

  private static final int LAYOUT_ACTIVITYPEACHNODEUNAVAILABLE = 8;

  private static final int LAYOUT_ACTIVITYPOSITIONSECURITY = 9;

  private static final int LAYOUT_ACTIVITYSERVERLISTPEACH = 10;

  private static final int LAYOUT_ACTIVITYSETPEACH = 11;

  private static final int LAYOUT_ACTIVITYSPLASHPEACH = 12;

  private static final int LAYOUT_ACTIVITYVIPLISTPEACH = 13;

  private static final int LAYOUT_FRAGMENTSPLASHLOADINGPEACH = 14;

  private static final int LAYOUT_FRAGMENTSTARTPEACH = 15;

  private static final int LAYOUT_HOMETITLEBARPEACH = 16;

  /**
   * Holds one entry per layout, 16 in all. Its keys are the same layouts as InnerLayoutIdLookup,
   * so both tables must change together.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_peach, LAYOUT_ACTIVITYABOUTPEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blacklist_peach, LAYOUT_ACTIVITYBLACKLISTPEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connected_tips_peach, LAYOUT_ACTIVITYCONNECTEDTIPSPEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disconnected_tips_peach, LAYOUT_ACTIVITYDISCONNECTEDTIPSPEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq_sp_peach, LAYOUT_ACTIVITYFAQSPPEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leave_peach, LAYOUT_ACTIVITYLEAVEPEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_peach, LAYOUT_ACTIVITYMAINPEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_peach_node_unavailable, LAYOUT_ACTIVITYPEACHNODEUNAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_position_security, LAYOUT_ACTIVITYPOSITIONSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_server_list_peach, LAYOUT_ACTIVITYSERVERLISTPEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_peach, LAYOUT_ACTIVITYSETPEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_peach, LAYOUT_ACTIVITYSPLASHPEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_list_peach, LAYOUT_ACTIVITYVIPLISTPEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_loading_peach, LAYOUT_FRAGMENTSPLASHLOADINGPEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_peach, LAYOUT_FRAGMENTSTARTPEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_title_bar_peach, LAYOUT_HOMETITLEBARPEACH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. Together they cover the base
    // adapters, the com.chad.library mapper and the commlib module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.sysaza.cndy.commlib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so an unknown variable id gives
    // null rather than an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for a layout that is not in the table, and that skips the whole block and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout variant, so a view that was inflated without a
      // data-binding tag cannot be matched and fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTPEACH: {
          // The tag must equal the layout path with the _0 suffix exactly. For
          // activity_about_peach, the tag "layout/activity_about_peach_0" gives an
          // AboutBindingImpl, and any other tag throws IllegalArgumentException with the tag it
          // received.
          if("layout/activity_about_peach_0".equals(tag)) {
            return new AboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_peach is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLACKLISTPEACH: {
          if("layout/activity_blacklist_peach_0".equals(tag)) {
            // Binding class names do not follow the layout names, so here the blacklist layout is
            // bound by AppListBindingImpl.
            return new AppListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blacklist_peach is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTEDTIPSPEACH: {
          if("layout/activity_connected_tips_peach_0".equals(tag)) {
            return new ConnectedTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connected_tips_peach is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCONNECTEDTIPSPEACH: {
          if("layout/activity_disconnected_tips_peach_0".equals(tag)) {
            // The disconnected-tips layout is bound by VpnStatusBinding, and not by a class named
            // after the layout.
            return new VpnStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disconnected_tips_peach is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQSPPEACH: {
          if("layout/activity_faq_sp_peach_0".equals(tag)) {
            // FaqRootBinding and LeaveActivityBinding in the next case are built directly, without
            // an Impl suffix.
            return new FaqRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq_sp_peach is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAVEPEACH: {
          if("layout/activity_leave_peach_0".equals(tag)) {
            return new LeaveActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leave_peach is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINPEACH: {
          if("layout/activity_main_peach_0".equals(tag)) {
            return new MainPeachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_peach is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPEACHNODEUNAVAILABLE: {
          if("layout/activity_peach_node_unavailable_0".equals(tag)) {
            return new ActivityPeachNodeUnavailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_peach_node_unavailable is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSITIONSECURITY: {
          if("layout/activity_position_security_0".equals(tag)) {
            return new PositionSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_position_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVERLISTPEACH: {
          if("layout/activity_server_list_peach_0".equals(tag)) {
            return new ServerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_server_list_peach is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPEACH: {
          if("layout/activity_set_peach_0".equals(tag)) {
            return new SetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_peach is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHPEACH: {
          if("layout/activity_splash_peach_0".equals(tag)) {
            // The splash activity layout uses SplashBindingImpl2, while
            // fragment_splash_loading_peach below uses SplashBindingImpl, so the two are easy to
            // swap by mistake.
            return new SplashBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_peach is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPLISTPEACH: {
          if("layout/activity_vip_list_peach_0".equals(tag)) {
            return new VipServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_list_peach is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASHLOADINGPEACH: {
          if("layout/fragment_splash_loading_peach_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash_loading_peach is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTPEACH: {
          if("layout/fragment_start_peach_0".equals(tag)) {
            // The fragment_start_peach layout is bound by PrivacyDialogBindingImpl.
            return new PrivacyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_peach is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETITLEBARPEACH: {
          if("layout/home_title_bar_peach_0".equals(tag)) {
            // The home title bar layout is bound by ServerPanelBinding.
            return new ServerPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_title_bar_peach is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, because each of the 16
    // local numbers has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout falls through to null after the tag check.
      // No layout here is bound from several root views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the id when it is found and gives 0 otherwise. For example,
    // "layout/activity_main_peach_0" gives the activity_main_peach layout id, and
    // "layout/activity_main_peach_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps the tag strings checked in getDataBinder back to layout ids. The private constructor
   * leaves only the static table in use.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_about_peach_0", R.layout.activity_about_peach);
      sKeys.put("layout/activity_blacklist_peach_0", R.layout.activity_blacklist_peach);
      sKeys.put("layout/activity_connected_tips_peach_0", R.layout.activity_connected_tips_peach);
      sKeys.put("layout/activity_disconnected_tips_peach_0", R.layout.activity_disconnected_tips_peach);
      sKeys.put("layout/activity_faq_sp_peach_0", R.layout.activity_faq_sp_peach);
      sKeys.put("layout/activity_leave_peach_0", R.layout.activity_leave_peach);
      sKeys.put("layout/activity_main_peach_0", R.layout.activity_main_peach);
      sKeys.put("layout/activity_peach_node_unavailable_0", R.layout.activity_peach_node_unavailable);
      sKeys.put("layout/activity_position_security_0", R.layout.activity_position_security);
      sKeys.put("layout/activity_server_list_peach_0", R.layout.activity_server_list_peach);
      sKeys.put("layout/activity_set_peach_0", R.layout.activity_set_peach);
      sKeys.put("layout/activity_splash_peach_0", R.layout.activity_splash_peach);
      sKeys.put("layout/activity_vip_list_peach_0", R.layout.activity_vip_list_peach);
      sKeys.put("layout/fragment_splash_loading_peach_0", R.layout.fragment_splash_loading_peach);
      sKeys.put("layout/fragment_start_peach_0", R.layout.fragment_start_peach);
      sKeys.put("layout/home_title_bar_peach_0", R.layout.home_title_bar_peach);
    }

    private InnerLayoutIdLookup() {
    }
  }

  public static class InnerBrLookup {
    /**
     * Position 0 is the "_all" entry. Positions 1 to 3 are the variable names used by the
     * bindings: clickListener, position and serverInfo.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "position");
      sKeys.put(3, "serverInfo");
    }

    private InnerBrLookup() {
    }
  }
}
