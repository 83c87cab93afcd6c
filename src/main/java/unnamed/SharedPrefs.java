/*
 * Reads and writes values in private SharedPreferences files named by the caller, opening the file
 * through AppContext on every call. get chooses the typed getter from the runtime class of the
 * default, and put chooses the typed setter from the class of the value. A value is therefore read
 * back correctly only with a default of the type it was written with, and the typed wrappers fix
 * that type. Writes use apply, so later reads see them at once while the disk write happens in the
 * background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's named SharedPreferences files. get/put keep the type of the default or
 * value (Boolean, Integer, Long, Float, String); any other object is stored as Gson JSON.
 */
public class SharedPrefs {

    public static SharedPreferences of(String name) {
        return AppContext.get().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String name, String key, T defaultValue) {
        SharedPreferences prefs = of(name);
        // Checking contains first lets a missing key return the caller's default untouched,
        // including a null default, without reading or decoding anything.
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        // A stored value of another type makes the typed getter throw ClassCastException, and
        // unreadable JSON makes Gson throw; both are RuntimeExceptions, so the caller gets the
        // default. For example, a key written by putInt and read with a String default returns
        // that default.
        try {
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(prefs.getBoolean(key, (Boolean) defaultValue));
            } else if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(prefs.getInt(key, (Integer) defaultValue));
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(prefs.getLong(key, (Long) defaultValue));
            } else if (defaultValue instanceof Float) {
                return (T) Float.valueOf(prefs.getFloat(key, (Float) defaultValue));
            } else if (defaultValue == null || defaultValue instanceof String) {
                return (T) prefs.getString(key, (String) defaultValue);
            }
            // Any other default is decoded from JSON into the default's own runtime class, so a
            // subclass default decodes into that subclass.
            String json = prefs.getString(key, null);
            return json == null ? defaultValue : (T) Router.getGson().fromJson(json, defaultValue.getClass());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static void put(String name, String key, Object value) {
        SharedPreferences.Editor editor = of(name).edit();
        // A null value removes the key instead of storing anything, so a later get returns its
        // default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putString(key, Router.getGson().toJson(value));
        }
        editor.apply();
    }

    public static boolean getBoolean(String name, String key, boolean defaultValue) {
        return get(name, key, defaultValue);
    }

    public static int getInt(String name, String key, int defaultValue) {
        return get(name, key, defaultValue);
    }

    public static Integer getInteger(String name, String key, int defaultValue) {
        return get(name, key, defaultValue);
    }

    public static long getLong(String name, String key, long defaultValue) {
        return get(name, key, defaultValue);
    }

    public static String getString(String name, String key, String defaultValue) {
        return get(name, key, defaultValue);
    }

    /**
     * Unlike get, this returns null rather than a default when the key is missing or Gson cannot
     * parse the stored JSON.
     */
    public static <T> T getObject(String name, String key, Class<T> cls) {
        String json = of(name).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return Router.getGson().fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void putBoolean(String name, String key, boolean value) {
        put(name, key, value);
    }

    public static void putInt(String name, String key, int value) {
        put(name, key, value);
    }

    public static void putLong(String name, String key, long value) {
        put(name, key, value);
    }

    public static void putString(String name, String key, String value) {
        put(name, key, value);
    }

    public static boolean contains(String name, String key) {
        return of(name).contains(key);
    }

    /**
     * Removes every value of the named file.
     */
    public static void clear(String name) {
        of(name).edit().clear().apply();
    }

    /**
     * Keeps one string as the value of a single-value file, under the file's own name as key.
     */
    public static void write(String name, String value) {
        // The file name doubles as the key, so a single-value file holds at most one entry under
        // this scheme.
        put(name, name, value);
    }
}
