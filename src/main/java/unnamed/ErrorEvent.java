/*
 * Plain mutable holder of one sign-in result, with getters and setters and no logic.
 */
package unnamed;

/**
 * The Weibo sign-in token: user id and name, access and refresh token, and its lifetime.
 */
public class ErrorEvent {
    /**
     * The string fields start as empty strings and read as "" until set; a setter may still store
     * null.
     */
    public String uid = "";
    public String userName = "";
    public String accessToken = "";
    public String refreshToken = "";
    /**
     * Stays 0 until set; the unit is whatever the caller stores.
     */
    public long expiresIn;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
