/*
 * Shows one page's analysis cards in a ViewPager, or an empty view when that page has no data. In
 * onActivityCreated it reads pageIndex from the arguments and gets the AnalysisViewModel shared by
 * the activity. It then observes that page's section LiveData and the current-index LiveData, and
 * attaches a page listener. Only after that does it ask the view model to load the section. Each
 * selected card is reported back to the view model, which may then show a finish dialog.
 */
package com.vallenix.android.module.yiliao.keypoint.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.yiliao.R;
import unnamed.AnalysisCardAdapter;
import androidx.lifecycle.ViewModelProviders;
import unnamed.CollectionUtils;

public class SectionFragment extends FbFragment {

    /**
     * Assigned by SectionFragment_ViewBinding; null until binding runs, which is why
     * getCurrentPage checks for null.
     */
    @BindView(R.id.analysis_view_pager)
    public ViewPager analysisViewPager;
    @BindView(R.id.empty_view)
    public View emptyView;
    /**
     * Which section of the shared view model this fragment shows; stays 0 when no arguments were
     * set.
     */
    public int pageIndex;
    public AnalysisViewModel viewModel;
    /**
     * Set only by showSection, so it is null while only the empty view has been shown.
     */
    public Section section;

    /**
     * The index is stored under "pageIndex" and read back in onActivityCreated; e.g.
     * newInstance(2) makes the fragment observe getSectionLiveData(2).
     */
    public static SectionFragment newInstance(int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", pageIndex);
        SectionFragment fragment = new SectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each call builds a new adapter over the section's analysis list, so the pager rebuilds its
     * pages.
     */
    public final void showSection(Section section) {
        emptyView.setVisibility(View.GONE);
        analysisViewPager.setVisibility(View.VISIBLE);
        AnalysisCardAdapter adapter = new AnalysisCardAdapter(section.getAnalysisList());
        this.section = section;
        analysisViewPager.setAdapter(adapter);
    }

    public final void showEmptyView() {
        analysisViewPager.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            pageIndex = getArguments().getInt("pageIndex");
        }
        // Scoping to the activity gives every SectionFragment in it the same view model instance.
        viewModel = ViewModelProviders.of(getActivity()).get(AnalysisViewModel.class);
        viewModel.getSectionLiveData(pageIndex).observe(getViewLifecycleOwner(), section -> {
            // A null section and an empty analysis list both lead to the empty view.
            if (section == null || CollectionUtils.isEmpty(section.getAnalysisList())) {
                showEmptyView();
            } else {
                showSection(section);
            }
        });

        // Resets the pager to its first card only when the broadcast index is this page; e.g.
        // pageIndex 1 with index 1 goes to item 0, and other indexes leave the pager alone.
        viewModel.getCurrentIndex().observe(getViewLifecycleOwner(), index -> {
            if (pageIndex == index) {
                analysisViewPager.setCurrentItem(0);
            }
        });

        analysisViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The card is opened first, so that showFinishDialogIfNeeded sees it already
                // recorded.
                viewModel.openKeypoint(getFbActivity(), pageIndex, position);
                viewModel.showFinishDialogIfNeeded(getFbActivity());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Started after the observers are attached, so the loaded section reaches this fragment.
        viewModel.loadSectionData(pageIndex);
    }

    @Nullable
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yiliao_keypoint_section_fragment, container, false);
    }

    public int getCurrentPage() {
        // Returns 0 when the pager has not been bound yet.
        return analysisViewPager == null ?  0 : analysisViewPager.getCurrentItem();
    }

    public Section getSection() {
        return section;
    }
}
