/*
 * Content block of a lecture item. bindLecture fills the title, plus a subtitle built from the
 * lecture's class start time, end time and brief, and makes the background open the lecture's
 * detail page through the router.
 */
package com.vallenix.android.moment.lecture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Lecture;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.LectureFormatter;
import unnamed.Router;

public class LectureContentView extends LinearLayout {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.sub_title)
    public TextView subTitle;
    @BindView(R.id.bg)
    public View bg;

    public LectureContentView(Context context) {
        this(context, null);
    }

    public LectureContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LectureContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.moment_lecture_item_content, this);
        ButterKnife.bind(this);
    }

    /**
     * Calling this again replaces both texts and the click listener, so a reused view reflects
     * only the latest lecture.
     */
    public void bindLecture(Lecture lecture) {
        title.setText(lecture.title);
        subTitle.setText(LectureFormatter.buildSubTitle(lecture.classStartTime, lecture.classEndTime, lecture.brief));
        bg.setOnClickListener(v -> {
            // The path is built from kePrefix and id, e.g. kePrefix "abc" and id 42 give
            // "/abc/lecture/detail/42".
            String targetUrl = String.format("/%s/lecture/detail/%s", lecture.kePrefix, lecture.id);
            Router.getInstance().open(getContext(), targetUrl);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
