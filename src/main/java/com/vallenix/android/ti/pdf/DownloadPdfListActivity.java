/*
 * Hosts two tabs of downloaded PDF lists for one course and drives their shared edit mode.
 * onCreate installs a PdfPagerAdapter whose two DownloadPdfListFragment pages call back into
 * updateSelectionButtons and updateStorageTip, while the edit, select-all and delete buttons act
 * on whichever fragment the ViewPager currently shows. Switching tabs takes the old page out of
 * edit mode, recomputes the storage tip from the new page and hides the bottom action bar, so edit
 * state never carries over between pages.
 */
package com.vallenix.android.ti.pdf;

import androidx.transition.TransitionManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.R;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.AppContext;
import unnamed.DurationFormatter;
import unnamed.ExerciseSheetUtils;
import unnamed.StorageUtils;
import unnamed.TabPagerAdapter;

@Route({"/{tiCourse}/download/pdf"})
public class DownloadPdfListActivity extends BaseActivity {

    // Course key from the route path; it picks the tab titles and is handed to each page as its
    // file name space.
    @PathVariable
    public String tiCourse;
    // A value of 1 opens the second tab at start; any other value keeps the first.
    @RequestParam
    public int type = 0;
    @BindView(R.id.back_btn)
    public ImageView backBtn;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.edit_btn)
    public TextView editBtn;
    @BindView(R.id.size_tip)
    public TextView sizeTipView;
    @BindView(R.id.select_all_btn)
    public TextView selectAllBtn;
    @BindView(R.id.delete_btn)
    public TextView deleteBtn;
    @BindView(R.id.action_container)
    public View actionContainer;

    public PdfPagerAdapter pagerAdapter;

    @Override
    public String getPageId() {
        return "practice.download";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ti_pdf_download_list_activity;
    }

    // Called from the edit button, after a successful delete and on every tab change; it only
    // changes the activity's chrome, and the fragment's own mode is set separately.
    public final void updateEditMode(boolean editMode) {
        editBtn.setSelected(editMode);
        editBtn.setText(editMode ? R.string.cancel : R.string.edit);
        Transition slide = new Slide(Gravity.BOTTOM);
        slide.setDuration(200L);
        ViewGroup contentView = findViewById(R.id.content_container);
        // The delayed transition must begin before the visibility changes below so they slide from
        // the bottom over 200 ms instead of jumping.
        TransitionManager.beginDelayedTransition(contentView, slide);

        findViewById(R.id.shadow).setVisibility(editMode ? View.VISIBLE : View.GONE);
        actionContainer.setVisibility(editMode ? View.VISIBLE : View.GONE);
        sizeTipView.setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    // selected is the current page's selection count and total its item count, both reported by
    // the fragment's adapter listener.
    public void updateSelectionButtons(int selected, int total) {
        if (selected <= 0) {
            deleteBtn.setText(R.string.delete);
        } else {
            deleteBtn.setText(AppContext.get().getString(R.string.delete_num, selected));
        }
        // Shows select all until every item is chosen, then turns into cancel: 3 of 5 gives select
        // all, 5 of 5 gives cancel, and 0 of 0 still gives select all. The listener is replaced
        // each time so label and action agree.
        if (selected == 0 || selected < total) {
            selectAllBtn.setText(R.string.select_all);
            selectAllBtn.setOnClickListener(v -> {
                getCurrentFragment(pagerAdapter).selectAll();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            selectAllBtn.setText(R.string.cancel);
            selectAllBtn.setOnClickListener(v -> {
                getCurrentFragment(pagerAdapter).cancelSelection();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    // idName is the page position the reporting fragment was created with, so sizes from a page
    // that is not on screen are dropped.
    public void updateStorageTip(int idName,long cacheSize) {
        if (idName != viewPager.getCurrentItem()) {
            return;
        }
        long storageSize = StorageUtils.getAvailableSize();
        sizeTipView.setText(String.format(Locale.CHINA, "已占用空间%s，剩余%s可用", DurationFormatter.format(cacheSize), DurationFormatter.format(storageSize)));
        long totalSize = storageSize + cacheSize;
        // Both sizes being zero would divide by zero, so the level is left unchanged then.
        if (totalSize != 0) {
            // 0 ~ 10000. 进度
            int level = (int) ((cacheSize * 10000L) / totalSize);
            sizeTipView.getBackground().setLevel(level);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backBtn.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        pagerAdapter = new PdfPagerAdapter(getSupportFragmentManager(), tiCourse);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        if (type == 1) {
            viewPager.setCurrentItem(1);
        }

        editBtn.setSelected(false);
        // The selected state is flipped first and then read back, so the chrome and the fragment
        // receive the same new mode.
        editBtn.setOnClickListener(view -> {
            DownloadPdfListFragment fragment = getCurrentFragment(pagerAdapter);
            editBtn.setSelected(!editBtn.isSelected());
            updateEditMode(editBtn.isSelected());
            fragment.setEditMode(editBtn.isSelected());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        selectAllBtn.setOnClickListener(view -> {
            getCurrentFragment(pagerAdapter).selectAll();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        deleteBtn.setOnClickListener(view -> {
            DownloadPdfListFragment fragment = getCurrentFragment(pagerAdapter);
            // The fragment answers false when nothing was selected, leaving edit mode on; true
            // arrives after its delayed removal, and only then is the bar hidden. Returning null
            // fills the Void result.
            fragment.deleteSelected(result -> {
                if (result) {
                    editBtn.setSelected(false);
                    updateEditMode(false);
                }
                return null;
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The page being left exits edit mode, which also clears its selection.
                DownloadPdfListFragment fragment = (DownloadPdfListFragment) pagerAdapter.instantiateItem(viewPager, tab.getPosition());
                fragment.setEditMode(false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Repeats updateStorageTip's text and level logic without the position check,
                // since this page is now the current one.
                DownloadPdfListFragment fragment = (DownloadPdfListFragment) pagerAdapter.instantiateItem(viewPager, tab.getPosition());
                long storageSize = StorageUtils.getAvailableSize();
                long cacheSize = fragment.getCacheSize();
                sizeTipView.setText(String.format(Locale.CHINA, "已占用空间%s，剩余%s可用", DurationFormatter.format(cacheSize), DurationFormatter.format(storageSize)));
                long totalSize = storageSize + cacheSize;
                if (totalSize != 0) {
                    // 0 ~ 10000. 进度
                    int level = (int) ((cacheSize * 10000L) / totalSize);
                    sizeTipView.getBackground().setLevel(level);
                }
                updateEditMode(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @NonNull
    public final DownloadPdfListFragment getCurrentFragment(PdfPagerAdapter pagerAdapter) {
        // getItem only creates DownloadPdfListFragment pages, which is what this cast relies on
        // for either position.
        return (DownloadPdfListFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
    }

    // Fixed two-page adapter; a page's position doubles as its idName and chooses its cache
    // folder.
    public static class PdfPagerAdapter extends TabPagerAdapter {

        public String tiCourse;

        public PdfPagerAdapter(FragmentManager fm, String tiCourse) {
            super(fm);
            this.tiCourse = tiCourse;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Paper courses and other courses use different title pairs for the same two folders.
            if (ExerciseSheetUtils.isPaperCourse(tiCourse)) {
                return position == 0 ? "试卷下载" : "题目下载";
            }
            return position == 0 ? "试题缓存" : "解析缓存";
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 reads the error_pdf_download folder and position 0 the paper_pdf_download
            // folder, both scoped by tiCourse.
            return position == 1 ?
                    DownloadPdfListFragment.newInstance("error_pdf_download", tiCourse, position) :
                    DownloadPdfListFragment.newInstance("paper_pdf_download", tiCourse, position);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
