/*
 * Registers one route, "/reciteExercise/{exerciseId}", which opens ExerciseKeypointsActivity as an
 * activity with Integer.MAX_VALUE.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.recite.exercise.keypoints.ExerciseKeypointsActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_recite_exercise implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();

        list.add(new RouteMeta("/reciteExercise/{exerciseId}", Integer.MAX_VALUE, ExerciseKeypointsActivity.class, RouteMeta.Type.ACTIVITY));

        return list;
    }
}
