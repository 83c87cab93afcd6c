/*
 * Registers the notification-center list screen under the /notices route, overriding only
 * createService so that it returns a new NoticeServiceImpl.
 */
package com.vallenix.android.module.notification.list;

import androidx.annotation.NonNull;

import com.vallenix.android.router.annotation.Route;

import unnamed.NoticeService;
import unnamed.NoticeServiceImpl;

@Route("/notices")
public class NoticeListActivity extends com.vallenix.android.module.notification_center.list.NoticeListActivity {

    @NonNull
    @Override
    public NoticeService createService() {
        return new NoticeServiceImpl();
    }
}
