/*
 * Holds the social platform keys and the share logo in one lazily created instance. init fills it
 * and passes the same values to ShareConfig, so both hold matching values after start-up.
 */
package unnamed;

/**
 * Keys of the social platforms used for sharing and third-party sign-in, and the logo shown in
 * shares. Third-party sign-in is not available here; these are the values passed at start-up.
 */
public class SocialHost {

    public static SocialHost instance;

    public String qqAppId;
    public String wechatAppId;
    public String weiboAppKey;
    public int logoRes;

    /**
     * Created on the first call; the second null check, under the class lock, stops racing callers
     * from making two instances.
     */
    public static SocialHost getInstance() {
        if (instance == null) {
            synchronized (SocialHost.class) {
                if (instance == null) {
                    instance = new SocialHost();
                }
            }
        }
        return instance;
    }

    /**
     * The fields stay null or 0 until this runs, so readers need it to have been called at
     * start-up.
     */
    public static void init(String qqAppId, String wechatAppId, String weiboAppKey, int logoRes) {
        SocialHost host = getInstance();
        host.qqAppId = qqAppId;
        host.wechatAppId = wechatAppId;
        host.weiboAppKey = weiboAppKey;
        host.logoRes = logoRes;
        ShareConfig.init(qqAppId, wechatAppId, weiboAppKey, logoRes);
    }
}
