/*
 * Reports analytics events, page views and API errors to Umeng's MobclickAgent as a
 * StatisticsLogger. initAnalytics installs a new instance in instance. init must run before the
 * page callbacks, since it stores the Context they use and configures the SDK.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.uni.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengAnalytics extends StatisticsLogger {

    public Context context;

    public static synchronized void initAnalytics() {
        instance = new UmengAnalytics();
    }

    @Override
    public void init(Context context) {
        this.context = context;
        configureUmeng();
    }

    @Override
    public void onApiError(Context context, String str, ApiException exception) {
        HashMap hashMap = new HashMap();
        hashMap.put("reason", exception.getClass().getSimpleName());
        // Only HttpStatusException carries a status code, and other errors report "0". The code is
        // sent as a string because event params form a String map.
        hashMap.put("httpCode", "" + (exception instanceof HttpStatusException ? ((HttpStatusException) exception).getStatusCode() : 0));
        onEventWithParams(context, str, hashMap);
    }

    @Override
    public void onEvent(Context context, String str) {
        MobclickAgent.onEvent(context, str);
    }

    @Override
    public void onEventWithParams(Context context, String str, Map<String, String> map) {
        MobclickAgent.onEvent(context, str, map);
    }

    @Override
    public void onPageEnter(String str) {
        // Page entry is logged as a plain event named after the page, unlike onPageView, which
        // starts Umeng page timing.
        onEvent(this.context, str);
    }

    @Override
    public void onPageLeave(String str) {
        MobclickAgent.onPageEnd(str);
        MobclickAgent.onPause(this.context);
    }

    @Override
    public void onPageView(String str) {
        MobclickAgent.onPageStart(str);
        MobclickAgent.onResume(this.context);
    }

    public final void configureUmeng() {
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this.context, "UMENG_APP_KEY_PLACEHOLDER", FbAppConfig.getInstance().getChannelName()));
        MobclickAgent.setDebugMode(AppConfig.getInstance2().isDevServer());
        // Umeng's own crash capture is turned off, and debug mode follows whether a dev server is
        // configured.
        MobclickAgent.setCatchUncaughtExceptions(false);
    }
}
