/*
 * Registers two OCR routes in a new list per call, each with Integer.MAX_VALUE and Type.ACTIVITY.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.ocr.search_ti.SearchTiOcrActivity;
import com.vallenix.android.module.ocr.shenlun.ShenlunOcrActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.router.model.RouteMeta.Type;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_ocr implements RouteProvider {
	@Override
	public List<RouteMeta> routeList() {
		List<RouteMeta> list = new ArrayList<RouteMeta>();

		// This pattern opens with a {tiCourse} placeholder, so it has no fixed first segment, and
		// ends with a {questionId} placeholder.
		list.add(new RouteMeta("/{tiCourse}/ocr/{questionId}",Integer.MAX_VALUE,
				ShenlunOcrActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/ocr/search/ti",Integer.MAX_VALUE,
				SearchTiOcrActivity.class, Type.ACTIVITY));

		return list;
	}
}
