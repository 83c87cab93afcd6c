/*
 * Sets up the process in a fixed order: runtime holders, then the parent's onCreate, then
 * networking, image loading, routes, the app config, and dialog and permission helpers. SDKs that
 * collect data come last, and only if consent was stored earlier. initAfterPrivacy is static and
 * guarded by a flag, so every later call after the first does nothing.
 */
package com.vallenix.android.uni;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.Gson;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.FbApplication;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.home.HomeActivity;
import com.vallenix.android.module.welcome.WelcomeActivity;
import com.vallenix.android.network.config.NetworkModule;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import unnamed.BlockingApiClient;
import unnamed.ApiEnvironment;
import unnamed.ApiManager;
import unnamed.AppContextHolder;
import unnamed.AppCookieJar;
import unnamed.AppInitializer2;
import unnamed.GsonProvider;
import unnamed.HttpDnsConfig;
import unnamed.JsonUtils;
import unnamed.LogInitializer;
import unnamed.Router;

/**
 * The app's application, started by UniTinkerApplication. Only what needs no user consent runs at
 * start; SDKs that collect data (analytics, push, logging) start in initAfterPrivacy, once the user
 * has agreed to the privacy policy.
 */
public class UniApplication extends FbApplication {
    public static boolean privacyInitDone;

    @Override
    public void onCreate() {
        // Runs before super.onCreate so that these holders are set before any of the parent's
        // start-up code.
        initRuntime();
        super.onCreate();
        // The shared HTTP client and RetrofitApiClient (with TiRspConverterFactory) read with GsonProvider's Gson, as RetrofitApiClient
        // did: no URL counts as an image, no DNS account, no global error handler. JsonUtils keeps its own Gson (that one
        // writes an Answer's subclass fields, which saved answers need); ApiManager's cookie store is the client's jar.
        Gson jsonUtilsGson = JsonUtils.getGson();
        NetworkModule.initNetwork(this, url -> false, GsonProvider.getGson(), null, HttpDnsConfig::new, (statusCode, e) -> false);
        JsonUtils.setGson(jsonUtilsGson);
        // The cast requires the shared client's cookie jar to be an AppCookieJar; any other jar
        // makes start-up fail with ClassCastException.
        ApiManager.getInstance().setCookieStore((AppCookieJar) BlockingApiClient.client().cookieJar());
        // Glide fetches through the app's shared OkHttp client, so images go to the API server as the other requests do.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(BlockingApiClient.client()));
        Router.getInstance().loadRoutes(this);
        initAppConfig();
        initDataSource();
        initSingletonFactory();
        // Without stored consent the SDKs stay off for this start, until initAfterPrivacy is
        // called.
        if (PrivacyManager.isPrivacyAgreed()) {
            initAfterPrivacy(this);
        }
    }

    @Override
    public void initRuntime() {
        Utils.init(this);
        UniRuntime.ensureInstance();
        AppContextHolder.getInstance().init(this);
    }

    @Override
    public void initAppConfig() {
        // Replaces the shared FbAppConfig instance, so every later FbAppConfig.getInstance() call
        // returns a UniAppConfig.
        FbAppConfig.instance = new UniAppConfig();
    }

    /** The key-value rows (uni/datasource KvDbBean) are opened by AppInitializer2 with the SDK hosts. */
    @Override
    public void initDataSource() {
    }

    @Override
    public void initSingletonFactory() {
        AppInitializer2.initDialogCreator();
        AppInitializer2.initPermissionDescriptions();
    }

    /** Runs once per process, at start when consent was given before, or when it is given. */
    public static synchronized void initAfterPrivacy(Application application) {
        // The method is synchronized, so two callers cannot both pass this check. The flag is set
        // before the SDKs start, so a failure partway through is not retried.
        if (privacyInitDone) {
            return;
        }
        privacyInitDone = true;
        LogInitializer.init(application, FbAppConfig.getInstance().isLogEnabled());
        AppInitializer2.initSdks(application);
    }

    public static class UniAppConfig extends FbAppConfig {

        @Override
        public String getAppName() {
            // The launcher label of the installed package, as loadLabel resolves it.
            return getApp().getApplicationInfo().loadLabel(getPackageManager()).toString();
        }

        @Override
        public String getAppKey() {
            // The package name serves as the app key, so each package has its own key.
            return getPackageName();
        }

        @Override
        public Class<? extends FbActivity> getLaunchActivity() {
            return HomeActivity.class;
        }

        @Override
        public List<Class> getHiddenActivities() {
            return Collections.singletonList(WelcomeActivity.class);
        }

        /** The API server's host and port, from ApiEnvironment's setting. */
        @Override
        public String getHost() {
            // Removes only a leading lowercase scheme with its "://", keeping host, port and any
            // path; a scheme with capitals or digits is left in place.
            return ApiEnvironment.getServer().replaceFirst("^[a-z]+://", "");
        }

        @Override
        public ServerType getServerType() {
            // Read from the JVM system property vallenix.server, with ONLINE as the default; a
            // value that is not a constant name makes valueOf throw IllegalArgumentException.
            return ServerType.valueOf(System.getProperty("vallenix.server", ServerType.ONLINE.name()));
        }
    }
}
