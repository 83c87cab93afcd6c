/*
 * Opened by route with the course in the path and the lecture and phase ids as query values;
 * onCreate only sets a fixed title over the text layout.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_phase;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * The detail of one item of a day plan module. Not in the first commit: shown as its title over an empty page.
 */
@Route({"/{keCourse}/vip_lecture/phase/module_item/detail"})
public class VIPLecturePhaseModuleItemDetailActivity extends BaseActivity {
    @PathVariable
    public String keCourse;
    @RequestParam
    public long lectureId;
    @RequestParam
    public long phaseId;

    @Override
    public int getLayoutResId() {
        return R.layout.vip_lecture_text_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.title_bar)).setTitle("学习内容");
    }
}
