/*
 * Supplies two activity routes for the jiakao key-point screens and builds them into a new list on
 * each call. The detail path begins with {tiCourseId} and has three placeholders, while the items
 * path starts with a fixed jiakao segment.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.jiakao.keypointdetail.JiakaoKeyPointDetailActivity;
import com.vallenix.android.jiakao.keypointitems.KeyPointItemsActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_jiakao implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> meta_list = new ArrayList<>();
        meta_list.add(new RouteMeta("/{tiCourseId}/keypoints/{keypointId}/items/{itemId}", Integer.MAX_VALUE, JiakaoKeyPointDetailActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jiakao/{tiCourseId}/keypoints/{keypointId}/items", Integer.MAX_VALUE, KeyPointItemsActivity.class, RouteMeta.Type.ACTIVITY));
        return meta_list;
    }

}
