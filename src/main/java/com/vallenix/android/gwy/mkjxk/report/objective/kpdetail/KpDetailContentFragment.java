/*
 * Shows the detail for one second-level key point. It reads the lesson, level 1 and level 2 ids
 * from its arguments, shows a loading dialog and asks a fragment-scoped KpDetailViewModel to load
 * the detail. When the LiveData delivers, the dialog is dismissed, and non-null data fills a
 * comment sub-view plus, when there are third-level children, a detail sub-view. Both sub-views
 * are created lazily and dropped in onDestroyView. Scrolling more than 25dp gives the comment
 * header a white background.
 */
package com.vallenix.android.gwy.mkjxk.report.objective.kpdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.mkjxk.data.AnalysisReportKpDetail;
import com.vallenix.android.gwy.mkjxk.data.KeyPointLevel3;

import java.util.List;

import unnamed.DensityUtils;
import androidx.lifecycle.ViewModelProviders;

public class KpDetailContentFragment extends FbFragment {
    @BindView(R.id.scroll_container)
    public NestedScrollView scrollContainer;
    @BindView(R.id.comment_container)
    public ViewGroup commentContainer;
    @BindView(R.id.kp_detail_container)
    public ViewGroup kpDetailContainer;
    /**
     * Copied from the arguments in onActivityCreated, not set directly by newInstance.
     */
    public int jamAnalysisLessonId;
    public int keyPointLevel1Id;
    public int keyPointLevel2Id;
    public KpDetailSubCommentView subCommentView;
    public KpDetailSubDetailView subDetailView;

    /**
     * Ids go through the arguments bundle so the fragment can rebuild them when the system
     * recreates it.
     */
    public static KpDetailContentFragment newInstance(int jamAnalysisLessonId, int keyPointLevel1Id,
                                                      int keyPointLevel2Id) {
        KpDetailContentFragment f = new KpDetailContentFragment();
        Bundle args = new Bundle();
        args.putInt("jamAnalysisLessonId", jamAnalysisLessonId);
        args.putInt("keyPointLevel1Id", keyPointLevel1Id);
        args.putInt("keyPointLevel2Id", keyPointLevel2Id);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        return View.inflate(getFbActivity(), R.layout.mkds_kp_detail_content_fragment, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        jamAnalysisLessonId = getArguments().getInt("jamAnalysisLessonId");
        keyPointLevel1Id = getArguments().getInt("keyPointLevel1Id");
        keyPointLevel2Id = getArguments().getInt("keyPointLevel2Id");


        // The dialog stays up until the observer fires. A null result also dismisses it, but
        // leaves the page empty.
        getDialogManager().showDialog(getActivity(), "");

        // Scoped to this fragment, unlike the activity-scoped instance used by KpDetailFragment.
        // Each content page therefore observes its own detail data.
        KpDetailViewModel kpDetailViewModel = ViewModelProviders.of(this).get(KpDetailViewModel.class);
        kpDetailViewModel.getDetailData().observe(this, analysisReportKpDetail -> {
            getDialogManager().dismissDialog();
            if (analysisReportKpDetail == null) {
                return;
            }
            updateDetail(analysisReportKpDetail);
        });
        kpDetailViewModel.loadKpDetail(jamAnalysisLessonId, keyPointLevel1Id, keyPointLevel2Id);

        scrollContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is density-dependent: at 3x density, 25dp is 75px, so the header
                // turns white once the content scrolls more than 75px.
                if (scrollContainer.getScrollY() > DensityUtils.dp2px(25)) {
                    commentContainer.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    commentContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
    }

    public final void updateDetail(AnalysisReportKpDetail detail) {
        // The comment view is reused on later updates, so its layout is inflated into
        // commentContainer only once per view lifetime.
        if (subCommentView == null) {
            subCommentView = new KpDetailSubCommentView(getFbActivity(), commentContainer);
        }
        subCommentView.bindDetail(detail);

        List<KeyPointLevel3> childList = detail.keyPointLevel3s;
        // A null or empty third-level list hides the detail container entirely.
        if (childList != null && childList.size() > 0) {
            kpDetailContainer.setVisibility(View.VISIBLE);
            if (subDetailView == null) {
                subDetailView = new KpDetailSubDetailView(getFbActivity(), kpDetailContainer);
            }
            subDetailView.bind(detail);
        } else {
            kpDetailContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both hold views from the destroyed layout. Clearing them makes a recreated view inflate
        // new sub-views into its new containers.
        subCommentView = null;
        subDetailView = null;
    }
}
