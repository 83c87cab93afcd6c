/*
 * Keeps one process-wide UpgradeCallback that the app sets and settings screens read back. The
 * same object is handed out as AboutActivity.Callback, FeedbackActivity.ImageLimitProvider or
 * UpgradeCallback, so setCallback must run first, or every getter returns null.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.upgrade.VersionInfo;
import com.vallenix.android.setting.about.AboutActivity;
import com.vallenix.android.setting.feedback.FeedbackActivity;

/**
 * 升级回调接口封装类
 */
public class UpgradeCallbackHolder {

    public UpgradeCallback callback;

    public static UpgradeCallbackHolder instance;

    /**
     * Creates the single holder lazily, checking again inside the class lock so that two first
     * callers don't each build one.
     */
    public static UpgradeCallbackHolder getInstance() {
        if (instance == null) {
            synchronized (UpgradeCallbackHolder.class) {
                if (instance == null) {
                    instance = new UpgradeCallbackHolder();
                }
            }
        }
        return instance;
    }

    public AboutActivity.Callback getAboutCallback() {
        return callback;
    }

    public FeedbackActivity.ImageLimitProvider getFeedbackCallback() {
        return callback;
    }

    public UpgradeCallback getCallback() {
        return callback;
    }

    public void setCallback(UpgradeCallback callback) {
        this.callback = callback;
    }


    public static abstract class UpgradeCallback implements FeedbackActivity.ImageLimitProvider,
            AboutActivity.Callback {

        public abstract void showUpgrade(Context context, VersionInfo versionInfo);

        /**
         * The course set of this app; feedback is filed under it.
         */
        public abstract int getCourseSetId();

        /**
         * The image limit given to feedback is the course set id itself.
         */
        @Override
        public int getLimit() {
            return getCourseSetId();
        }

    }
}
