/*
 * Groups Weibo SDK login, sharing and response handling behind one interface; handleResponse takes
 * the returned Intent together with a CompletionListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;

public interface WeiboApi {
    void login(Context context, AuthInfo authInfo, WbAuthListener listener);

    void share(Activity activity, WeiboMultiMessage message, boolean flag);

    void handleResponse(Intent intent, CompletionListener listener);
}
