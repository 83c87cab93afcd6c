/*
 * Two-page tabbed pager where the user first picks a degree tag and then a path of major tags
 * beneath it. Degree and majors live in a FilterViewModel obtained for the activity, the same way
 * MajorContent obtains it, so both pages read and write one selection. setup must run before
 * anything else, since it stores the activity and view model every other method uses.
 * onDegreeChanged clears the majors and fetches the chosen degree's children as the first major
 * level, and onBack either resets everything or collapses the major path.
 */
package com.vallenix.android.moment.home.zhaokao.filter.major;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.selectable.SelectableGroup;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToastUtils;
import unnamed.ArticleNumApi;
import unnamed.ViewUtils;
import unnamed.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.DegreeSelectionCallback;
import unnamed.CollectionUtils;
import unnamed.FilterViewModel;

public class DegreeMajorContent extends FbLinearLayout {
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager innerViewPager;

    /**
     * Holds the two pages built by buildPages: the degree group at position 0 and the majors page
     * at 1.
     */
    public DegreeMajorPagerAdapter pagerAdapter;

    public FbActivity activity;
    public FilterViewModel viewModel;
    /**
     * Both are replaced on every setup call, so they always point at the current pair of pages.
     */
    public MajorGroup majorGroup;
    public MajorContent majorContent;
    /**
     * Kept so onBack can deselect every degree tag and rebuild the pages from the same list.
     */
    public List<ArticleTag> tags;

    public DegreeMajorContent(Context context) {
        super(context);
    }

    public DegreeMajorContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DegreeMajorContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.moment_zhaokao_degree_major_content, this);
        ButterKnife.bind(this);
        pagerAdapter = new DegreeMajorPagerAdapter();
        innerViewPager.setAdapter(pagerAdapter);
        innerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The majors page is refused while no degree is chosen: a toast is shown and the
                // pager jumps back, posted so the jump runs after the current page change
                // completes.
                if (position == 1) {
                    ArticleTag degree = viewModel.getDegreeData().getValue();
                    if (degree == null) {
                        ToastUtils.show("请先选择学历");
                        innerViewPager.post(() -> innerViewPager.setCurrentItem(0));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Linking after the adapter is set lets the tabs take their labels from getPageTitle.
        tabLayout.setupWithViewPager(innerViewPager);
    }

    public class DegreeMajorPagerAdapter extends PagerAdapter {
        public List<View> views = new ArrayList<>();

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // always recreate pages when the data set changes
            return -2;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Returns the prebuilt view for this position instead of creating one; the view itself
            // is the page key checked by isViewFromObject.
            View view = views.get(position);
            ViewUtils.addMatchParentView(container, view);
            return view;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "最高学历";
            } else {
                return "专业";
            }
        }

        /**
         * Only stores the list; callers must follow with notifyDataSetChanged for the pager to
         * pick it up.
         */
        public final void setViews(List<View> views) {
            this.views = views;
        }
    }

    public final MajorGroup createDefaultGroup() {
        return createGroup(new DegreeSelectionCallback(this));
    }

    public final MajorGroup createGroup(SelectableGroup.SelectionCallback<ArticleTag> listener) {
        MajorGroup group = new MajorGroup(getContext());
        group.setItemClickListener(listener);
        return group;
    }

    public final List<View> buildPages(FbActivity activity, List<ArticleTag> tags, ArticleTag degree, List<ArticleTag> majors) {
        List<View> results = new ArrayList<>();
        majorGroup = createDefaultGroup();
        // Marks only the tag whose id matches the degree as selected; with a null degree the flags
        // already on the tags are kept.
        if (degree != null) {
            for (ArticleTag tag : tags) {
                if (tag.getId() == degree.getId()) {
                    tag.setSelected(true);
                } else {
                    tag.setSelected(false);
                }
            }
        }
        majorGroup.setTags(tags, false);
        results.add(majorGroup);
        majorContent = new MajorContent(getContext());
        // A non-empty majors path is restored level by level; otherwise a known degree fetches its
        // first major level, and with neither the majors page gets no levels.
        if (!CollectionUtils.isEmpty(majors)) {
            majorContent.setPreselected(activity, majors);
        } else {
            if (degree != null) {
                loadMajors(degree);
            }
        }
        results.add(majorContent);
        return results;
    }

    /**
     * Majors are cleared on every degree change, select or deselect; a new first level is fetched
     * only when the tag ends up selected.
     */
    public void onDegreeChanged(ArticleTag tag, List selections) {
        if (tag.isSelected()) {
            viewModel.setDegree(tag);
        } else {
            viewModel.setDegree(null);
        }
        viewModel.setMajors(null);
        if (tag.isSelected()) {
            loadMajors(tag);
        }
    }

    public void setup(FbActivity activity, List<ArticleTag> tags, ArticleTag degree, List<ArticleTag> majors) {
        this.activity = activity;
        this.tags = tags;
        // The degree is written before the pages are built because loadMajors, which buildPages
        // may start, drops any response whose degree no longer matches the view model.
        viewModel = ViewModelProviders.ofActivity(activity).get(FilterViewModel.class);
        viewModel.setDegree(degree);
        List<View> views = buildPages(activity, tags, degree, majors);
        pagerAdapter.setViews(views);
        pagerAdapter.notifyDataSetChanged();
        // Opens on the majors page only when a preselected path exists, otherwise on the degree
        // page.
        if (!CollectionUtils.isEmpty(majors)) {
            innerViewPager.setCurrentItem(1);
        } else {
            innerViewPager.setCurrentItem(0);
        }
    }

    /**
     * Both getters read the shared view model, so they need setup to have run and may return null
     * when nothing is chosen.
     */
    public ArticleTag getSelectedDegree() {
        return viewModel.getDegreeData().getValue();
    }

    public List<ArticleTag> getSelectedMajor() {
        return viewModel.getMajorsData().getValue();
    }

    public final void loadMajors(ArticleTag tag) {
        ArticleNumApi.getApi().listChildTags(tag.getId(), 10).subscribe(new ApiObserverNew<BaseRsp<List<ArticleTag>>>(activity) {
            @Override
            public void onData(BaseRsp<List<ArticleTag>> tListRsp) {
                // Stale responses are dropped: picking degree A then B quickly lets only B's
                // children reach the majors page. A null list counts as empty.
                ArticleTag current = viewModel.getDegreeData().getValue();
                if (current == null || current.getId() != tag.getId()) {
                    return;
                }
                List<ArticleTag> majors = tListRsp.getData();
                if (majors == null) {
                    majors = new ArrayList<>();
                }
                majorContent.setMajors(activity, majors);
                // Moves to the majors page only when there are majors and the degree tag is still
                // selected.
                if (!CollectionUtils.isEmpty(majors) && tag.isSelected()) {
                    innerViewPager.setCurrentItem(1);
                }
            }
        });
    }

    public void onBack() {
        // On the degree page, back clears degree, majors and every tag's selection and rebuilds
        // both pages; on the majors page it only collapses the path to its first level.
        if (innerViewPager.getCurrentItem() == 0) {
            viewModel.setDegree(null);
            viewModel.setMajors(null);
            for (ArticleTag tag : tags) {
                tag.setSelected(false);
            }
            setup(activity, tags, null, new ArrayList<ArticleTag>());
        } else {
            majorContent.resetToFirstLevel();
        }
    }
}
