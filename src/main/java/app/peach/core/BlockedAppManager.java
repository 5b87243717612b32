/*
 * Keeps a saved set of blocked package names in SharedPrefs and builds an in-memory list of
 * installed apps, each with a selected flag. blockApp and unblockApp read the set, change it and
 * write it back under one key, and getBlockedApps reads it. loadAppList fetches installed apps on
 * an IO thread and turns them into AppInfo entries in onSuccess. It then clears selected for
 * blocked packages through markBlockedApps and stores the result in the shared appList, which
 * allAppsAllowed scans.
 */
package app.peach.core;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;

import app.model.AppInfo;
import app.prefs.SharedPrefs;
import app.utils.AppListUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BlockedAppManager {

    /**
     * Holds the result of the last loadAppList that found at least one app, and stays empty until
     * such a load finishes.
     */
    public static List<AppInfo> appList = new ArrayList<>();

    private static final String blockAppListKey = "PREF_KEY_BLOCK_APP_LIST";

    public static void blockApp(String packageName) {

        if (TextUtils.isEmpty(packageName)) return;

        Set<String> blockedApps = SharedPrefs.getStringSet(blockAppListKey, new HashSet<>());

        // A package already in the set causes no write.
        if (blockedApps.contains(packageName)) return;

        blockedApps.add(packageName);

        SharedPrefs.putStringSet(blockAppListKey, blockedApps);
    }

    public static void unblockApp(String packageName) {

        if (TextUtils.isEmpty(packageName)) return;

        Set<String> blockedApps = SharedPrefs.getStringSet(blockAppListKey, new HashSet<>());

        // An empty set has nothing to remove, so no write happens.
        if (blockedApps.isEmpty()) return;

        blockedApps.remove(packageName);

        SharedPrefs.putStringSet(blockAppListKey, blockedApps);
    }

    public interface AppListCallback {
        void onAppsLoaded(boolean success, List<AppInfo> appList);
    }

    public static Set<String> getBlockedApps() {
        return SharedPrefs.getStringSet(blockAppListKey, new HashSet<>());
    }

    /**
     * Clears selected on every entry whose package is in the blocked set. It changes the given
     * list in place and returns that same list, and entries that are not blocked keep their
     * current selected value.
     */
    public static List<AppInfo> markBlockedApps(List<AppInfo> appInfoBeanList) {
        Set<String> blockedApps = getBlockedApps();

        if (blockedApps != null && appInfoBeanList != null) {

            for (String s : blockedApps) {
                for (int i = 0; i < appInfoBeanList.size(); i++) {
                    if (s.equals(appInfoBeanList.get(i).packageName)) {
                        appInfoBeanList.get(i).selected = false;
                    }
                }
            }
        }

        return appInfoBeanList;
    }

    public static void loadAppList(AppListCallback callback) {

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<AppListUtils.AppItem>>() {

            @Override
            public List<AppListUtils.AppItem> doInBackground() throws Throwable {
                return AppListUtils.getInstalledApps();
            }

            @Override
            public void onSuccess(List<AppListUtils.AppItem> appList1) {

                List<AppInfo> list = new ArrayList<>();

                if (!appList1.isEmpty()) {
                    int i = 0;
                    for (AppListUtils.AppItem item : appList1) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.sortIndex = i;
                        appInfo.label = item.getName();
                        appInfo.packageName = item.getPackageName();
                        appInfo.icon = item.getIcon();
                        list.add(appInfo);
                        i++;
                    }

                    // markBlockedApps changes list in place, so the callback below gets the same
                    // marked objects that appList holds.
                    appList = markBlockedApps(list);
                }

                if (callback != null) {
                    // success is always true here; an empty scan delivers an empty list and leaves
                    // appList unchanged.
                    callback.onAppsLoaded(true, list);
                }
            }
        });
    }

    public static boolean allAppsAllowed() {
        // A null or empty list counts as all allowed; otherwise any entry with selected false
        // makes the result false.
        if (appList == null || appList.size() == 0) return true;

        for (int i = 0; i < appList.size(); i++) {
            if (!appList.get(i).selected) return false;
        }

        return true;
    }
}
