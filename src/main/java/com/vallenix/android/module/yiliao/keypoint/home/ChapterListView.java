/*
 * A linear container that inflates a layout holding one RecyclerView and sets it up as a
 * three-column grid of chapter cards. Loading data is left to callers, who fill the public
 * adapter.
 */
package com.vallenix.android.module.yiliao.keypoint.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.yiliao.R;

import unnamed.ChapterCardAdapter;
import unnamed.DensityUtils;
import unnamed.GridSpaceDecoration;

/**
 * 章节列表界面
 */
public class ChapterListView extends FbLinearLayout {

    @BindView(R.id.recycler_view)
    public RecyclerView chapterList;

    public ChapterCardAdapter adapter;

    public ChapterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChapterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChapterListView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.yiliao_keypoint_chapter_list_view, this);
        ButterKnife.bind(this);
        setUpRecyclerView();
    }

    /**
     * Uses the same grid as the marked-chapters fragment: three columns, spacing given in dp and
     * converted to pixels, and nested scrolling off so a scrolling parent handles the gesture.
     */
    public final void setUpRecyclerView() {
        adapter = new ChapterCardAdapter();
        chapterList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        chapterList.setNestedScrollingEnabled(false);
        chapterList.addItemDecoration(new GridSpaceDecoration(3, DensityUtils.dp2px(14f), DensityUtils.dp2px(25f)));
        chapterList.setAdapter(adapter);
    }
}
