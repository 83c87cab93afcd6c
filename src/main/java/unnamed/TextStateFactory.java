/*
 * create returns a new IWBAPI implementation built from the given Context, a fresh instance on
 * each call.
 */
package unnamed;

import android.content.Context;

import com.sina.weibo.sdk.openapi.IWBAPI;

public class TextStateFactory {

    public static IWBAPI create(Context context) {
        return new com.sina.weibo.sdk.openapi.a(context);
    }

}
