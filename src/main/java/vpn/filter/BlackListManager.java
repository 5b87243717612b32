/*
 * Holds the package names in a process-wide copy-on-write set, so code iterating it while another
 * thread adds or removes a name sees a stable snapshot. add ignores null or empty names.
 */
package vpn.filter;

import android.text.TextUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The apps whose traffic stays outside the VPN, by package name.
 */
public class BlackListManager {
    private static final Set<String> packages = new CopyOnWriteArraySet<>();

    public static void add(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            packages.add(packageName);
        }
    }

    public static void remove(String packageName) {
        packages.remove(packageName);
    }

    public static Set<String> getPackages() {
        return packages;
    }
}
