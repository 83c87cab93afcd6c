/*
 * Opens QQ's group-join screen for a group key, using a custom-scheme Intent, through one shared
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens QQ on the join page of a group.
 */
public class QqGroupHelper {
    public static final QqGroupHelper INSTANCE = new QqGroupHelper();

    public static QqGroupHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @param key the group's Android key from the QQ group admin page
     * @return false if QQ is not installed or the key is empty; the user is told with a toast
     */
    public boolean joinGroup(Activity activity, String key) {
        // A null activity or an empty key returns false without any toast; the toast is shown only
        // when starting the activity throws.
        if (activity == null || StringUtils2.isEmpty(key)) {
            return false;
        }
        Intent intent = new Intent();
        // The key is appended as given, unescaped, at the very end of the fixed URI prefix.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            ViewStateHelper.toast("未安装手机QQ或安装的版本不支持");
            return false;
        }
    }
}
