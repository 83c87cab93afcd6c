/*
 * Serves the /notice/{id} route by reusing the notification-center detail screen, changing only
 * createService so that every call returns a new NoticeServiceImpl.
 */
package com.vallenix.android.module.notification.detail;

import androidx.annotation.NonNull;

import com.vallenix.android.module.notification_center.detail.NotificationDetailActivity;
import com.vallenix.android.router.annotation.Route;

import unnamed.NoticeService;
import unnamed.NoticeServiceImpl;

@Route("/notice/{id}")
public class NoticeDetailActivity extends NotificationDetailActivity {

    @NonNull
    @Override
    public NoticeService createService() {
        return new NoticeServiceImpl();
    }
}
