/*
 * Builds the chapter's analysis screen in code: a title bar above a ViewPager with one page per
 * section id. The section ids are flattened in group order, then section order, from
 * chapterDetail, or from markedChapterDetail when chapterDetail is absent. The same list goes to
 * both AnalysisViewModel and the pager adapter. The pager and the view model's currentIndex are
 * kept in step in both directions, so a swipe and a catalog pick end in the same state.
 */
package com.vallenix.android.module.yiliao.keypoint.analysis;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.yiliao.keypoint.chapter.ChapterDetail;
import com.vallenix.android.module.yiliao.keypoint.chapter.marked.MarkedChapterDetail;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChapterCatalogDialog;
import unnamed.KeypointSelectListener;
import unnamed.SectionPagerAdapter;

/**
 * The keypoint analyses of a chapter, one page of cards per section (SectionFragment), opened on the
 * section tapped in the chapter (or in its marked keypoints); the title bar's catalog picks another section.
 */
@Route("/yiliao/keypoint/analysis")
public class KeypointAnalysisActivity extends BaseActivity {

    @RequestParam
    public ChapterDetail chapterDetail;
    @RequestParam
    public MarkedChapterDetail markedChapterDetail;
    @RequestParam
    public long initSectionId;

    public AnalysisViewModel viewModel;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Long> sectionIds = new ArrayList<>();
        String name = "";
        // chapterDetail takes precedence when both are passed; with neither, the list stays empty
        // and the title stays blank.
        if (chapterDetail != null) {
            name = chapterDetail.getName();
            if (chapterDetail.getSectionGroups() != null) {
                for (ChapterDetail.SectionGroup group : chapterDetail.getSectionGroups()) {
                    if (group.getSections() != null) {
                        for (ChapterDetail.Section section : group.getSections()) {
                            sectionIds.add(section.getId());
                        }
                    }
                }
            }
        } else if (markedChapterDetail != null) {
            name = markedChapterDetail.getName();
            if (markedChapterDetail.getSectionGroupMarks() != null) {
                for (MarkedChapterDetail.MarkedSectionGroup group : markedChapterDetail.getSectionGroupMarks()) {
                    if (group.getSections() != null) {
                        for (MarkedChapterDetail.MarkedSection section : group.getSections()) {
                            sectionIds.add(section.getId());
                        }
                    }
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle(name);
        titleBar.setRightText("目录");
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                // The catalog gets the section of the shown page, or 0 when the list is empty,
                // because get would throw on an empty list.
                long sectionId = sectionIds.isEmpty() ? 0 : sectionIds.get(viewPager.getCurrentItem());
                KeypointSelectListener listener = new KeypointSelectListener(viewModel, sectionIds);
                if (chapterDetail != null) {
                    new ChapterCatalogDialog(getSelf(), getDialogManager(), sectionId, chapterDetail, listener).show();
                } else {
                    new ChapterCatalogDialog(getSelf(), getDialogManager(), sectionId, markedChapterDetail, listener).show();
                }
            }
        });
        root.addView(titleBar);
        viewPager = new ViewPager(this);
        // A pager created in code has no id, and fragments added to it through a fragment manager
        // need an id for their container.
        viewPager.setId(View.generateViewId());
        // A height of 0 with weight 1 lets the pager take all the height left below the title bar.
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1F));
        setContentView(root);

        viewModel = ViewModelProviders.of(this).get(AnalysisViewModel.class);
        // This is set on every onCreate, so the view model's page indexes always match this
        // pager's pages.
        viewModel.sectionIds = sectionIds;
        viewPager.setAdapter(new SectionPagerAdapter(getSupportFragmentManager(), sectionIds));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewModel.getCurrentIndex().setValue(position);
            }
        });
        // The pager moves only when the index differs from the shown page, so the value a swipe
        // writes does not echo back. setCurrentItem without animation then fires onPageSelected,
        // which writes the same index again; the observer sees that it already matches and stops.
        viewModel.getCurrentIndex().observe(this, index -> {
            if (index != null && index != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(index, false);
            }
        });
        // The screen opens on initSectionId's page; an id that is not in the list gives -1, which
        // falls back to page 0. Example: with ids 11, 12, 13 and initSectionId 13, page 2 is
        // selected.
        int initIndex = sectionIds.indexOf(initSectionId);
        viewModel.getCurrentIndex().setValue(initIndex < 0 ? 0 : initIndex);
    }
}
