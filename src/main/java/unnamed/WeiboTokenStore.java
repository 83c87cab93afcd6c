/*
 * Saves and loads an access token record in a private SharedPreferences file, using the same five
 * keys in both directions.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class WeiboTokenStore {
    public static ErrorEvent loadToken(Context context) {
        if(null == context) {
            return null;
        }
        // A record is returned even when nothing was saved; missing keys read as empty strings and
        // an expiry of 0.
        ErrorEvent token = new ErrorEvent();

        SharedPreferences settings = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE);

        token.setUid(settings.getString("uid", ""));
        token.setUserName(settings.getString("userName", ""));
        token.setAccessToken(settings.getString("access_token", ""));
        token.setRefreshToken(settings.getString("refresh_token", ""));
        token.setExpiresIn(settings.getLong("expires_in", 0L));

        return token;
    }

    public static void saveToken(Context context, ErrorEvent token) {
        // A record without an access token is ignored, so it never overwrites a stored token.
        if(null == context || null == token || TextUtils.isEmpty(token.getAccessToken())) {
            return;
        }

        SharedPreferences settings = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("uid", token.getUid());
        editor.putString("userName", token.getUserName());
        editor.putString("access_token", token.getAccessToken());
        editor.putString("refresh_token", token.getRefreshToken());
        editor.putLong("expires_in", token.getExpiresIn());
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }
}
