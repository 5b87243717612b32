/*
 * Collects each installed package that carries application info into a list of AppItem holders.
 * Each holder keeps the package's label as text, its package name and its icon, all loaded through
 * the PackageManager of the context that AppContext supplies.
 */
package app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import app.util.AppContext;

public class AppListUtils {

    /**
     * Every app installed on the device, with its label and icon. It asks the PackageManager, so
     * it is run off the main thread.
     */
    public static List<AppItem> getInstalledApps() {
        Context context = AppContext.get();
        PackageManager pm = context.getPackageManager();
        List<AppItem> apps = new ArrayList<>();
        // Flags 0 asks for basic package info only. The list keeps the order in which the
        // PackageManager returns the packages.
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo appInfo = info.applicationInfo;
            // A package without application info has no label or icon to load, so it is left out
            // instead of failing on null.
            if (appInfo == null) {
                continue;
            }
            apps.add(new AppItem(appInfo.loadLabel(pm).toString(), info.packageName, appInfo.loadIcon(pm)));
        }
        return apps;
    }

    /**
     * Value holder: its three fields are set once in the constructor and only read afterwards.
     */
    public static class AppItem {
        private final String name;
        private final String packageName;
        private final Drawable icon;

        public AppItem(String name, String packageName, Drawable icon) {
            this.name = name;
            this.packageName = packageName;
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public Drawable getIcon() {
            return icon;
        }
    }
}
