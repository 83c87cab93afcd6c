/*
 * Uses a title bar built in code as its whole content, and on every onCreate sends a page-show
 * statistics event. createStatParams builds each event's parameters from the course in the route
 * plus the extras of the starting intent.
 */
package com.vallenix.android.sundries.jpserverlist;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.EventBuilder;

/**
 * Entrance of the prime (精品) services of a course.
 */
@Route("/{tiCourse}/prime/entrance")
public class PrimeEntranceActivity extends BaseActivity {
    @PathVariable
    public String tiCourse;
    @RequestParam
    public long saleGuideId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("精品服务");
        setContentView(titleBar);
        // This runs in onCreate, so a recreated activity reports the page again.
        createStatParams().sendAndRecycleLocal("fb_jpfw_page_show");
    }

    /**
     * Statistics parameters every event of this page carries.
     */
    public EventBuilder createStatParams() {
        return EventBuilder.obtain()
                .putString("course", tiCourse)
                .putIntentExtras(getIntent());
    }
}
