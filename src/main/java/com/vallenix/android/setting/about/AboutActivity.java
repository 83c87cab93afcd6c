/*
 * Builds the about screen from a view binding. The title and app name come from a Callback
 * registered in UpgradeCallbackHolder, and fall back to FbAppConfig's app name when no callback is
 * registered. The version is shown after a leading V. Each agreement row opens its URL through the
 * router's /browser path, and the update row hands the version check to UpgradeLogic.
 */
package com.vallenix.android.setting.about;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.upgrade.UpgradeLogic;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.databinding.SettingAboutActivityBinding;

import unnamed.AgreementConfig;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.UpgradeCallbackHolder;

/**
 * About page: app name and version, the agreements, and a check for a new version.
 */
@Route("/about")
public class AboutActivity extends BaseActivity {

    public SettingAboutActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingAboutActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With no callback, the title bar and the app name text both show FbAppConfig's app name;
        // with a callback, the two can differ.
        Callback callback = UpgradeCallbackHolder.getInstance().getAboutCallback();
        String title = callback != null ? callback.getDisplayTitle() : FbAppConfig.getInstance().getAppName();
        binding.titleBar.setTitle(title);
        binding.appNameText.setText(callback != null ? callback.getAppTitle() : title);
        // The version name is prefixed as written, so a version name of 7.2.0 shows as V7.2.0.
        binding.appVersion.setText("V" + FbAppConfig.getInstance().getVersionName());

        binding.privacy.setOnClickListener(v -> openBrowser(AgreementConfig.getInstance().getPrivacyUrl()));
        binding.agreement.setOnClickListener(v -> openBrowser(AgreementConfig.getInstance().getUserAgreement()));
        binding.legal.setOnClickListener(v -> openBrowser(AgreementConfig.getInstance().getServiceUrl()));
        binding.updateVersion.setOnClickListener(v -> {
            // The upgrade check of the app shows its dialog only when a newer version is known.
            UpgradeLogic.getInstance().checkVersion(this, this);
        });
        // The episode test row is always hidden on this screen.
        binding.episodeTest.setVisibility(View.GONE);
    }

    /**
     * A null or empty URL is dropped, so tapping a row whose agreement link is unset does nothing.
     * Any other URL travels as the url parameter of the /browser route.
     */
    public final void openBrowser(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Router.getInstance().open(this, new RouteRequest.RouteRequestBuilder().path("/browser").param("url", url).build());
    }

    /**
     * What the about page shows as the app's name.
     */
    public interface Callback {
        String getAppTitle();

        /**
         * Fills the title bar; getAppTitle fills the name text instead.
         */
        String getDisplayTitle();
    }
}
