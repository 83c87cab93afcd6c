/*
 * Supplies a fixed table that maps path patterns to activity classes. Each call builds a new list,
 * so changing the returned list does not affect later calls. Braced segments such as {lectureId}
 * are placeholders, and a field annotated with PathVariable receives the segment captured under
 * its name.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.vip.course.activity.MemberEpisodeListActivity;
import com.vallenix.android.module.vip.course.activity.MemberLectureActivity;
import com.vallenix.android.module.vip.cram.home.CramActivity;
import com.vallenix.android.module.vip.ebook.comment.CommentActivity;
import com.vallenix.android.module.vip.ebook.detail.EBookDetailActivity;
import com.vallenix.android.module.vip.ebook.list.EBookActivity;
import com.vallenix.android.module.vip.ebook.memberday.MemberDayEbookActivity;
import com.vallenix.android.module.vip.pay.huabei.PayActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_vip implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeTable = new ArrayList<>();
        // Every entry in this table has priority Integer.MAX_VALUE and type ACTIVITY, so no route
        // here outranks another on priority.
        routeTable.add(new RouteMeta("/{kePrefix}/member/lecture/{lectureId}/episode/list", Integer.MAX_VALUE, MemberEpisodeListActivity.class, RouteMeta.Type.ACTIVITY));
        // Shares the /{kePrefix}/member/lecture/ prefix with the route above, which adds
        // /episode/list after the id; the two name the id placeholder differently.
        routeTable.add(new RouteMeta("/{kePrefix}/member/lecture/{courseId}", Integer.MAX_VALUE, MemberLectureActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/member/ebook/detail", Integer.MAX_VALUE, EBookDetailActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/member_day/ebook/{moduleId}", Integer.MAX_VALUE, MemberDayEbookActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/member/ebook/list", Integer.MAX_VALUE, EBookActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/ebook/comment/create/{bookId}", Integer.MAX_VALUE, CommentActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/{tiCourse}/member/cram/home", Integer.MAX_VALUE, CramActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/member/pay", Integer.MAX_VALUE, PayActivity.class, RouteMeta.Type.ACTIVITY));
        return routeTable;
    }
}
