/*
 * Builds, on each call, a new list of eight VIP-lecture routes typed ACTIVITY with priority
 * Integer.MAX_VALUE. Several templates begin with a variable course segment, named tiCourse or
 * keCourse. That segment is captured into the parameter map under its name.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.vip_lecture.buy.VIPLectureBuyActivity;
import com.vallenix.android.module.vip_lecture.buy.VIPLectureBuyProductSelectActivity;
import com.vallenix.android.module.vip_lecture.home.VIPLectureHomeActivity;
import com.vallenix.android.module.vip_lecture.home.exercise_evaluation.VIPLectureEvaluationDescActivity;
import com.vallenix.android.module.vip_lecture.home.exercise_phase.VIPLecturePhaseModuleItemDetailActivity;
import com.vallenix.android.module.vip_lecture.home.forecast.VIPLectureForecastActivity;
import com.vallenix.android.module.vip_lecture.home.progress.VIPLectureProgressActivity;
import com.vallenix.android.module.vip_lecture.pay.VIPLecturePayActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_doubleteacher implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeTable = new ArrayList<>();
        // The first segment is a variable, so "/xyz/vip_lecture/buy" matches with tiCourse=xyz.
        // "/vip_lecture/buy" does not match, because the variable needs at least one character
        // before "/vip_lecture".
        routeTable.add(new RouteMeta("/{tiCourse}/vip_lecture/buy", Integer.MAX_VALUE, VIPLectureBuyActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/vip_lecture/product/select", Integer.MAX_VALUE, VIPLectureBuyProductSelectActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/vip_lecture/pay", Integer.MAX_VALUE, VIPLecturePayActivity.class, RouteMeta.Type.ACTIVITY));
        // This template names its leading variable keCourse, so the value is stored under that key
        // rather than tiCourse.
        routeTable.add(new RouteMeta("/{keCourse}/vip_lecture/phase/module_item/detail", Integer.MAX_VALUE, VIPLecturePhaseModuleItemDetailActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/{tiCourse}/vip_lecture/home", Integer.MAX_VALUE, VIPLectureHomeActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/vip_lecture/forecast/{lectureId}", Integer.MAX_VALUE, VIPLectureForecastActivity.class, RouteMeta.Type.ACTIVITY));
        // Two variables give two groups in order, so "/xyz/vip_lecture/progress/77" yields
        // tiCourse=xyz and lectureId=77.
        routeTable.add(new RouteMeta("/{tiCourse}/vip_lecture/progress/{lectureId}", Integer.MAX_VALUE, VIPLectureProgressActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/vip_lecture/evaluation/desc", Integer.MAX_VALUE, VIPLectureEvaluationDescActivity.class, RouteMeta.Type.ACTIVITY));
        return routeTable;
    }
}
