/*
 * Lets the user pick up to five regions. Each region is stored as a list of tags whose first
 * element is a province and whose optional second element is one of its cities; a province-only
 * list stands for the whole province. The ArticleTagViewModel's tag groups hold this state. The
 * selection handlers add or remove lists there, and its observer redraws the chosen-region chips
 * and calls refreshGroups, which rederives every tag's selected flag and rebinds the pages. The
 * province list is page 0; the city list becomes page 1 once a province with cities is tapped.
 */
package com.vallenix.android.moment.home.zhaokao.region;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.moment.R;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.selectable.SelectableGroup;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.ArticleTagViewModel;
import unnamed.CityCallback;
import unnamed.CollectionUtils;
import unnamed.JsonUtils2;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.PinyinUtils;
import unnamed.ProvinceCallback;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.ToastUtils;

@Route({"/moment/region/select"})
public class RegionSelectActivity extends BaseActivity {
    // Cities of selectedProvince as fetched and sorted; updateCitySelection rewrites their
    // selected flags on every refresh.
    public List<ArticleTag> cityTags;
    public RegionSelectableGroup cityGroup;
    @BindView(R.id.flow_layout)
    public FbFlowLayout flowLayout;
    // Pages in order: provinceGroup, then cityGroup once a province with cities has been opened.
    // The adapter copies this list on each setGroups.
    public List<RegionSelectableGroup> groups = new ArrayList();

    @RequestParam
    public List<List<ArticleTag>> originalRegions;
    public RegionPagerAdapter pagerAdapter;
    @BindView(R.id.region_tips)
    public TextView regionTipsView;
    @BindView(R.id.selected_region_count)
    public TextView selectedRegionCountView;
    // Province whose cities are on page 1. It is the first element of every region built in
    // onCitySelected.
    public ArticleTag selectedProvince;
    public RegionSelectableGroup provinceGroup;
    public List<ArticleTag> provinceTags;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    public ArticleTagViewModel tagViewModel;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.view_pager)
    public FbViewPager viewPager;

    // Each page is the RegionSelectableGroup view itself, used directly as the page key.
    // instantiateItem therefore adds it to the container, and destroyItem removes it.
    public class RegionPagerAdapter extends PagerAdapter {
        public List<RegionSelectableGroup> groups = new ArrayList();

        @Override
        public void destroyItem(@NonNull ViewGroup viewGroup, int position, @NonNull Object object) {
            viewGroup.removeView((View) object);
        }

        @Override
        public int getCount() {
            return CollectionUtils.isEmpty(this.groups) ? 0 : this.groups.size();
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            // Page 0 takes the opened province's name once there is one. Page 0 before that, and
            // every other page, reads "请选择".
            if (position == 0 && RegionSelectActivity.this.selectedProvince != null) {
                return RegionSelectActivity.this.selectedProvince.getName();
            }
            return "请选择";
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
            RegionSelectableGroup regionSelectableGroup = CollectionUtils.isEmpty(this.groups) ? null : this.groups.get(position);
            viewGroup.addView(regionSelectableGroup);
            return regionSelectableGroup;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void setGroups(List<RegionSelectableGroup> list) {
            // The list is copied, so later changes to the activity's groups show only after the
            // next setGroups.
            this.groups.clear();
            this.groups.addAll(list);
            notifyDataSetChanged();
        }
    }

    // The listener is set before the group is first bound, because bindGroup passes it to the
    // selectable group at setup.
    public final RegionSelectableGroup createGroup(SelectableGroup.SelectionCallback<ArticleTag> selectionCallback) {
        getActivity();
        RegionSelectableGroup regionSelectableGroup = new RegionSelectableGroup(this);
        regionSelectableGroup.setSelectListener(selectionCallback);
        return regionSelectableGroup;
    }

    public final View createSelectedView(final List<ArticleTag> list) {
        getActivity();
        RegionSelectedView regionSelectedView = new RegionSelectedView(this);
        // The chip's remove action hands its region to tagViewModel.removeTagGroup.
        regionSelectedView.bind(list, region -> this.tagViewModel.removeTagGroup(region));
        return regionSelectedView;
    }

    // provinceId 0 loads provinces; a positive id loads that province's cities. Results arrive on
    // the main thread.
    public final void fetchRegions(long provinceId, ApiObserver<List<ArticleTag>> apiObserver) {
        // Because flatMap comes after observeOn, the insert and sort run on MainThreadScheduler's
        // scheduler rather than on the io thread.
        this.tagViewModel.fetchTagGroups(provinceId).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler()).flatMap(list -> {
            if (CollectionUtils.isEmpty(list)) {
                return Observable.just(list);
            }
            // Cities of a province get an "all" entry in front
            if (provinceId > 0 && list.size() > 1) {
                ArticleTag articleTag = new ArticleTag();
                articleTag.setName("全部");
                list.add(0, articleTag);
            }
            // Only pinyin initials are compared. Collections.sort is stable, so tags sharing an
            // initial keep their fetched order. The letter headers in RegionItemViewHolder rely on
            // equal initials being adjacent.
            Collections.sort(list, (articleTag, articleTag2) -> PinyinUtils.getInitial(articleTag.getName()).compareTo(PinyinUtils.getInitial(articleTag2.getName())));
            return Observable.just(list);
        }).subscribe(apiObserver);
    }

    public final void initGroups() {
        // Both groups exist from here on, but only provinceGroup is added to the pages; cityGroup
        // joins in onProvinceSelected.
        this.provinceGroup = createGroup(new ProvinceCallback(this));
        this.cityGroup = createGroup(new CityCallback(this));
    }

    public final void initViews() {
        this.titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
            @Override
            public void onRightClick() {
                super.onRightClick();
                // Returns the current regions with result code -1 (RESULT_OK). The TagSelectResult
                // is stored as JSON under its class name as the extra key.
                Intent intent = new Intent();
                TagSelectResult tagSelectResult = new TagSelectResult((List) RegionSelectActivity.this.tagViewModel.getTagGroups().getValue());
                intent.putExtra(TagSelectResult.class.getName(), JsonUtils2.toJson(tagSelectResult));
                RegionSelectActivity.this.setResult(-1, intent);
                RegionSelectActivity.this.finish();
                StatisticsLogger.trackWithId(30070006L);
            }
        });
        RegionPagerAdapter regionPagerAdapter = new RegionPagerAdapter();
        this.pagerAdapter = regionPagerAdapter;
        this.viewPager.setAdapter(regionPagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    public final void removeSelectedRegions(List<ArticleTag> list) {
        // Keeps every stored region that does not match element by element and posts the new list
        // as the value. For example, removing [P] drops a stored [P] but keeps [P, C].
        List<List<ArticleTag>> storedRegions = (List) this.tagViewModel.getTagGroups().getValue();
        ArrayList arrayList = new ArrayList();
        for (List<ArticleTag> region : storedRegions) {
            if (!isSameRegion(region, list)) {
                arrayList.add(region);
            }
        }
        this.tagViewModel.getTagGroups().postValue(arrayList);
    }

    // Sets city flags from the stored regions headed by selectedProvince. A region [P] checks only
    // the "全部" tag; a region [P, C] checks the tag with C's id. Example: stored [[P], [P, C2]]
    // with cities [全部, C1, C2] leaves 全部 and C2 selected and C1 cleared. Regions of other
    // provinces are ignored.
    public final void updateCitySelection(List<ArticleTag> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        boolean allCitiesSelected = false;
        for (List<ArticleTag> region : (List<List<ArticleTag>>) (List) this.tagViewModel.getTagGroups().getValue()) {
            // selectedProvince is set whenever cityTags is non-empty, since onProvinceSelected
            // assigns both together.
            if (region.get(0).getId() == this.selectedProvince.getId()) {
                if (region.size() == 1) {
                    allCitiesSelected = true;
                } else {
                    arrayList.add(Long.valueOf(region.get(1).getId()));
                }
            }
        }
        for (ArticleTag articleTag : list) {
            if (isAllTag(articleTag)) {
                articleTag.setSelected(allCitiesSelected);
            } else {
                articleTag.setSelected(arrayList.contains(Long.valueOf(articleTag.getId())));
            }
        }
    }

    // A province is checked when it heads any stored region, so picking one of its cities also
    // checks the province.
    public final void updateProvinceSelection(List<ArticleTag> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (List<ArticleTag> region : (List<List<ArticleTag>>) (List) this.tagViewModel.getTagGroups().getValue()) {
            arrayList.add(Long.valueOf(region.get(0).getId()));
        }
        for (ArticleTag articleTag : list) {
            articleTag.setSelected(arrayList.contains(Long.valueOf(articleTag.getId())));
        }
    }

    public final void bindViewModel() {
        ArticleTagViewModel articleTagViewModel = new ArticleTagViewModel();
        this.tagViewModel = articleTagViewModel;
        // Runs on each new value. It sets the counter (three regions read "已选择地区（3/5）"), rebuilds
        // one chip per region, shows the tip text instead when none are left, and then rederives
        // all flags.
        articleTagViewModel.getTagGroups().observe(this, list -> {
            this.selectedRegionCountView.setText(String.format(Locale.getDefault(), "已选择地区（%d/5）", list.size()));
            this.flowLayout.removeAllViews();
            if (CollectionUtils.isEmpty(list)) {
                this.flowLayout.setVisibility(View.GONE);
                this.regionTipsView.setVisibility(View.VISIBLE);
            } else {
                this.flowLayout.setVisibility(View.VISIBLE);
                this.regionTipsView.setVisibility(View.GONE);
                for (List<ArticleTag> region : list) {
                    this.flowLayout.addView(createSelectedView(region));
                }
            }
            // refreshGroups uses pagerAdapter, which initViews creates; onCreate calls initViews
            // right after this method.
            refreshGroups();
        });
        this.tagViewModel.getTagGroups().setValue(this.originalRegions != null ? this.originalRegions : new ArrayList<>());
    }

    public final boolean isAllTag(ArticleTag articleTag) {
        // The "全部" tag is recognised by its name only; a null tag gives false.
        return articleTag != null && StringUtils.equals(articleTag.getName(), "全部");
    }

    // Two lists match only when both are non-empty, have the same length and are pairwise equal by
    // ArticleTag.equals; [P] and [P, C] differ by size.
    public final boolean isSameRegion(List<ArticleTag> list, List<ArticleTag> list2) {
        if (!CollectionUtils.isEmpty(list) && !CollectionUtils.isEmpty(list2)) {
            if (list.size() != list2.size()) {
                return false;
            }
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).equals(list2.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // Branches on the tag's selected flag. Selecting adds [province] for "全部" and [province, city]
    // for any other tag; deselecting removes the matching list.
    public void onCitySelected(ArticleTag articleTag, List list) {
        if (articleTag.isSelected()) {
            // At five stored regions the add is refused. refreshGroups then resets the tag's flag
            // from the stored regions, undoing the tap on screen.
            if (this.tagViewModel.getGroupCount() >= 5) {
                ToastUtils.show("最多添加5个地区");
                refreshGroups();
                return;
            } else if (isAllTag(articleTag)) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(this.selectedProvince);
                this.tagViewModel.addTagGroup(arrayList);
                return;
            } else {
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(this.selectedProvince);
                arrayList2.add(articleTag);
                this.tagViewModel.addTagGroup(arrayList2);
                return;
            }
        }
        ArrayList arrayList3 = new ArrayList();
        arrayList3.add(this.selectedProvince);
        if (!isAllTag(articleTag)) {
            arrayList3.add(articleTag);
        }
        removeSelectedRegions(arrayList3);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.moment_zhaokao_region_select_activity;
    }

    public void onProvinceSelected(final ArticleTag articleTag, List list) {
        fetchRegions(articleTag.getId(), new ApiObserver<List<ArticleTag>>() {
            @Override
            public void onData(List<ArticleTag> cities) {
                if (CollectionUtils.isEmpty(cities)) {
                    // A province without cities is selected as a region on its own
                    if (articleTag.isSelected()) {
                        // Over the cap nothing is added, and the refreshGroups call below unchecks
                        // the province again.
                        if (RegionSelectActivity.this.tagViewModel.getGroupCount() >= 5) {
                            ToastUtils.show("最多添加5个地区");
                        } else {
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(articleTag);
                            RegionSelectActivity.this.tagViewModel.addTagGroup(arrayList);
                        }
                    } else {
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(articleTag);
                        RegionSelectActivity.this.removeSelectedRegions(arrayList2);
                    }
                } else {
                    // The province is opened: its cities go to cityGroup, cityGroup is added to
                    // the pages at most once, and the pager moves to page 1.
                    RegionSelectActivity.this.selectedProvince = articleTag;
                    RegionSelectActivity.this.cityTags = cities;
                    RegionSelectActivity.this.cityGroup.bindGroup("选择城市", RegionSelectActivity.this.cityTags, true);
                    if (!RegionSelectActivity.this.groups.contains(RegionSelectActivity.this.cityGroup)) {
                        RegionSelectActivity.this.groups.add(RegionSelectActivity.this.cityGroup);
                    }
                    RegionSelectActivity.this.pagerAdapter.setGroups(RegionSelectActivity.this.groups);
                    RegionSelectActivity.this.viewPager.setCurrentItem(1);
                }
                // This runs on both paths, so flags and the page-0 title follow the view model
                // after every tap.
                RegionSelectActivity.this.refreshGroups();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        bindViewModel();
        initViews();
        // Id 0 loads the province list. On data, the two groups are created and only the province
        // page is shown.
        fetchRegions(0L, new ApiObserver<List<ArticleTag>>() {
            @Override
            public void onData(List<ArticleTag> list) {
                if (CollectionUtils.isEmpty(list)) {
                    ToastUtils.show("加载失败");
                    RegionSelectActivity.this.finish();
                }
                RegionSelectActivity.this.initGroups();
                RegionSelectActivity.this.provinceTags = list;
                RegionSelectActivity.this.groups.add(RegionSelectActivity.this.provinceGroup);
                RegionSelectActivity.this.pagerAdapter.setGroups(RegionSelectActivity.this.groups);
                RegionSelectActivity.this.viewPager.setCurrentItem(0);
                RegionSelectActivity.this.refreshGroups();
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                ToastUtils.show("加载失败");
                RegionSelectActivity.this.finish();
            }
        });
    }

    // Flags are recomputed from the stored regions before each bindGroup, so the pages show the
    // view model's state rather than the raw tap. The final setGroups also refreshes page titles.
    public final void refreshGroups() {
        if (this.provinceGroup != null) {
            updateProvinceSelection(this.provinceTags);
            this.provinceGroup.bindGroup("选择省份/地区", this.provinceTags, true);
        }
        RegionSelectableGroup regionSelectableGroup = this.cityGroup;
        if (regionSelectableGroup != null) {
            updateCitySelection(this.cityTags);
            regionSelectableGroup.bindGroup("选择城市", this.cityTags, true);
        }
        this.pagerAdapter.setGroups(this.groups);
    }
}
