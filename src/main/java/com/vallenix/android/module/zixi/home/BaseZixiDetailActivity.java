/*
 * Fills the study room home screen once a ZixiDetail arrives. Subclasses fetch the detail, switch
 * the loading view with setRoomLoading or hideRoomLoading, and call onDetailLoaded. That method
 * stores the detail and rebuilds the title and lesson rows from scratch each time. One
 * ZixiLessonEntry, chosen by the detail's type, supplies the fallback title and opens the room for
 * every lesson row.
 */
package com.vallenix.android.module.zixi.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.zixi.common.data.ZixiDetail;
import com.vallenix.android.zixi.common.data.ZixiLesson;

import unnamed.DimenUtils;
import unnamed.ZixiDetailHelper;
import unnamed.ZixiLessonEntry;

/**
 * A study room's home: its title and lessons, each lesson opening its room the way the room's
 * course type does. Subclasses load the detail and hand it to onDetailLoaded.
 */
public abstract class BaseZixiDetailActivity extends BaseActivity {

    @RequestParam
    public String tiCourse;

    @RequestParam
    public int selectedGuideId;

    public ZixiDetail detail;

    // stands for "the user has no room"; compared by identity
    public final ZixiDetail defaultDetail = new ZixiDetail();

    @Override
    public int getLayoutResId() {
        return R.layout.zixi_home_activity;
    }

    public void setRoomLoading(boolean loading) {
        findViewById(R.id.zixi_home_loading).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void hideRoomLoading() {
        setRoomLoading(false);
    }

    public void onDetailLoaded(ZixiDetail detail) {
        this.detail = detail;
        TextView titleView = findViewById(R.id.zixi_home_title);
        titleView.setText(detail.title);

        LinearLayout lessonsView = findViewById(R.id.zixi_home_lessons);
        // The rows are cleared first, so calling this again with another detail replaces the rows
        // instead of adding to them.
        lessonsView.removeAllViews();
        // A null or empty lesson list gives a single row with no listener, so it cannot be tapped.
        if (detail.lessonList == null || detail.lessonList.isEmpty()) {
            lessonsView.addView(createRow("暂无课程", null));
            return;
        }
        ZixiLessonEntry entry = ZixiDetailHelper.createPresenter(detail.type);
        for (ZixiLesson lesson : detail.lessonList) {
            // The episode's title is used when the lesson has an episode with a non-empty title;
            // otherwise the entry's title is used.
            String title = lesson.episode != null && !TextUtils.isEmpty(lesson.episode.getTitle())
                    ? lesson.episode.getTitle() : entry.getTitle();
            // Each row's listener captures its own lesson together with the detail passed in.
            lessonsView.addView(createRow(title, v -> entry.openRoom(this, detail, lesson)));
        }
    }

    private TextView createRow(String text, View.OnClickListener listener) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setTextSize(15);
        row.setTextColor(0xFF3C464F);
        // The padding is converted from 12 dp, so rows keep the same height on every screen
        // density; only the top and bottom are padded.
        int padding = DimenUtils.dp2px(12);
        row.setPadding(0, padding, 0, padding);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        return row;
    }
}
