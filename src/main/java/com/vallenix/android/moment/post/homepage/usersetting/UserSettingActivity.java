/*
 * User settings screen with three click handlers, each opening another route through Router.
 * UserSettingActivity_ViewBinding attaches them to the black_list, profit_manage and user_licence
 * views. The profit and licence handlers also log a statistics event after opening their route.
 */
package com.vallenix.android.moment.post.homepage.usersetting;

import butterknife.OnClick;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.moment.R;
import com.vallenix.android.router.annotation.Route;

import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;

@Route("/moment/user_setting")
public class UserSettingActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.moment_user_setting_activity;
    }

    @OnClick
    public void blackList() {
        Router.getInstance().open(getSelf(), new RouteRequest.RouteRequestBuilder()
                .setPath("/moment/black_list")
                .build());
    }

    @OnClick
    public void profitManage() {
        Router.getInstance().openPath(getSelf(), "/moment/fund");
        StatisticsLogger.trackWithId(30060025L);
    }

    @OnClick
    public void userLicence() {
        // When FbAppConfig reports a development server the staging address is used, otherwise the
        // main one.
        String licencePrefix = FbAppConfig.getInstance().isDevServer() ?
                "https://www.staging-site.example/fpr/member-benefit/group"
                : "https://www.main-site.example/fpr/member-benefit/group";
        // The licence page opens in the /browser route, with a localized title extra and the
        // chosen address as the url extra.
        Router.getInstance().open(getSelf(), new RouteRequest.RouteRequestBuilder()
                .setPath("/browser")
                .addExtra("title", getString(R.string.moment_user_licence))
                .addExtra("url", licencePrefix)
                .build());
        StatisticsLogger.trackWithId(30080014L);
    }

}
