/*
 * Declares the ke module's navigation table through a single stateless provider. Its routeList
 * builds, on every call, a list of RouteMeta records. Each record pairs a path template with an
 * integer, an activity class and the ACTIVITY type. Templates mix literal segments with brace
 * placeholders such as {kePrefix}, {lectureId} and {episodeId}. The lecture detail page and the
 * lecture SPU detail page are each registered under three URL shapes: a {kePrefix} path, a /web/
 * path and one starting with /#/. Callers reach the table only through the RouteProvider
 * interface.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.ke.activity.EpisodeJoinWechatHelpActivity;
import com.vallenix.android.ke.activity.EpisodeSetEpisodesActivity;
import com.vallenix.android.ke.activity.LectureEpisodeListActivity;
import com.vallenix.android.ke.activity.LectureExtraEpisodeSetListActivity;
import com.vallenix.android.ke.activity.LectureRoute;
import com.vallenix.android.ke.activity.OfflineUserInfoActivity;
import com.vallenix.android.ke.calendar.CalendarCompactActivity;
import com.vallenix.android.ke.comment.edit.EpisodeCommentEditActivity;
import com.vallenix.android.ke.comment.list.EpisodeCommentListActivity;
import com.vallenix.android.ke.detail.LectureDetailActivity;
import com.vallenix.android.ke.detail.LectureSPUDetailActivity;
import com.vallenix.android.ke.detail.comments.LectureCommentsActivity;
import com.vallenix.android.ke.download.DownloadLectureListActivity;
import com.vallenix.android.ke.download.DownloadMaterialListActivity;
import com.vallenix.android.ke.download.DownloadNoteListActivity;
import com.vallenix.android.ke.favorite.FavoriteEpisodeListActivity;
import com.vallenix.android.ke.history.HistoryEpisodeListActivity;
import com.vallenix.android.ke.home.LectureSetListActivity;
import com.vallenix.android.ke.lecture.exercise.LectureExerciseActivity;
import com.vallenix.android.ke.lecture.xianxiaservice.LectureServiceActivity;
import com.vallenix.android.ke.lecture.xianxiaservice.RegisterInfoActivity;
import com.vallenix.android.ke.my.home.MyLectureHomeActivity;
import com.vallenix.android.ke.pay.huabei.PayActivity;
import com.vallenix.android.ke.search.SearchLectureActivity;
import com.vallenix.android.ke.search.my.SearchMyLectureActivity;
import com.vallenix.android.ke.teacher.TeacherHomeActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

/**
 * ke module的路由声明
 */
public class VallenixRouter_ke implements RouteProvider {

    /**
     * Returns thirty entries, all of type ACTIVITY, appended in source order, so the result is
     * never empty. Most entries pass Integer.MAX_VALUE as the second argument. Only three pass 1
     * instead: the episode comment list, the episode comment edit and the lecture search entries.
     * That integer is a literal written per entry and is not computed from the template, so
     * changing one entry's value leaves its aliases untouched; the three detail and three SPU
     * aliases, for instance, all pass Integer.MAX_VALUE today.
     */
    @Override
    public List<RouteMeta> routeList() {
        // A fresh list is made per call, so no state is shared between calls. The three detail
        // aliases use the same {lectureId} name and the three SPU aliases use the same
        // {lectureSPUId} name, so renaming one placeholder means editing every alias to keep them
        // alike. Several templates nest under /{kePrefix}/lecture/{lectureId}/ with different
        // tails, such as xianxia, xianxia/car/info, episode/list and extra/episodeset/list. The
        // pay entry begins with {keCourse} rather than {kePrefix}, and the teacher, search,
        // calendar, history and download entries have no leading placeholder at all.
        List<RouteMeta> routeMetaList = new ArrayList<>();

        // 课程评论列表
        routeMetaList.add(new RouteMeta("/{kePrefix}/lecture/comment/{lectureId}",
                Integer.MAX_VALUE, LectureCommentsActivity.class, RouteMeta.Type.ACTIVITY));
        // 课程SPU详情页
        // url /{prefix}/lecturespus/detail/{id}
        routeMetaList.add(new RouteMeta("/{kePrefix}/lecturespus/detail/{lectureSPUId}",
                Integer.MAX_VALUE, LectureSPUDetailActivity.class, RouteMeta.Type.ACTIVITY));
        // 课程SPU详情页
        // url /web/coursespu/{prefix}/{id}
        routeMetaList.add(new RouteMeta("/web/coursespu/{kePrefix}/{lectureSPUId}",
                Integer.MAX_VALUE, LectureSPUDetailActivity.class, RouteMeta.Type.ACTIVITY));
        // 课程SPU详情页
        // url /#/coursespu/{prefix}/{id}
        routeMetaList.add(new RouteMeta("/#/coursespu/{kePrefix}/{lectureSPUId}",
                Integer.MAX_VALUE, LectureSPUDetailActivity.class, RouteMeta.Type.ACTIVITY));
        // 课程详情页
        // url /{prefix}/lecture/detail/{id}
        routeMetaList.add(new RouteMeta("/{kePrefix}/lecture/detail/{lectureId}",
                Integer.MAX_VALUE, LectureDetailActivity.class, RouteMeta.Type.ACTIVITY));
        // 课程详情页
        // url /web/coursedetail/{prefix}/{id}
        routeMetaList.add(new RouteMeta("/web/coursedetail/{kePrefix}/{lectureId}",
                Integer.MAX_VALUE, LectureDetailActivity.class, RouteMeta.Type.ACTIVITY));
        // 课程详情页
        // url /#/lecturedetail/{prefix}/{id}
        routeMetaList.add(new RouteMeta("/#/lecturedetail/{kePrefix}/{lectureId}",
                Integer.MAX_VALUE, LectureDetailActivity.class, RouteMeta.Type.ACTIVITY));
        // 老师详情
        // url /ke/teacher/home/{id}
        routeMetaList.add(new RouteMeta("/ke/teacher/home/{teacherId}",
                Integer.MAX_VALUE, TeacherHomeActivity.class, RouteMeta.Type.ACTIVITY));
        // 课次评论列表
        routeMetaList.add(new RouteMeta("/{kePrefix}/episode/comment/list/{episodeId}",
                1, EpisodeCommentListActivity.class, RouteMeta.Type.ACTIVITY));
        // 课次评论编辑
        routeMetaList.add(new RouteMeta("/{kePrefix}/episode/comment/edit/{episodeId}",
                1, EpisodeCommentEditActivity.class, RouteMeta.Type.ACTIVITY));
        // 收藏的课次列表
        // url /episode/favorite/list
        routeMetaList.add(new RouteMeta("/episode/favorite/list",
                Integer.MAX_VALUE, FavoriteEpisodeListActivity.class, RouteMeta.Type.ACTIVITY));
        // 线下服务页
        // url /{prefix}/lecture/{lectureId}/xianxia
        routeMetaList.add(new RouteMeta("/{kePrefix}/lecture/{lectureId}/xianxia",
                Integer.MAX_VALUE, LectureServiceActivity.class, RouteMeta.Type.ACTIVITY));
        // 线下服务报名信息页
        // url /{prefix}/lecture/{lectureId}/xianxia/car/info
        routeMetaList.add(new RouteMeta("/{kePrefix}/lecture/{lectureId}/xianxia/car/info",
                Integer.MAX_VALUE, RegisterInfoActivity.class, RouteMeta.Type.ACTIVITY));
        // 课程练习
        routeMetaList.add(new RouteMeta("/{kePrefix}/lecture/exercise/{lectureId}",
                Integer.MAX_VALUE, LectureExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        // 我的课程
        // url /{prefix}/lecture/mine
        routeMetaList.add(new RouteMeta("/{kePrefix}/lecture/mine",
                Integer.MAX_VALUE, MyLectureHomeActivity.class, RouteMeta.Type.ACTIVITY));
        // 课次列表
        // url /{prefix}/lecture/{lectureId}/episode/list
        routeMetaList.add(new RouteMeta("/{kePrefix}/lecture/{lectureId}/episode/list",
                Integer.MAX_VALUE, LectureEpisodeListActivity.class, RouteMeta.Type.ACTIVITY));
        // episodeset 课次列表页
        // url /{prefix}/lecture/{lectureId}/episodeset/episode/list
        routeMetaList.add(new RouteMeta("/{kePrefix}/lecture/{lectureId}/episodeset/episode/list",
                Integer.MAX_VALUE, EpisodeSetEpisodesActivity.class, RouteMeta.Type.ACTIVITY));
        // 线下用户信息页
        // url /lecture/offline/user/info
        routeMetaList.add(new RouteMeta("/lecture/offline/user/info",
                Integer.MAX_VALUE, OfflineUserInfoActivity.class, RouteMeta.Type.ACTIVITY));
        // 加微信群帮助页
        routeMetaList.add(new RouteMeta("/episode/joinGroup/help/wechat/{courseId}/{contentId}",
                Integer.MAX_VALUE, EpisodeJoinWechatHelpActivity.class, RouteMeta.Type.ACTIVITY));
        // 课程附加 episodeset 列表
        // url /{prefix}/lecture/{lectureId}/extra/episodeset/list
        routeMetaList.add(new RouteMeta("/{kePrefix}/lecture/{lectureId}/extra/episodeset/list",
                Integer.MAX_VALUE, LectureExtraEpisodeSetListActivity.class, RouteMeta.Type.ACTIVITY));
        // 课程跳转路由
        // url /{prefix}/lecture/route/{lectureId}
        routeMetaList.add(new RouteMeta("/{kePrefix}/lecture/route/{lectureId}",
                Integer.MAX_VALUE, LectureRoute.class, RouteMeta.Type.ACTIVITY));
        // 课程搜索
        routeMetaList.add(new RouteMeta("/lecture/search",
                1, SearchLectureActivity.class, RouteMeta.Type.ACTIVITY));
        // 从我的课程中搜索
        routeMetaList.add(new RouteMeta("/lecture/search/mine",
                Integer.MAX_VALUE, SearchMyLectureActivity.class, RouteMeta.Type.ACTIVITY));
        // 课次日历
        routeMetaList.add(new RouteMeta("/episode/calendar",
                Integer.MAX_VALUE, CalendarCompactActivity.class, RouteMeta.Type.ACTIVITY));
        // 历史课次列表
        routeMetaList.add(new RouteMeta("/my/history/episode/list",
                Integer.MAX_VALUE, HistoryEpisodeListActivity.class, RouteMeta.Type.ACTIVITY));
        // 课程支付
        routeMetaList.add(new RouteMeta("/{keCourse}/lecture/pay/{lectureId}",
                Integer.MAX_VALUE, PayActivity.class, RouteMeta.Type.ACTIVITY));
        // 下载笔记列表
        routeMetaList.add(new RouteMeta("/download/note",
                Integer.MAX_VALUE, DownloadNoteListActivity.class, RouteMeta.Type.ACTIVITY));
        // 下载课件列表
        routeMetaList.add(new RouteMeta("/download/material",
                Integer.MAX_VALUE, DownloadMaterialListActivity.class, RouteMeta.Type.ACTIVITY));
        // 下载课程列表
        routeMetaList.add(new RouteMeta("/download/lecture",
                Integer.MAX_VALUE, DownloadLectureListActivity.class, RouteMeta.Type.ACTIVITY));
        // 课程组-课程列表
        // /{kePrefix}/lecture/set/{lectureSetId}/list
        routeMetaList.add(new RouteMeta("/{kePrefix}/lecture/set/{lectureSetId}/list",
                Integer.MAX_VALUE, LectureSetListActivity.class, RouteMeta.Type.ACTIVITY));
        // Hands back the ArrayList itself, typed as List, so the caller may sort, filter or append
        // to it. Because each call builds its own list, such edits never reach a later call. The
        // WeChat help entry is the only template here with two placeholders, {courseId} and
        // {contentId}.
        return routeMetaList;
    }
}
