/*
 * Reads the channel value an APK was built with: readChannelInfo takes the installed APK's path
 * from the application info, wraps it in a File and passes it to ApkChannelReader.read.
 * getChannelOrDefault and getChannel unwrap that result, falling back to a default or to null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * APK渠道相关工具类
 */
public final class ApkChannels {

    /**
     * 获得APK所在的路径。
     *
     * @param context 上下文
     * @return APK安装路径或空
     */
    @Nullable
    public static String getApkPath(@NonNull Context context) {
        // Any Throwable from the lookup yields null, as does a null appInfo, so callers need only
        // a null check.
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                return null;
            }
            return appInfo.sourceDir;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 获得APK构建时所使用的渠道，如果需要设置默认值，请使用 {@linkplain ApkChannels#getChannelOrDefault(Context, String)}。
     *
     * @param context 上下文
     * @return 读到的渠道值或null
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        // default value is null
        return getChannelOrDefault(context, null);
    }

    /**
     * 获得APK构建时所使用的渠道。
     *
     * @param context 上下文
     * @return 读到的渠道值或默认值
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultValue) {
        ValueWrapper wrapper = readChannelInfo(context);
        // The default is used only when no wrapper is read; a wrapper whose value is null still
        // returns null.
        if (wrapper == null) return defaultValue;
        return wrapper.getValue();
    }

    /**
     * 读取渠道信息的包装
     */
    @Nullable
    public static ValueWrapper readChannelInfo(@NonNull Context context) {
        String apkPath = getApkPath(context);
        // A null or empty path stops here, before any File is built.
        if (TextUtils.isEmpty(apkPath)) return null;
        File apkFile = new File(apkPath);
        return ApkChannelReader.read(apkFile);
    }
}
