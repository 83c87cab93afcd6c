/*
 * Shows a book's chapters as a grid and switches between two modes over one adapter: home mode
 * lists every chapter, and favorite mode lists only chapters that have marks. Each mode's data is
 * fetched once from the server and cached in chaptersAll or chaptersMarked, so switching back and
 * forth re-renders from the cache without a new request. onCreate calls initViews, which wires the
 * clicks, builds the grid, then enters home mode and starts the first load. Pressing back in
 * favorite mode returns to home mode, and a result for request code 1999 drops both caches so the
 * current mode refetches.
 */
package com.vallenix.android.module.yiliao.keypoint.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.yiliao.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Analytics;
import unnamed.ChapterCardAdapter;
import unnamed.CollectionUtils;
import unnamed.KeypointApi;
import unnamed.ToastUtils;

/**
 * 课本章节考点界面
 */
@Route("/yiliao/keypointanalysis/home")
public class KeypointBookActivity extends BaseActivity {
    @BindView(R.id.back_icon)
    public ImageView backIcon;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.favorite_icon)
    public ImageView favoriteIcon;
    @BindView(R.id.favorite_text)
    public TextView favoriteText;
    @BindView(R.id.marked_empty_view)
    public View markedEmptyView;

    @BindView(R.id.keypoint_list)
    public RecyclerView chapterList;
    @RequestParam("keypoint_book_id")
    public long bookId;
    @RequestParam("tiku_course_prefix")
    public String coursePrefix; // 题库prefix
    /**
     * A null value means not yet loaded; showHomeMode and showFavoriteMode use this to choose
     * between the cache and the network.
     */
    public ChaptersAll chaptersAll; // 已加载的全部章节
    public ChaptersMarked chaptersMarked; // 已加载的全部收藏考点
    /**
     * Decides what a back press does, which page name is reported, and which mode is reshown after
     * an activity result.
     */
    public boolean isFavoriteMode = false;
    public ChapterCardAdapter adapter;

    /**
     * The loading dialog is shown before the request and dismissed first in both the error and
     * data callbacks. On failure chaptersAll stays null, so the next entry into home mode tries
     * again.
     */
    public final void loadAllChapters() {
        dialogManager.showDialog(this, getString(R.string.loading));
        KeypointApi.getInstance().getAllChapters().subscribe(new ApiObserverNew<BaseRsp<ChaptersAll>>(this) {
            @Override
            public void onError(Throwable e) {
                dialogManager.dismissDialog();
                ToastUtils.show(R.string.load_data_fail);
            }

            @Override
            public void onData(BaseRsp<ChaptersAll> rsp) {
                dialogManager.dismissDialog();
                chaptersAll = rsp.getData();
                showAllChaptersView();
            }
        });
    }

    /**
     * Mirrors loadAllChapters for the marked list; a failure leaves chaptersMarked null, so the
     * next switch to favorite mode retries the request.
     */
    public final void loadMarkedChaptersFromServer() {
        dialogManager.showDialog(this, getString(R.string.loading));
        KeypointApi.getInstance().getMarkedChapters().subscribe(new ApiObserverNew<BaseRsp<ChaptersMarked>>(this) {
            @Override
            public void onError(Throwable e) {
                dialogManager.dismissDialog();
                ToastUtils.show(R.string.load_data_fail);
            }

            @Override
            public void onData(BaseRsp<ChaptersMarked> rsp) {
                dialogManager.dismissDialog();
                chaptersMarked = rsp.getData();
                showMarkedChaptersView();
            }
        });
    }

    public final void showAllChaptersView() {
        title.setText(chaptersAll.getName());
        adapter.setChapters(chaptersAll.getChapters(), 0);
        // INVISIBLE rather than GONE keeps the empty view's space in the layout while the grid is
        // shown.
        markedEmptyView.setVisibility(View.INVISIBLE);
        chapterList.setVisibility(View.VISIBLE);
    }

    public final void showMarkedChaptersView() {
        // An empty marked list shows the empty view instead of the grid and leaves the adapter
        // unchanged, so its previous items remain behind the hidden grid.
        if (CollectionUtils.isEmpty(chaptersMarked.getChapterMarks())) {
            chapterList.setVisibility(View.INVISIBLE);
            markedEmptyView.setVisibility(View.VISIBLE);
        } else {
            chapterList.setVisibility(View.VISIBLE);
            markedEmptyView.setVisibility(View.INVISIBLE);
            adapter.setMarkedChapters(chaptersMarked.getChapterMarks());
        }
    }

    public final void showHomeMode() {
        isFavoriteMode = false;
        favoriteIcon.setVisibility(View.VISIBLE);
        favoriteText.setVisibility(View.VISIBLE);
        // While a load is pending, the title is blank and the grid keeps its previous content;
        // showAllChaptersView sets both once the data arrives.
        title.setText(chaptersAll == null ? "" : chaptersAll.getName());
        if (chaptersAll != null) {
            showAllChaptersView();
        } else {
            loadAllChapters();
        }
    }

    public final void showFavoriteMode() {
        isFavoriteMode = true;
        // The favorite entry points are hidden so they cannot be tapped again while already in
        // favorite mode.
        favoriteIcon.setVisibility(View.INVISIBLE);
        favoriteText.setVisibility(View.INVISIBLE);
        title.setText(R.string.yiliao_keypoint_home_my_favorite);
        if (chaptersMarked != null) {
            showMarkedChaptersView();
        } else {
            loadMarkedChaptersFromServer();
        }
    }

    @Override
    public String getPageName() {
        return isFavoriteMode ? "MedHandouts.mymarks" : "MedHandouts";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yiliao_keypoint_book_home_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1999 is handled whatever the resultCode: both caches are cleared and the
        // current mode is shown again, which sends a fresh request because its cache is now null.
        if (requestCode == 1999) {
            chaptersAll = null;
            chaptersMarked = null;
            if (isFavoriteMode) {
                showFavoriteMode();
            } else {
                showHomeMode();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews reads the bound views, so they must already be bound by the time
        // super.onCreate returns.
        initViews();
    }

    public void initViews() {
        backIcon.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The icon and the text share the same handler: report the click, then enter favorite
        // mode.
        favoriteIcon.setOnClickListener(v -> {
            Analytics.getInstance().reportClick(v, "MedHandouts.marks");
            showFavoriteMode();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        favoriteText.setOnClickListener(v -> {
            Analytics.getInstance().reportClick(v, "MedHandouts.marks");
            showFavoriteMode();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        adapter = new ChapterCardAdapter();
        // The column count comes from an integer resource, so it can vary with screen
        // configuration, unlike the fixed three columns used in the list view and the fragment.
        chapterList.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.yiliao_keypoint_chapter_span_count)));
        chapterList.setAdapter(adapter);
        showHomeMode();
    }

    @Override
    public void onBackPressed() {
        // In favorite mode, back returns to the home list (cached or reloaded) instead of closing
        // the screen.
        if (isFavoriteMode) {
            showHomeMode();
        } else {
            super.onBackPressed();
        }
    }
}
