/*
 * Hosts one PapersFragment under a title bar and toggles its adapter between normal and download
 * rows. onCreate builds the layout in code, replaces any restored fragment with a fresh one, and
 * keeps that instance in fragment, which the title bar's handler reads. downloadMode lives only in
 * this activity and starts false on every creation.
 */
package com.vallenix.android.ti.paperlist.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.paper.data.Label;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * The papers under one label of a course; the title bar's right text switches the list into
 * download mode and back.
 */
@Route({"/{tiCourse}/label/paper/list"})
public class PapersActivity extends BaseActivity {
    @PathVariable
    public String tiCourse;
    @RequestParam
    public String filter;
    @RequestParam
    public Label label;
    public PapersFragment fragment;
    public boolean downloadMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle(label != null ? label.name : "试卷");
        titleBar.setRightText("下载");
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                // The adapter is created in the fragment's onActivityCreated, so taps before that
                // are ignored rather than flipping downloadMode out of step with the rows.
                if (fragment == null || fragment.adapter == null) {
                    return;
                }
                downloadMode = !downloadMode;
                titleBar.setRightText(downloadMode ? "完成" : "下载");
                fragment.adapter.setMode(downloadMode ? PapersAdapter.MODE_DOWNLOAD : PapersAdapter.MODE_NORMAL);
                // Every row changes its layout and click behaviour with the mode, so all rows are
                // rebound.
                fragment.adapter.notifyDataSetChanged();
            }
        });
        content.addView(titleBar);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        // Height 0 with weight 1 lets the fragment take all the height left below the title bar.
        content.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1F));
        setContentView(content);

        fragment = PapersFragment.newInstance(tiCourse, filter, label, String.format("android/%s/papers", tiCourse));
        // After recreation the fragment manager brings back the old "papers" fragment. Removing it
        // leaves only the new instance, the one held in fragment and given a fresh normal-mode
        // adapter.
        PapersFragment restored = (PapersFragment) getSupportFragmentManager().findFragmentByTag("papers");
        if (restored != null) {
            getSupportFragmentManager().beginTransaction().remove(restored).commitAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment, "papers").commitAllowingStateLoss();
    }
}
