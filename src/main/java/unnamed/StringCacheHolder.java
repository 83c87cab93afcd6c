package unnamed;

/**
 * Lazy singleton holding one replaceable string function.
 */
public class StringCacheHolder {
    public static StringCacheHolder instance;

    public ClickLogFunction<String, String> cache;

    public static StringCacheHolder getInstance() {
        // Double-checked locking; the field is not volatile, so another thread may not see a fully
        // built instance.
        if (instance == null) {
            synchronized (StringCacheHolder.class) {
                if (instance == null) {
                    instance = new StringCacheHolder();
                }
            }
        }
        return instance;
    }

    public ClickLogFunction<String, String> getCache() {
        return cache;
    }

    public void setCache(ClickLogFunction<String, String> cache) {
        this.cache = cache;
    }
}
