/*
 * Shares a ShareInfo to QQ as plain text, using an ACTION_SEND intent pinned to the QQ package.
 * isAvailable asks the package manager whether that package is installed. share builds the text,
 * starts QQ and reports to the ShareTargetItem. It calls onSuccess as soon as the launch returns,
 * and onFail with the exception when the launch throws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.vallenix.android.module.share.ShareInfo;

/**
 * Shares to QQ through the system share sheet of the QQ app (the QQ open SDK is not part of the
 * build); the outcome is not reported back, so the share counts as done once QQ opens.
 */
public class QqShareTarget extends ShareTarget {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public QqShareTarget(ShareInfoProvider shareInfoProvider) {
        super(shareInfoProvider);
    }

    public String getTargetPackage() {
        return QQ_PACKAGE;
    }

    @Override
    public boolean isAvailable() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that is
            // the only case that yields false.
            getContext().getPackageManager().getPackageInfo(getTargetPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void share(ShareInfo shareInfo, ShareTargetItem item) {
        String text = shareInfo.getText();
        // With no text, the title and the jump URL are joined by a space, so title "Exam" and URL
        // "u" give "Exam u"; without a URL the title is used alone.
        if (TextUtils.isEmpty(text)) {
            text = TextUtils.isEmpty(shareInfo.getJumpUrl()) ? shareInfo.getTitle()
                    : shareInfo.getTitle() + " " + shareInfo.getJumpUrl();
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(getTargetPackage());
        // The context comes from AppContextHolder and need not be an Activity, and starting an
        // activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
            item.onSuccess(shareInfo);
        } catch (Exception e) {
            item.onFail(shareInfo, e);
        }
    }

    public Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }
}
