/*
 * Routed activity whose whole content view is a single title bar created in code, so no layout
 * resource is loaded.
 */
package com.vallenix.android.moment.notifications.list;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * List of the user's moment notifications.
 */
@Route("/moment/notification/list")
public class NotificationsActivity extends BaseActivity {
    /**
     * An int field, so it stays 0 unless the router sets it.
     */
    @RequestParam
    public int unread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("消息");
        setContentView(titleBar);
    }
}
