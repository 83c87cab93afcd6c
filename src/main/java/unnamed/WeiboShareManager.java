/*
 * Forwards share requests to one WeiboShareHandler owned by a lazily created shared instance.
 */
package unnamed;

/**
 * 公用的微博SDK接口, 单例模式
 */
public final class WeiboShareManager {
    public WeiboShareHandler delegate = null;

    public WeiboShareManager() {
        // delegate is always null at this point, so each new manager creates its own handler.
        if (delegate == null) {
            delegate = new WeiboShareHandler();
        }
    }

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first used.
         */
        public static WeiboShareManager INSTANCE = new WeiboShareManager();

        public static WeiboShareManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 分享
     */
    public final void share(com.sina.weibo.sdk.a.c model){
        delegate.share(model);
    }
}
