/*
 * Holds the current user's id, token and messaging profile in one shared instance that is created
 * on first use; clear resets all three to null.
 */
package unnamed;

import com.tencent.imsdk.TIMUserProfile;

public class UserSession {
    public static UserSession instance;
    public String userId;
    public String token;
    public TIMUserProfile profile;

    public static UserSession getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists, and the inner
        // check stops two threads from both creating one.
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public void clear() {
        setUserId(null);
        setToken(null);
        setProfile(null);
    }

    public String getUserId() {
        return userId;
    }

    public TIMUserProfile getProfile() {
        return profile;
    }

    public String getToken() {
        return token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProfile(TIMUserProfile profile) {
        this.profile = profile;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
