/*
 * Gives out light Store handles that only remember a store name; every read and write goes
 * straight to SharedPrefs under that name, so two handles with the same name see the same data.
 */
package unnamed;

/**
 * Named key/value stores kept in shared preferences.
 */
public class KvStoreManager {

    public static Store getStore(String name) {
        return new Store(name);
    }

    public static class Store {
        private final String name;

        Store(String name) {
            this.name = name;
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return SharedPrefs.getBoolean(name, key, defaultValue);
        }

        public void putBoolean(String key, boolean value) {
            SharedPrefs.putBoolean(name, key, value);
        }

        public String getString(String key) {
            // A missing key reads as null.
            return SharedPrefs.getString(name, key, null);
        }

        public void putString(String key, String value) {
            SharedPrefs.putString(name, key, value);
        }
    }
}
