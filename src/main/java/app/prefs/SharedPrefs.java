package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import app.util.AppContext;

/**
 * The app's own settings, in one private prefs file.
 */
public class SharedPrefs {
    private static final String prefsName = "app_sp";

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * Returns a copy: Android keeps the set it hands out and does not store a set it already
     * holds, so a caller may change the copy and put it back.
     */
    public static Set<String> getStringSet(String key, Set<String> defValue) {
        Set<String> value = prefs().getStringSet(key, defValue);
        return value == null ? null : new HashSet<>(value);
    }

    public static void putStringSet(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
    }
}
