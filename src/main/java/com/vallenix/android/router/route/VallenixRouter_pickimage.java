/*
 * Registers the image pick and view routes in a new list per call, each with Integer.MAX_VALUE and
 * Type.ACTIVITY.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.pickimage.PickImagesActivity;
import com.vallenix.android.pickimage.ViewImagesActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.router.model.RouteMeta.Type;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_pickimage implements RouteProvider {
	@Override
	public List<RouteMeta> routeList() {
		List<RouteMeta> list = new ArrayList<RouteMeta>();

		// These paths use the /moment prefix, the same one used by many entries in the moment
		// route table.
		list.add(new RouteMeta("/moment/images/pick",Integer.MAX_VALUE,
				PickImagesActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/moment/images/view",Integer.MAX_VALUE,
				ViewImagesActivity.class, Type.ACTIVITY));

		return list;
	}
}
