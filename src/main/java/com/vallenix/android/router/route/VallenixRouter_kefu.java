/*
 * Registers the customer-service module's single route, the chat screen at /kefu/chat.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.kefu.chat.ChatActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

/**
 * kefu客服module的路由声明
 */
public class VallenixRouter_kefu implements RouteProvider {

    /**
     * Builds a new one-entry list per call.
     */
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeMetaList = new ArrayList<>();

        // 客服聊天页面
        routeMetaList.add(new RouteMeta("/kefu/chat",
                Integer.MAX_VALUE, ChatActivity.class, RouteMeta.Type.ACTIVITY));
        return routeMetaList;
    }
}
