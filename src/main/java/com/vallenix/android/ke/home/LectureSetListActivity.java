/*
 * Opens the list page for one lecture set, taking the course prefix and set id from the route path
 * and the source, origin and province id from request parameters. onCreate lets the source
 * parameter replace from, finishes the screen when the set id is not positive, and adds one
 * GoodsSetFragment with these values. A title listener is passed to an attached
 * LectureSetListFragment so a loaded title reaches the title bar. Start and end events are sent
 * from onCreate and onDestroy.
 */
package com.vallenix.android.ke.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.fragment.LectureSetListFragment;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.HashMap;
import java.util.Map;

import unnamed.CollectionUtils2;
import androidx.fragment.app.FragmentTransaction;
import unnamed.EventBuilder;
import unnamed.JsonUtils2;
import unnamed.LectureTracker;
import unnamed.LogContext;
import unnamed.AliStatisticsLogger;

/**
 * 讲义集合列表页
 */
@Route({"/{kePrefix}/lecture/set/{lectureSetId}/list"})
public class LectureSetListActivity extends BaseActivity {

    @PathVariable
    public String kePrefix;
    @PathVariable
    public long lectureSetId;
    // Accepts either fb_source or vallenix_source. When present and not empty, it overrides from in
    // onCreate.
    @RequestParam(alternate = "vallenix_source", value = "fb_source")
    public String source;
    @RequestParam
    public String from;
    // Defaults to 0 when the request does not carry this parameter.
    @RequestParam
    public int courseProvinceId = 0;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    // Created in onCreate and handed to any LectureSetListFragment as it attaches; its callback
    // writes the loaded title into the title bar.
    public LectureSetListFragment.TitleListener titleCallback;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lecture_set;
    }

    @Override
    public void onFragmentAttached(Fragment fragment, Bundle savedInstanceState) {
        if (fragment instanceof LectureSetListFragment) {
            ((LectureSetListFragment) fragment).setListener(titleCallback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-empty source replaces from; a null or empty source keeps from as it is.
        if (!CollectionUtils2.isEmptyText(source)) {
            from = source;
        }

        // An id of 0 or less cannot name a set, so the screen shows an illegal-call message and
        // finishes before anything else is set up.
        if (lectureSetId <= 0) {
            showIllegalCallAndFinish();
            return;
        }

        titleCallback = new LectureSetListFragment.TitleListener() {
            @Override
            public void onTitleLoaded(String title) {
                titleBar.setTitle(title);
            }
        };
        initTitleBar();

        LectureTracker.logPageView(this, kePrefix, "课程集合列表页", null);

        // Adds the fragment only when none with its class-name tag exists, so the fragment
        // manager's restored copy is not duplicated after the activity is recreated.
        if (getSupportFragmentManager().findFragmentByTag(GoodsSetFragment.class.getName()) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new GoodsSetFragment();
            fragment.setArguments(GoodsSetFragment.newArguments(kePrefix, lectureSetId, from, courseProvinceId));
            transaction.add(R.id.content_container, fragment, GoodsSetFragment.class.getName());
            transaction.commit();
        }

        trackPageEvent("30001");
        LogContext.putString("course", kePrefix);
        LogContext.putLong("lecturesetId", lectureSetId);
        // Builds one event from all intent extras plus the page name and course prefix, then sends
        // it and recycles the builder.
        EventBuilder eventBuilder = EventBuilder.obtain();
        eventBuilder.putIntentExtras(getIntent());
        eventBuilder.putString("current_page", "课程集合列表页");
        eventBuilder.putString("ke_course", kePrefix);
        eventBuilder.sendAndRecycle("fb_course_list_view");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also sent when onCreate finished early because of an invalid set id.
        trackPageEvent("30002");
    }


    // Builds a JSON payload with the source, set id and prefix, then clears the map and reuses it
    // for the timestamp, page id and event id; from can still be null if neither parameter was
    // given.
    public final void trackPageEvent(String eventid) {
        Map<String, String> extraInfo = new HashMap<>();
        extraInfo.put("fb_source", from);
        extraInfo.put("lecture_id", "-1");
        extraInfo.put("lecture_set_id", lectureSetId + "");
        extraInfo.put("course_id", "-1");
        extraInfo.put("ke_prefix", kePrefix);
        String ext = JsonUtils2.toJson(extraInfo);

        extraInfo.clear();
        extraInfo.put("ts", System.currentTimeMillis() + "");
        extraInfo.put("page_id", "lecture_set");
        extraInfo.put("event_id", eventid);
        AliStatisticsLogger.getInstance();
        AliStatisticsLogger.sendLog("", extraInfo, ext);
    }

    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public String getPageId() {
        return "lectureset";
    }
}
