/*
 * Shows the user's marked chapters as a three-column grid of cards, fetched from the server each
 * time the fragment resumes. The grid and its adapter are built once in onActivityCreated, which
 * runs before onResume, so the adapter exists by the time a response arrives. A successful
 * response hides the spinner and then either fills the adapter and reveals the grid, or shows an
 * empty-state message. A failure hides the spinner and shows a load-failure message in the same
 * text view.
 */
package com.vallenix.android.module.yiliao.keypoint.chapter.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.yiliao.R;
import com.vallenix.android.module.yiliao.keypoint.home.ChaptersMarked;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ChapterCardAdapter;
import unnamed.DensityUtils;
import unnamed.GridSpaceDecoration;
import unnamed.KeypointApi;

/**
 * 已收藏考点列表
 */
public class ChapterCollectFragment extends FbFragment {
    @BindView(R.id.loading)
    public ProgressBar loadingView;
    @BindView(R.id.empty)
    public TextView emptyView;
    @BindView(R.id.recycler_view)
    public RecyclerView chapterList;

    /**
     * Last list received from the server; replaced on every successful load.
     */
    public List<ChaptersMarked.MarkedChapter> markedChapters;
    public ChapterCardAdapter adapter;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so marks changed on another screen show up when the user
        // returns here.
        loadMarkedChapters();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yiliao_keypoint_chapter_collect_fragment, container, false);
        ButterKnife.bind(view);
        return view;
    }

    /**
     * Builds a three-column grid with two spacing values given in dp and converted to pixels, so
     * the gaps scale with screen density; nested scrolling is turned off so a scrolling parent
     * handles the gesture.
     */
    public final void setUpRecyclerView() {
        adapter = new ChapterCardAdapter();
        chapterList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        chapterList.setNestedScrollingEnabled(false);
        chapterList.addItemDecoration(new GridSpaceDecoration(3, DensityUtils.dp2px(14f), DensityUtils.dp2px(25f)));
        chapterList.setAdapter(adapter);
    }

    public final void loadMarkedChapters() {
        KeypointApi.getInstance().getMarkedChapters().subscribe(new ApiObserverNew<BaseRsp<ChaptersMarked>>(this) {
            @Override
            public void onError(Throwable e) {
                loadingView.setVisibility(View.GONE);
                emptyView.setText(getString(R.string.load_data_fail));
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onData(BaseRsp<ChaptersMarked> rsp) {
                loadingView.setVisibility(View.GONE);
                markedChapters = rsp.getData().getChapterMarks();
                // getChapterMarks turns a missing list into an empty one, so this check also
                // covers a server response with no marks field.
                if (!CollectionUtils.isEmpty(markedChapters)) {
                    adapter.setMarkedChapters(markedChapters);
                    chapterList.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setText("还没有收藏考点");
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public String getPageName() {
        return "yixue.marks.recite";
    }
}
