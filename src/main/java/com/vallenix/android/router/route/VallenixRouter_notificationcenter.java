/*
 * Maps the notice paths to their Activities: each call returns a new list with a detail route and
 * a list route, both at Integer.MAX_VALUE and Type.ACTIVITY.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.notification.detail.NoticeDetailActivity;
import com.vallenix.android.module.notification.list.NoticeListActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.router.model.RouteMeta.Type;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_notificationcenter implements RouteProvider {
	@Override
	public List<RouteMeta> routeList() {
		List<RouteMeta> list = new ArrayList<RouteMeta>();

		// The {id} placeholder has no \d+ suffix, unlike the digit-only placeholders in other
		// providers.
		list.add(new RouteMeta("/notice/{id}",Integer.MAX_VALUE,
				NoticeDetailActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/notices",Integer.MAX_VALUE,
				NoticeListActivity.class, Type.ACTIVITY));

		return list;
	}
}
