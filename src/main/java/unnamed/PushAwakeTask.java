/*
 * A Runnable that looks up each non-empty package name with its services and passes the resulting
 * PackageInfo to MiPushClient.awakePushServiceByPackageInfo.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;

public class PushAwakeTask implements Runnable {
    public final String[] packageNames;
    public final Context context;

    public PushAwakeTask(String[] packageNames, Context context) {
        this.packageNames = packageNames;
        this.context = context;
    }

    @Override
    public void run() {
        // One try covers the whole loop. A package that cannot be found therefore ends the run,
        // and the later names are skipped. The throwable is passed to b.a.
        try {
            for (String packageName : packageNames) {
                if (!TextUtils.isEmpty(packageName)) {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SERVICES);
                    if (packageInfo != null) {
                        MiPushClient.awakePushServiceByPackageInfo(context, packageInfo);
                    }
                }
            }
        } catch (Throwable t) {
            com.xiaomi.channel.commonutils.logger.b.a(t);
        }
    }
}
