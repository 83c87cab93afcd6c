/*
 * Registers the smartpen book routes: each call builds a new list with two patterns for
 * BookDetailActivity and one for BookListActivity, all with Integer.MAX_VALUE and Type.ACTIVITY.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.router.model.RouteMeta.Type;
import com.vallenix.android.smartpen.book.detail.BookDetailActivity;
import com.vallenix.android.smartpen.book.list.BookListActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_note implements RouteProvider {
	@Override
	public List<RouteMeta> routeList() {
		List<RouteMeta> list = new ArrayList<RouteMeta>();

		list.add(new RouteMeta("/smartpen/book/view/{bookId:\\d+}",Integer.MAX_VALUE,
				BookDetailActivity.class, Type.ACTIVITY));

		// Same Activity as the entry above, but with two digit-only placeholders, smartpenPageId
		// and paperType, in place of the single bookId.
		list.add(new RouteMeta("/smartpen/book/view/{smartpenPageId:\\d+}/{paperType:\\d+}",Integer.MAX_VALUE,
				BookDetailActivity.class, Type.ACTIVITY));

		list.add(new RouteMeta("/smartpen/book/list",Integer.MAX_VALUE,
				BookListActivity.class, Type.ACTIVITY));

		return list;
	}
}
