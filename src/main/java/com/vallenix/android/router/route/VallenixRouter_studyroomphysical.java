/*
 * Lists six study-room routes. Each call to routeList builds a new ArrayList and adds the entries
 * in order, all of type ACTIVITY with Integer.MAX_VALUE. None of the patterns has a curly-brace
 * segment, so each one is a fixed path.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.studyroom.home.StudyRoomHomeActivity;
import com.vallenix.android.module.studyroom.my.MyAccountActivity;
import com.vallenix.android.module.studyroom.order.StudyRoomOrderActivity;
import com.vallenix.android.module.studyroom.pay.StudyRoomPayActivity;
import com.vallenix.android.module.studyroom.sitelist.StudySiteListActivity;
import com.vallenix.android.module.studyroom.way.SiteWayActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_studyroomphysical implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> ret = new ArrayList<>();
        // The way, account, order, list and home entries share the /studysite prefix, so renaming
        // that prefix means editing five separate strings.
        ret.add(new RouteMeta("/studysite/way",
                Integer.MAX_VALUE, SiteWayActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/studysite/account",
                Integer.MAX_VALUE, MyAccountActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/studysite/order",
                Integer.MAX_VALUE, StudyRoomOrderActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/studysite/list",
                Integer.MAX_VALUE, StudySiteListActivity.class, RouteMeta.Type.ACTIVITY));
        // This is the only pattern under /studyroom instead of /studysite, so renaming either
        // prefix leaves the other untouched.
        ret.add(new RouteMeta("/studyroom/pay",
                Integer.MAX_VALUE, StudyRoomPayActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/studysite/home",
                Integer.MAX_VALUE, StudyRoomHomeActivity.class, RouteMeta.Type.ACTIVITY));
        return ret;
    }
}
