/*
 * Interprets an SDK status response, using the success and text fields inherited from ToggleText.
 */
package unnamed;

public class SdkStatusResult extends ToggleText {

    public String bindFlag;

    public String remark = "";

    public String uid;
    public String sessionToken;


    public String phone;
    public String nickname;
    public String version;
    public String shareCode;
    public String channel;


    public boolean isEnabled() {
        return "1".equals(bindFlag);
    }

    public String getUid() {
        // A null uid reads as "0".
        return uid == null ? "0" : uid;
    }

    /**
     * Success gives 1 with a session token and 2 without one; failure gives 3 for APPKEY_ERROR
     * text and 2 otherwise.
     */
    public int getStatusCode() {
        if (success) {
            return ExceptionUtils.isEmpty(sessionToken) ? 2 : 1;
        } else {
            return "APPKEY_ERROR".equals(text) ? 3 : 2;
        }
    }

}
