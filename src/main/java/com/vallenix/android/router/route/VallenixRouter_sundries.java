/*
 * Registers four routes: two launcher classes, a browser screen and a per-course entrance screen.
 * Each call to routeList returns a new list in which every entry is of type ACTIVITY and passes
 * Integer.MAX_VALUE.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.sundries.browser.WebBrowseActivity;
import com.vallenix.android.sundries.jpserverlist.PrimeEntranceActivity;
import com.vallenix.android.sundries.miniapp.WechatMiniAppLauncher;
import com.vallenix.android.sundries.miniapp.WechatSubscribeMsgLauncher;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_sundries implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> ret = new ArrayList<>();
        ret.add(new RouteMeta("/wechat/subscribe",
                Integer.MAX_VALUE, WechatSubscribeMsgLauncher.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/wechat/miniapp",
                Integer.MAX_VALUE, WechatMiniAppLauncher.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/browser",
                Integer.MAX_VALUE, WebBrowseActivity.class, RouteMeta.Type.ACTIVITY));
        // This is the only pattern in the file that takes a path value, tiCourse, as its first
        // segment. The other three are fixed paths.
        ret.add(new RouteMeta("/{tiCourse}/prime/entrance",
                Integer.MAX_VALUE, PrimeEntranceActivity.class, RouteMeta.Type.ACTIVITY));
        return ret;
    }
}
