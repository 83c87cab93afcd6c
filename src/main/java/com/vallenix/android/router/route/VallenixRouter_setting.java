/*
 * Builds nine settings and wallet routes in a fresh ArrayList on each routeList call, all as
 * activities with Integer.MAX_VALUE. None of these paths has a braced segment, so each path is a
 * fixed string that callers must match exactly.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.setting.about.AboutActivity;
import com.vallenix.android.setting.download.DownloadListActivity;
import com.vallenix.android.setting.setting.SettingsActivity;
import com.vallenix.android.setting.wallet.ScholarshipActivity;
import com.vallenix.android.setting.wallet.WalletActivity;
import com.vallenix.android.setting.wallet.WithdrawActivity;
import com.vallenix.android.setting.wallet.coupon.ExchangeCouponActivity;
import com.vallenix.android.setting.wallet.coupon.ExchangeHistoryActivity;
import com.vallenix.android.setting.wallet.fbcoin.MyPointsActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_setting implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();

        list.add(new RouteMeta("/wallet/home", Integer.MAX_VALUE, WalletActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/my/points", Integer.MAX_VALUE, MyPointsActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/wallet/withdraw", Integer.MAX_VALUE, WithdrawActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/scholarship/home", Integer.MAX_VALUE, ScholarshipActivity.class, RouteMeta.Type.ACTIVITY));
        // The history path is added before "/coupon/exchange", whose path is its prefix. The two
        // open different activities, ExchangeHistoryActivity and ExchangeCouponActivity.
        list.add(new RouteMeta("/coupon/exchange/history", Integer.MAX_VALUE, ExchangeHistoryActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/coupon/exchange", Integer.MAX_VALUE, ExchangeCouponActivity.class, RouteMeta.Type.ACTIVITY));
        // "/about" and "/profile/settings" open the about and settings screens, which are imported
        // from separate setting subpackages.
        list.add(new RouteMeta("/about", Integer.MAX_VALUE, AboutActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/profile/settings", Integer.MAX_VALUE, SettingsActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/download/list", Integer.MAX_VALUE, DownloadListActivity.class, RouteMeta.Type.ACTIVITY));

        return list;
    }
}
