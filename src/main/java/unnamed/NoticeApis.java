/*
 * Creates one NoticeServiceImpl lazily on the first call. The lock keeps two threads calling at
 * once from making two.
 */
package unnamed;

/**
 * The app's notice centre service, shared.
 */
public class NoticeApis {

    public static NoticeService service;

    public static synchronized NoticeService api() {
        if (service == null) {
            service = new NoticeServiceImpl();
        }
        return service;
    }
}
