/*
 * Lists the three msfd routes: routeList builds a new list per call, and every entry uses
 * Integer.MAX_VALUE and Type.ACTIVITY. The first entry sits under the /sale/guide/center prefix
 * rather than /msfd and opens the buy Activity.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.router.model.RouteMeta.Type;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_msfd implements RouteProvider {
	@Override
	public List<RouteMeta> routeList() {
		List<RouteMeta> list = new ArrayList<RouteMeta>();

		list.add(new RouteMeta("/sale/guide/center/interviewtourship",Integer.MAX_VALUE,
				com.vallenix.android.module.msfd.buy.MsfdBuyActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/msfd/pay",Integer.MAX_VALUE,
				com.vallenix.android.module.msfd.buy.MsfdPayActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/msfd/home",Integer.MAX_VALUE,
				com.vallenix.android.module.msfd.home.MsfdHomeActivity.class, Type.ACTIVITY));

		return list;
	}
}
