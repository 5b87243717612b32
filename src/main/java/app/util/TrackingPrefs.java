/*
 * Stores values in one private SharedPreferences file, looked up from AdWrapper.application on
 * every call, so that field must be set before any method here runs. Writes go through apply,
 * which updates the in-memory values at once and saves to disk in the background. Maps are kept as
 * one JSON string per key: putMap serializes with Gson and getMap parses it back, turning each
 * value into an instance of the class passed in.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ad.wrap.AdWrapper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TrackingPrefs {

    private static final String prefsName = "trad_ad_sp";

    /**
     * Removes every key in this file, maps saved by putMap included; other preference files keep
     * their data.
     */
    public static void clearAll() {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    public static boolean containsKey(String key) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * Each getter returns the given default when the key is absent; a key stored with another type
     * throws ClassCastException.
     */
    public static float getFloat(String key, float value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getFloat(key, value);
    }

    public static int getInt(String key, int value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(key, value);
    }

    public static long getLong(String key, long value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getLong(key, value);
    }

    public static String getString(String key, String value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(key, value);
    }

    public static boolean getBoolean(String key, boolean value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, value);
    }

    public static Map<String, ?> getAll() {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * Returns a new, empty map when the key is missing or holds an empty string, as after putMap
     * with an empty map.
     */
    public static Map getMap(String key, Class<?> aClass) {
        Map map = new HashMap();
        String strJson = getString(key, "");
        Logger.logDebug("TrackingManager", "getMap key:" + key + ",strJson = " + strJson);
        if (TextUtils.isEmpty(strJson)) {
            return map;
        }
        Gson gson = new Gson();
        // Stored text that is not a JSON object makes this line throw rather than yield null; a
        // JSON array, for instance, fails in getAsJsonObject.
        JsonObject jsonObject = new JsonParser().parse(strJson).getAsJsonObject();
        if (null == jsonObject) {
            return map;
        }
        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
        if (null == entrySet || entrySet.isEmpty()) {
            return map;
        }

        // Each value must itself be a JSON object, so a map of strings or numbers throws; keys
        // come back as strings, e.g. Integer key 1 saved by putMap returns as "1".
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            map.put(entry.getKey(), gson.fromJson(entry.getValue().getAsJsonObject().toString(), aClass));
        }
        return map;
    }

    /**
     * The returned set must not be modified in place, per the SharedPreferences contract; copy it
     * before changing it.
     */
    public static Set<String> getStringSet(String key, Set<String> defValues) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getStringSet(key, defValues);
    }

    public static void putFloat(String key, float value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void putInt(String key, int value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(String key, long value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putString(String key, String value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static <K, T> void putMap(String key, Map<K, T> map) {
        // A null or empty map stores an empty string rather than removing the key, so containsKey
        // stays true while getMap returns an empty map.
        if (null == map || map.isEmpty() || map.size() < 1) {
            putString(key, "");
            return;
        }
        Gson gson = new Gson();

        // No generic type is recorded in the JSON, which is why getMap needs the value class
        // handed back to it.
        String strJson = gson.toJson(map);
        Logger.logDebug("TrackingManager", "putMap key:" + key + ",strJson = " + strJson);
        putString(key, strJson);
    }

    public static void putStringSet(String key, Set<String> values) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putStringSet(key, values);
        editor.apply();
    }

    /**
     * After removal, getters return their defaults and containsKey returns false.
     */
    public static void remove(String key) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

}
