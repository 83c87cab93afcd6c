/*
 * Builds the one-to-one route table: each call makes a new list and adds detail, lecture,
 * reservation and home entries in the written order, all with Type.ACTIVITY. Most entries pass
 * Integer.MAX_VALUE, but the four sale-center entries pass 1 instead. Several Activities are bound
 * to two patterns, so the same screen opens from either path.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.one_to_one.home.One2OneHomeActivity;
import com.vallenix.android.one_to_one.quota.MyQuotaActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.router.model.RouteMeta.Type;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_onetoone implements RouteProvider {
	@Override
	public List<RouteMeta> routeList() {
		List<RouteMeta> list = new ArrayList<RouteMeta>();

		// Ids sit in the middle of some paths, as in /one2one/lecture/{lectureId}/detail, not only
		// at the end.
		list.add(new RouteMeta("/one2one/lesson/detail/{reservationId}",Integer.MAX_VALUE,
				com.vallenix.android.one_to_one.detail.reservation.One2OneDetailActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/one2one/lecture/{lectureId}/detail",Integer.MAX_VALUE,
				com.vallenix.android.one_to_one.lecture.detail.One2OneLectureDetailActivity.class, Type.ACTIVITY));

		// Routes with a leading {tiCourse} placeholder take a course segment first; those starting
		// with /one2one do not.
		list.add(new RouteMeta("/{tiCourse}/one2one/lecture/list",Integer.MAX_VALUE,
				com.vallenix.android.one_to_one.lecture.list.One2OneLectureListActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/one2one/lecture/{lectureId}/evaluate",Integer.MAX_VALUE,
				com.vallenix.android.one_to_one.lecture.evaluate.One2OneLectureEvaluateActivity.class, Type.ACTIVITY));

		// This pattern holds two placeholders, lessonId and planTemplateId, in separate segments.
		list.add(new RouteMeta("/one2one/lesson/{lessonId}/plan/{planTemplateId}",Integer.MAX_VALUE,
				com.vallenix.android.one_to_one.lecture.planintro.PlanIntroActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/one2one/lecture/{lectureId}/report",Integer.MAX_VALUE,
				com.vallenix.android.one_to_one.lecture.report.One2OneLectureReportActivity.class, Type.ACTIVITY));

		// This entry and the next pass 1 instead of Integer.MAX_VALUE; both bind
		// One2OneLectureSaleCenterActivity, one under {tiCourse} and one under /sale/guide/center.
		list.add(new RouteMeta("/{tiCourse}/one2one/lecture/home",1,
				com.vallenix.android.one_to_one.lecture.sale.One2OneLectureSaleCenterActivity.class,
				Type.ACTIVITY));

		list.add(new RouteMeta("/sale/guide/center/one2onelecture",1,
				com.vallenix.android.one_to_one.lecture.sale.One2OneLectureSaleCenterActivity.class,
				Type.ACTIVITY));

		list.add(new RouteMeta("/{tiCourse}/one2one/quota/mine",Integer.MAX_VALUE,
				MyQuotaActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/{tiCourse}/one2one/subject/choose_time",Integer.MAX_VALUE,
				com.vallenix.android.one_to_one.reservation.activity.SubjectChooseTimeActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/one2one/teacher/choose_time",Integer.MAX_VALUE,
				com.vallenix.android.one_to_one.reservation.activity.TeacherChooseTimeActivity.class, Type.ACTIVITY));

		// One2OneSaleCenterActivity is likewise bound twice with the value 1, once per prefix
		// style.
		list.add(new RouteMeta("/{tiCourse}/one2one/home",1,
				com.vallenix.android.one_to_one.home.One2OneSaleCenterActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/sale/guide/center/one2onequota",1,
				com.vallenix.android.one_to_one.home.One2OneSaleCenterActivity.class, Type.ACTIVITY));

		// One2OneHomeActivity answers both the home/mine path and the lesson/list path.
		list.add(new RouteMeta("/{tiCourse}/one2one/home/mine",Integer.MAX_VALUE,
				One2OneHomeActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/{tiCourse}/one2one/lesson/list",Integer.MAX_VALUE,
				One2OneHomeActivity.class, Type.ACTIVITY));

		return list;
	}
}
