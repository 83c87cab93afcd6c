/*
 * Registers two base setting routes, for the recommend switch and permission management, as
 * activities with Integer.MAX_VALUE in a new list on each call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.setting.base.permission.PermissionManageActivity;
import com.vallenix.android.setting.base.recommend.RecommendSwitchActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_setting_base implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();

        // The first segment is "settings" here but "setting" on the next line. Each path must be
        // called exactly as spelled.
        list.add(new RouteMeta("/settings/recommend/switch", Integer.MAX_VALUE, RecommendSwitchActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/setting/permission", Integer.MAX_VALUE, PermissionManageActivity.class, RouteMeta.Type.ACTIVITY));

        return list;
    }
}
