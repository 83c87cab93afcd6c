/*
 * Lazily creates one shared instance with double-checked locking; getCache asks CacheHost on every
 * call instead of holding the cache, so each call gets whatever cache CacheHost returns at that
 * moment.
 */
package unnamed;

/**
 * Storage of the e-book reader: notes, bookmarks and reading progress go to the key/value cache of
 * the current user.
 */
public class EbookStorage {

    public static EbookStorage instance;

    public static EbookStorage getInstance() {
        if (instance == null) {
            synchronized (EbookStorage.class) {
                if (instance == null) {
                    instance = new EbookStorage();
                }
            }
        }
        return instance;
    }

    public KvCache getCache() {
        return CacheHost.getInstance().getCache();
    }
}
