/*
 * Lets the user walk a tree of major tags one level per ViewPager page, echoes the chosen path as
 * chips in a flow layout, and offers a search box that lists whole matching paths. The chosen path
 * is the majors list in the FilterViewModel obtained for the activity: selection changes write it,
 * and the observer set in setListener re-renders the chips from it. Each MajorGroup stores its
 * level number as its view tag, which drives trimming deeper levels and slicing the path. initWith
 * must run first, because it sets the activity and view model that requests and callbacks use.
 */
package com.vallenix.android.moment.home.zhaokao.filter.major;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.FbFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.BeanCopier;
import unnamed.ArticleNumApi;
import unnamed.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import io.reactivex.Observable;
import unnamed.ArticleTagSelectionListener;
import unnamed.CollectionUtils;
import unnamed.GroupSelectionListener;
import unnamed.ArticleTagIds;
import unnamed.ChildrenRunnable;
import unnamed.FilterViewModel;

public class MajorContent extends FbLinearLayout {
    @BindView(R.id.selected_major)
    public FbFlowLayout selectedMajorFlowView;
    @BindView(R.id.search_bar_content)
    public EditText searchBarContent;
    @BindView(R.id.search_group)
    public MajorGroup searchGroup;
    @BindView(R.id.view_pager)
    public ViewPager majorViewPager;
    public MajorPagerAdapter pagerAdapter;

    public FbActivity activity;
    public FilterViewModel viewModel;
    /**
     * Guards setListener so observers and listeners are attached once per instance, even though
     * initWith may run many times.
     */
    public boolean listenerAttached;
    /**
     * Level pages in order; group i carries view tag i, and the list is shared by reference with
     * the pager adapter.
     */
    public List<MajorGroup> groups = new ArrayList<>();
    /**
     * Maps a search result's last tag id to its full path from the root; filled by doSearch and
     * read by onMajorSelected.
     */
    public Map<Long, List<ArticleTag>> childrenCache = new HashMap<>();

    public MajorContent(Context context) {
        super(context);
    }

    public MajorContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MajorContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.moment_zhaokao_major_content, this);
        ButterKnife.bind(this);
        pagerAdapter = new MajorPagerAdapter();
        majorViewPager.setAdapter(pagerAdapter);
    }

    private void setListener(FbActivity activity) {
        if (listenerAttached) {
            return;
        }
        listenerAttached = true;
        // Removes every observer this activity had on the majors data, such as one left by an
        // earlier MajorContent, so only this instance renders the chips.
        viewModel.getMajorsData().removeObservers(activity);
        viewModel.getMajorsData().observe(activity, MajorContent.this::renderSelected);

        searchGroup.setItemClickListener(new ArticleTagSelectionListener(this));
        searchBarContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only text hides the results without a request; anything else
                // shows them and searches with the untrimmed text.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s.toString().trim())) {
                    searchGroup.setVisibility(GONE);
                } else {
                    searchGroup.setVisibility(VISIBLE);
                    doSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Exclusive placeholder put at the head of every level below the first; choosing it keeps the
     * path at the level above and loads nothing further.
     */
    public final ArticleTag createNoSelectionTag() {
        ArticleTag tag = new ArticleTag();
        tag.setName("暂不选择");
        tag.setExclusive(true);
        return tag;
    }

    public final View createSelectedView(ArticleTag tag, boolean selected) {
        MajorSelectedView selectedView = new MajorSelectedView(activity);
        selectedView.bindTag(tag, selected, clickedTag -> {
            // The chip's view tag is its position in the path. Clicking position i drops deeper
            // level pages and keeps the first i + 1 majors, e.g. clicking the second of [A, B, C]
            // leaves [A, B] and pages 0 to 1.
            int tagIndex = (int) selectedView.getTag();
            removeGroupsAfter(tagIndex);
            List<ArticleTag> tags = viewModel.getMajorsData().getValue();
            List<ArticleTag> selectedTags = new ArrayList<>();
            if (!CollectionUtils.isEmpty(tags)) {
                selectedTags = tags.subList(0, tagIndex + 1);
            }
            viewModel.setMajors(selectedTags);
            searchGroup.setVisibility(GONE);
        });
        return selectedView;
    }

    public final void doSearch(String search) {
        // Assumes a degree is set; the search is scoped to its id.
        ArticleTag degree = viewModel.getDegreeData().getValue();
        ArticleNumApi.getApi().searchTags(degree.getId(), search).subscribe(new ApiObserverNew<BaseRsp<List<List<ArticleTag>>>>(activity) {
            @Override
            public void onData(BaseRsp<List<List<ArticleTag>>> listBaseRsp) {
                if (CollectionUtils.isEmpty(listBaseRsp.getData())) {
                    searchGroup.setTags(new ArrayList<ArticleTag>(), false);
                } else {
                    // The cache is rebuilt on each non-empty response, so only the latest results
                    // can be expanded.
                    childrenCache.clear();
                    List<ArticleTag> tags = new ArrayList<>();
                    for (List<ArticleTag> path : listBaseRsp.getData()) {
                        if (path.size() <= 0) {
                            continue;
                        }
                        ArticleTag last = path.get(path.size() - 1);
                        // A renamed copy is shown so the tag inside the cached path keeps its own
                        // name.
                        ArticleTag tag = BeanCopier.copy(last, ArticleTag.class);
                        // show the whole path, e.g. "level1-level2-level3"
                        String name = "";
                        for (int i = 0; i < path.size(); i++) {
                            if (i != 0) {
                                name += "-";
                            }
                            name += path.get(i).getName();
                        }
                        tag.setName(name);
                        tags.add(tag);
                        // e.g. a path [X, Y, Z] is cached under Z's id, so choosing that result
                        // can rebuild all three levels.
                        childrenCache.put(last.getId(), path);
                    }
                    searchGroup.setTags(tags, false);
                }
            }
        });
    }

    public void resetToFirstLevel() {
        // Keeps only the first level page, with its selection cleared; with no pages the adapter
        // just gets the empty list.
        viewModel.setMajors(null);
        if (groups.size() > 0) {
            groups.get(0).clearSelection();
            groups = groups.subList(0, 1);
        }
        pagerAdapter.setGroups(groups);
        pagerAdapter.notifyDataSetChanged();
        majorViewPager.setCurrentItem(0);
    }

    public final void initWith(FbActivity activity) {
        this.activity = activity;
        viewModel = ViewModelProviders.ofActivity(activity).get(FilterViewModel.class);
        // Resets pages, chips, search results and search text so the content can be reused for a
        // new degree.
        groups.clear();
        pagerAdapter.setGroups(groups);
        pagerAdapter.notifyDataSetChanged();
        setListener(activity);
        renderSelected(new ArrayList<ArticleTag>());
        searchGroup.setTags(new ArrayList<ArticleTag>(), false);
        searchBarContent.setText("");
    }

    public void onMajorSelected(ArticleTag major, List selections) {
        // Expands only majors found in the search cache; every call still hides the keyboard and
        // the result list.
        if (childrenCache.containsKey(major.getId())) {
            List<ArticleTag> tags = childrenCache.get(major.getId());
            loadLevels(tags, new ChildrenRunnable(this, tags));
        }
        KeyboardUtils.hideSoftInput(searchBarContent);
        searchGroup.setVisibility(GONE);
    }

    public void onSelectionChanged(int index, ArticleTag major, List selections) {
        // index is the level that changed. The path keeps the majors above it, then adds the new
        // major and loads its children unless it was deselected or is the exclusive placeholder,
        // e.g. path [A, B, C] and picking D on level 1 gives [A, D] with level 2 fetched for D.
        removeGroupsAfter(index);
        List<ArticleTag> tags = viewModel.getMajorsData().getValue();
        List<ArticleTag> selectedTags = new ArrayList<>();
        if (index > 0 && !CollectionUtils.isEmpty(tags)) {
            selectedTags = new ArrayList<>(tags.subList(0, index));
        }
        if (major.isSelected()) {
            if (!major.isExclusive()) {
                selectedTags.add(major);
                loadNextLevel(selectedTags);
            }
        }
        viewModel.setMajors(selectedTags);
    }

    public final void removeGroupsAfter(int index) {
        Iterator<MajorGroup> iter = groups.iterator();
        while (iter.hasNext()) {
            MajorGroup group = iter.next();
            // Keeps groups whose level tag is at most index, e.g. index 0 leaves only the first
            // level.
            if ((int) group.getTag() > index) {
                iter.remove();
            }
        }
        pagerAdapter.setGroups(groups);
        pagerAdapter.notifyDataSetChanged();
    }

    public final void loadNextLevel(List<ArticleTag> tags) {
        if (!CollectionUtils.isEmpty(tags)) {
            ArticleTag lastTag = tags.get(tags.size() - 1);
            ArticleNumApi.getApi().listChildTags(lastTag.getId(), 10).subscribe(new ApiObserverNew<BaseRsp<List<ArticleTag>>>(activity) {
                @Override
                public void onData(BaseRsp<List<ArticleTag>> tListRsp) {
                    List<ArticleTag> result = tListRsp.getData();
                    if (!CollectionUtils.isEmpty(result)) {
                        // Adds nothing if the children list is empty, or if by the time the
                        // response arrives the last tag is no longer selected or is exclusive.
                        if (lastTag.isSelected() && !lastTag.isExclusive()) {
                            // The new level number equals the path length, e.g. a path of two
                            // majors opens level 2.
                            int index = tags.size();
                            result.add(0, createNoSelectionTag());
                            appendGroup(result, index);
                            // Shows the level just added, which is the last page.
                            majorViewPager.setCurrentItem(groups.size() - 1);
                        }
                    }
                }
            });
        }
    }

    public final void appendGroup(List<ArticleTag> list, int index) {
        MajorGroup group = createGroupAt(index);
        group.setTags(list, false);
        groups.add(group);
        pagerAdapter.setGroups(groups);
        pagerAdapter.notifyDataSetChanged();
    }

    public final MajorGroup createGroupAt(int index) {
        MajorGroup group = new MajorGroup(getContext());
        group.setItemClickListener(new GroupSelectionListener(this, index));
        group.setTag(index);
        return group;
    }

    public final void loadLevels(List<ArticleTag> tags, Runnable next) {
        // An empty path builds no levels and runs next at once.
        if (CollectionUtils.isEmpty(tags)) {
            next.run();
            return;
        }
        // one request per level: the siblings of each tag on the path
        List<Observable<BaseRsp<List<ArticleTag>>>> observables = new ArrayList<>();
        for (ArticleTag tag : tags) {
            observables.add(ArticleNumApi.getApi().listChildTags(tag.getParentId(), 10));
        }
        // zip waits for every request and passes the responses in request order, so list i holds
        // the tags of level i.
        Observable.zip(observables, objects -> {
            List<List<ArticleTag>> tags1 = new ArrayList<>();
            for (int i = 0; objects != null && i < objects.length; ++i) {
                tags1.add(((BaseRsp<List<ArticleTag>>) objects[i]).getData());
            }
            return tags1;
        }).subscribe(new ApiObserverNew<List<List<ArticleTag>>>(activity) {
            @Override
            public void onData(List<List<ArticleTag>> lists) {
                // Replaces all existing levels, unlike appendGroup, which adds one.
                groups.clear();
                // In each level the first tag whose id lies on the path is marked selected and
                // scrolled to; levels after the first also get the placeholder at the head.
                List<Long> selectIds = ArticleTagIds.toIds(tags);
                for (int i = 0; i < lists.size(); ++i) {
                    List<ArticleTag> datumList = lists.get(i);
                    int selectIdx = 0;
                    for (ArticleTag tag : datumList) {
                        if (selectIds.contains(tag.getId())) {
                            selectIdx = datumList.indexOf(tag);
                            tag.setSelected(true);
                            break;
                        }
                    }
                    if (i > 0) {
                        datumList.add(0, createNoSelectionTag());
                    }
                    MajorGroup group = createGroupAt(i);
                    group.setTags(datumList, false);
                    group.scrollToPosition(selectIdx);
                    groups.add(group);
                }
                pagerAdapter.setGroups(groups);
                pagerAdapter.notifyDataSetChanged();
                majorViewPager.setCurrentItem(groups.size() - 1);
                // next runs only after the pages exist, e.g. setPreselected publishes the path
                // once its levels are shown.
                next.run();
            }
        });
    }

    public void setMajors(FbActivity activity, List<ArticleTag> majors) {
        // Treats majors as the first level of a fresh tree, replacing any earlier pages.
        initWith(activity);
        appendGroup(majors, 0);
    }

    public void setPreselected(FbActivity activity, List<ArticleTag> list) {
        initWith(activity);
        // The path is published to the view model only after its levels have loaded, which also
        // re-renders the chips.
        loadLevels(list, () -> viewModel.setMajors(list));
    }

    public class MajorPagerAdapter extends PagerAdapter {
        public List<MajorGroup> views = new ArrayList<>();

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
            // Adds the held MajorGroup itself, so each level keeps its own view and selection
            // across refreshes.
            MajorGroup view = views.get(position);
            container.addView(view);
            return view;
        }

        /**
         * Stores the caller's list itself, so later edits to groups are seen here;
         * notifyDataSetChanged is still needed.
         */
        public final void setGroups(List<MajorGroup> groups) {
            this.views = groups;
        }
    }

    public final void renderSelected(List<ArticleTag> tags) {
        // With no majors a single exclusive placeholder chip with index 0 is shown; otherwise
        // there is one chip per major, with only the last marked selected and each chip's tag
        // holding its position for the click handler.
        selectedMajorFlowView.removeAllViews();
        if (CollectionUtils.isEmpty(tags)) {
            ArticleTag tag = new ArticleTag();
            tag.setExclusive(true);
            tag.setName("请选择");
            View matchView = createSelectedView(tag, false);
            matchView.setTag(0);
            selectedMajorFlowView.addView(matchView);
        } else {
            for (ArticleTag tag : tags) {
                boolean lastTag = tags.indexOf(tag) == tags.size() - 1;
                View matchView = createSelectedView(tag, lastTag);
                matchView.setTag(tags.indexOf(tag));
                selectedMajorFlowView.addView(matchView);
            }
        }
    }
}
