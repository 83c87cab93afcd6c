/*
 * Drives a filter bar with four headers (region, course, status and major) that edits the user's
 * saved tag filters and posts them back to the server. State is kept as two lists of tag groups,
 * where the type of a group's first tag identifies it: 1 region, 2 course, 6 status, 9 degree, 10
 * major. `filterTags` holds the last loaded or saved state and `selectedTags` is the working copy
 * being edited. Clicking a header reloads its options and opens a popup. Confirming replaces that
 * type's groups in `selectedTags` and calls `saveFilters`, which refreshes `filterTags`, the
 * labels and the shared view model. `init` must run before any click, because popups, saving and
 * the view model depend on the fields it sets.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.app.ui.dialog.VerticalAlertDialog;
import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.zhaokao.filter.BaseFilterView;
import com.vallenix.android.moment.home.zhaokao.filter.CourseStatusFilterView;
import com.vallenix.android.moment.home.zhaokao.filter.MajorFilterView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ArticleNumApi;
import unnamed.Analytics;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.FilterViewModel;
import unnamed.BeanCopier;
import unnamed.Pair2;
import unnamed.SharedPrefs;
import unnamed.StatisticsLogger;
import unnamed.StringUtils2;
import unnamed.TagRequests;
import unnamed.ToastUtils;
import unnamed.ViewModelProviders;
import unnamed.CollectionUtils;

public class ZhaokaoBannerView extends FbLinearLayout {

    @BindView(R.id.filter_header)
    View filterHeader;
    @BindView(R.id.region)
    TextView regionView;
    @BindView(R.id.course)
    TextView courseView;
    @BindView(R.id.status)
    TextView statusView;
    @BindView(R.id.major)
    TextView majorView;

    /**
     * Option lists fetched per tag type, so each popup hits the network only on its first opening.
     * The same `ArticleTag` objects are reused and re-marked on every opening.
     */
    private Map<Integer, List<ArticleTag>> cache = new HashMap<>();

    private FbActivity activity;
    /**
     * Working copy edited by the popups and sent whole by `saveFilters`. It is rebuilt from
     * `filterTags` each time a popup opens, so edits from a failed save do not survive the next
     * opening.
     */
    private List<List<ArticleTag>> selectedTags = new ArrayList<>();
    /**
     * Last state loaded or saved successfully. Labels fall back to it whenever a popup closes or a
     * save fails.
     */
    private List<List<ArticleTag>> filterTags = new ArrayList<>();
    private FilterViewModel viewModel;
    private FilterListener listener;
    /**
     * Supplies the popup height in `createPopup`: the anchor's height minus this bar's height.
     */
    private View anchorView;
    /**
     * Set after the first successful `getFilterGroups` response; after that, `loadFilterOptions`
     * answers from `filterTags` without a request.
     */
    private boolean loaded;


    public ZhaokaoBannerView(Context context) {
        super(context);
    }

    public ZhaokaoBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhaokaoBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clears selection marks left on cached options from earlier openings. Only exclusive options
     * start selected, and `markSelected` then adds the saved ones.
     */
    private void applyExclusive(List<ArticleTag> allTags) {
        for (ArticleTag tag : allTags) {
            tag.setSelected(tag.isExclusive());
        }
    }

    /**
     * Public entry for region changes: replaces every type-1 group in `selectedTags` with
     * `tagGroups` and saves. An empty or null list removes all region groups.
     */
    public void setTagGroups(List<List<ArticleTag>> tagGroups) {
        setSelectedGroups(tagGroups, 1);
        saveFilters(ret -> {
            if (ret) {
                // `selectedTags` is used on success because `filterTags` is only overwritten after
                // this callback returns.
                updateFilterLabels(selectedTags, -1);
            }
            else {
                updateFilterLabels(filterTags, -1);
            }
        });
    }

    /**
     * `filtered` sets colour and weight (blue and bold, or grey and normal); `selected` only
     * toggles the view's selected state, which marks the header whose popup is open.
     */
    private void styleFilterView(TextView view, boolean filtered, boolean selected) {
        if (filtered) {
            view.setTextColor(getResources().getColor(R.color.moment_3c7cfc));
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        else {
            view.setTextColor(getResources().getColor(R.color.moment_868EA8));
            view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        view.setSelected(selected);
    }

    private void showCourseFilter(
            int type,
            int height,
            List<ArticleTag> allTag,
            boolean anyFilter
    ) {
        // A new list is built here, so the prepended "all" tag never enters the cached option
        // list.
        List<ArticleTag> cloneTag = createAllTag(type, allTag, anyFilter);

        CourseStatusFilterView filterView = new CourseStatusFilterView(getContext());
        filterView.show(height, cloneTag);
        PopupWindow popup = createPopup(filterView);
        filterView.setOnConfirmListener(new BaseFilterView.FilterActionListener() {
            @Override
            public void onConfirm() {
                // Dismissing first fires the popup's dismiss listener, which briefly redraws the
                // labels from the old `filterTags` until the save answers.
                popup.dismiss();
                List<List<ArticleTag>> tags = filterView.getSelectedTags();
                setSelectedGroups(tags, type);
                saveFilters(ret -> {
                    if (ret) {
                        updateFilterLabels(selectedTags, -1);
                    }
                    else {
                        updateFilterLabels(filterTags, -1);
                    }
                });
            }

            @Override
            public void cancel() {
                popup.dismiss();
            }

            @Override
            public void reset() {
            }
        });
        // The header is highlighted only after the popup is shown, so the open header appears
        // selected while the rest show their saved state.
        popup.showAsDropDown(filterHeader);
        // course type highlights the course header, any other type the status header
        int selectedType = (type == 2) ? 1 : 2;
        updateFilterLabels(filterTags, selectedType);
    }

    /**
     * Shared flow for all three popup headers: load the saved groups and this type's options,
     * reset `selectedTags` from the saved state, mark the options that are already saved, then
     * open the matching popup.
     */
    private void showFilterByType(int type) {
        loadGroupsForType(type, pair -> {
            List<ArticleTag> allTag = pair.first;
            // Copies the saved state so cancelling a popup leaves `filterTags` untouched.
            selectedTags = copyTagGroups(pair.second);
            applyExclusive(allTag);
            boolean anyFilter = markSelected(allTag, selectedTags);
            // Course (2) and status (6) use the list popup with an "all" option. Every other type,
            // here only 9 from the major header, uses the degree-and-major popup.
            if (type == 2 || type == 6) {
                showCourseFilter(type, DensityUtils.dp2px(232), allTag, anyFilter);
            }
            else {
                showMajorFilter(DensityUtils.dp2px(150), allTag, selectedTags);
            }
        });
    }

    /**
     * On confirm the popup yields a single degree and a list of majors. They are stored as
     * separate groups of type 9 and type 10, so either one can be cleared alone.
     */
    private void showMajorFilter(int height, List<ArticleTag> allTag, List<List<ArticleTag>> selectedTags) {
        MajorFilterView filterView = new MajorFilterView(getContext());
        filterView.show(height, activity, allTag, selectedTags);
        PopupWindow popup = createPopup(filterView);
        filterView.setOnConfirmListener(new BaseFilterView.FilterActionListener() {
            @Override
            public void onConfirm() {
                popup.dismiss();
                ArticleTag degree = filterView.getSelectedDegree();
                List<ArticleTag> tags = new ArrayList<>();
                // With no degree chosen the list stays empty, and `setSelectedGroup` then just
                // removes any old type-9 group.
                if (degree != null) {
                    tags.add(degree);
                }
                setSelectedGroup(tags, 9);

                List<ArticleTag> major = filterView.getSelectedMajor();
                // An empty major list likewise clears the type-10 group rather than storing an
                // empty one.
                if (CollectionUtils.isEmpty(major)) {
                    major = new ArrayList<>();
                }
                setSelectedGroup(major, 10);
                saveFilters(ret -> {
                    if (ret) {
                        updateFilterLabels(selectedTags, -1);
                    }
                    else {
                        updateFilterLabels(filterTags, -1);
                    }
                });
            }

            @Override
            public void cancel() {
                popup.dismiss();
            }

            @Override
            public void reset() {
            }
        });
        popup.showAsDropDown(filterHeader);
        updateFilterLabels(filterTags, 3);
    }

    /**
     * Drops every group of `type` and adds `tags` as one group. Empty or null input leaves the
     * type with no group at all.
     */
    private void setSelectedGroup(List<ArticleTag> tags, int type) {
        removeGroupsOfType(selectedTags, type);
        if (!CollectionUtils.isEmpty(tags)) {
            selectedTags.add(tags);
        }
    }

    /**
     * Same replacement as `setSelectedGroup`, but each element of `tagGroups` becomes its own
     * group, as with several regions or courses.
     */
    private void setSelectedGroups(List<List<ArticleTag>> tagGroups, int type) {
        removeGroupsOfType(selectedTags, type);
        if (!CollectionUtils.isEmpty(tagGroups)) {
            selectedTags.addAll(tagGroups);
        }
    }

    /**
     * Mirrors the saved degree and majors into the activity-scoped view model. Degree is the first
     * tag of the first type-9 group, majors is the first type-10 group, and each becomes null when
     * absent or empty.
     */
    private void syncViewModel() {
        List<List<ArticleTag>> degreeTags = filterByType(filterTags, 9);
        if (!CollectionUtils.isEmpty(degreeTags)) {
            if (!CollectionUtils.isEmpty(degreeTags.get(0))) {
                ArticleTag degreeTag = degreeTags.get(0).get(0);
                viewModel.setDegree(degreeTag);
            }
            else {
                viewModel.setDegree(null);
            }
        }
        else {
            viewModel.setDegree(null);
        }

        List<List<ArticleTag>> majorTags = filterByType(filterTags, 10);
        if (!CollectionUtils.isEmpty(majorTags)) {
            viewModel.setMajors(majorTags.get(0));
        }
        else {
            viewModel.setMajors(null);
        }
    }

    /**
     * Sends selectedTags whole. The listener and callback run before filterTags is updated, so
     * during them filterTags still holds the previous saved state. On success filterTags becomes
     * a deep copy of selectedTags. Nothing
     * runs when the request fails with no data.
     */
    public void saveFilters(Consumer<Boolean> callback) {
        ArticleNumApi.getApi().saveFilter(TagRequests.buildBody(selectedTags))
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>(activity) {
                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                        boolean ok = Boolean.TRUE.equals(rsp.getData());
                        if (listener != null) {
                            listener.onTagsSaved(selectedTags);
                        }
                        if (callback != null) {
                            callback.accept(ok);
                        }
                        // A null data value counts as a failed save.
                        if (!ok) {
                            ToastUtils.show("保存筛选条件失败");
                        }
                        else {
                            filterTags = copyTagGroups(selectedTags);
                        }
                        syncViewModel();
                    }
                });
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(R.layout.moment_zhaokao_banner, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Returns the name of each saved course group's first tag. For example, two course groups give
     * two names and none gives an empty list.
     */
    public List<String> getSelectCourse() {
        List<List<ArticleTag>> filter = filterByType(filterTags, 2);
        List<String> titles = new ArrayList<>();
        for (List<ArticleTag> group : filter) {
            titles.add(group.get(0).getName());
        }
        return titles;
    }

    /**
     * Returns the saved degree's name, or an empty string when no type-9 group exists.
     */
    public String getSelectDegree() {
        List<List<ArticleTag>> filter = filterByType(filterTags, 9);
        if (!CollectionUtils.isEmpty(filter)) {
            return filter.get(0).get(0).getName();
        }
        return "";
    }

    /**
     * Joins the names in the first saved major group with hyphens: names A, B and C give "A-B-C";
     * no major group gives "".
     */
    public String getSelectMajor() {
        List<List<ArticleTag>> filter = filterByType(filterTags, 10);
        if (CollectionUtils.isEmpty(filter)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        List<ArticleTag> group = filter.get(0);
        for (int i = 0; i < group.size(); i++) {
            sb.append(group.get(i).getName());
            if (i < group.size() - 1) {
                sb.append("-");
            }
        }
        return sb.toString();
    }

    /**
     * Uses the last tag of each saved region group and skips null or unnamed tags. It reads
     * `filterTags`, so unsaved edits are not reported.
     */
    public List<String> getSelectRegion() {
        List<List<ArticleTag>> regions = filterByType(filterTags, 1);
        List<String> titles = new ArrayList<>();
        for (List<ArticleTag> group : regions) {
            ArticleTag province = group.get(group.size() - 1);
            if (province != null && !StringUtils2.isEmpty(province.getName())) {
                titles.add(province.getName());
            }
        }
        return titles;
    }

    // prepends an exclusive "all" tag, selected when nothing else is
    private List<ArticleTag> createAllTag(int type, List<ArticleTag> allTag, boolean anyFilter) {
        List<ArticleTag> cloneTag = new ArrayList<>();
        cloneTag.addAll(allTag);
        ArticleTag allTags = new ArticleTag();
        allTags.setName("全部");
        allTags.setExclusive(true);
        allTags.setType(type);
        allTags.setSelected(!anyFilter);
        cloneTag.add(0, allTags);
        return cloneTag;
    }

    /**
     * Joins the last tag name of each non-empty region group with "、". If nothing is left to show,
     * the default prompt text is returned instead.
     */
    private String buildRegionLabel(List<List<ArticleTag>> filter) {
        String defaultText = "添加报考省份";
        if (CollectionUtils.isEmpty(filter)) {
            return defaultText;
        }
        List<String> regionTitles = new ArrayList<>();
        for (List<ArticleTag> group : filter) {
            if (CollectionUtils.isEmpty(group)) {
                continue;
            }
            ArticleTag region = group.get(group.size() - 1);
            if (region != null && !StringUtils2.isEmpty(region.getName())) {
                regionTitles.add(region.getName());
            }
        }
        String text = StringUtils2.join(regionTitles, "、");
        return !StringUtils2.isEmpty(text) ? text : defaultText;
    }

    /**
     * Builds new lists and a `BeanCopier` copy of each tag, so marking or editing one state never
     * alters the other.
     */
    private List<List<ArticleTag>> copyTagGroups(List<List<ArticleTag>> filter) {
        List<List<ArticleTag>> copy = new ArrayList<>();
        for (List<ArticleTag> group : filter) {
            List<ArticleTag> copyGroup = new ArrayList<>();
            for (ArticleTag filterTag : group) {
                ArticleTag copyTag = BeanCopier.copy(filterTag, ArticleTag.class);
                copyGroup.add(copyTag);
            }
            copy.add(copyGroup);
        }
        return copy;
    }

    /**
     * Marks every option whose id equals the id of the first tag of any saved group, across all
     * types, and reports whether any match occurred. For example, options with ids 5 and 7 and
     * saved groups whose first ids are 7 and 9 mark only 7 and return true.
     */
    private boolean markSelected(
            List<ArticleTag> allTag,
            List<List<ArticleTag>> selectedTags
    ) {
        boolean anyFilter = false;
        for (ArticleTag allTags : allTag) {
            for (List<ArticleTag> tags : selectedTags) {
                ArticleTag t = tags.get(0);
                if (allTags.getId() == t.getId()) {
                    allTags.setSelected(true);
                    anyFilter = true;
                }
            }
        }
        return anyFilter;
    }

    /**
     * Full-width (-1), focusable popup with a transparent background that closes on outside
     * touches.
     */
    private PopupWindow createPopup(View popView) {
        // The popup fills the space from this bar down to the anchor's height, so the anchor must
        // already be laid out.
        int height = anchorView.getHeight() - getHeight();
        PopupWindow popup = new PopupWindow(popView, -1, height, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // Every close, whether by confirm, cancel or outside touch, restores labels from the saved
        // state and clears the open-header highlight.
        popup.setOnDismissListener(() -> {
            updateFilterLabels(filterTags, -1);
        });
        return popup;
    }

    /**
     * Yields a pair of the option list for `type` and the saved groups. The saved groups are
     * loaded first; options come from the cache, or from `getTagList` on first use.
     */
    private void loadGroupsForType(int type, Consumer<Pair2<List<ArticleTag>, List<List<ArticleTag>>>> callback) {
        loadFilterOptions(tagGroups -> {
            if (cache.containsKey(type)) {
                callback.accept(new Pair2<>(cache.get(type), tagGroups));
            }
            else {
                ArticleNumApi.getApi().getTagList(0L, type).subscribe(new ApiObserverNew<BaseRsp<List<ArticleTag>>>() {
                    @Override
                    public void onData(BaseRsp<List<ArticleTag>> rsp) {
                        List<ArticleTag> tags = rsp.getData();
                        if (tags == null) {
                            tags = new ArrayList<>();
                        }
                        // A null response is cached as an empty list, so that type is not
                        // requested again.
                        cache.put(type, tags);
                        callback.accept(new Pair2<>(tags, tagGroups));
                    }
                });
            }
        });
    }

    @OnClick
    public void onCourseClick(View v) {
        showFilterByType(2);
    }

    @OnClick
    public void onMajorClick(View v) {
        // Once the "don't remind again" flag is stored, the major popup opens directly. Otherwise
        // a non-cancelable notice is shown first.
        if (SharedPrefs.get("module.feed.pref", "KEY_NOTIFY_MAJOR_TIP_HAS_SHOWED", false)) {
            showFilterByType(9);
            return;
        }
        DialogManager dm = new DialogManager(activity.getLifecycle(), false);
        VerticalAlertDialog.VerticalAlertBuilder builder = new VerticalAlertDialog.VerticalAlertBuilder(activity);
        builder.setManager(dm);
        builder.setTitle("声明");
        builder.setMessage(getContext().getString(R.string.moment_major_tip_content));
        builder.setPositiveText("知道了");
        builder.setNegativeText("不再提醒");
        builder.setCancelable(false);
        builder.setCallback(new VerticalAlertDialog.VerticalAlertCallback() {
            @Override
            public void onNegativeClick() {
                // Only this button stores the flag. The positive button also opens the popup, but
                // leaves the notice to appear on the next click.
                SharedPrefs.put("module.feed.pref", "KEY_NOTIFY_MAJOR_TIP_HAS_SHOWED", true);
                showFilterByType(9);
            }

            @Override
            public void onPositiveClick() {
                showFilterByType(9);
            }
        });
        builder.build().show();
    }

    @OnClick
    public void onRegionClick(View v) {
        // Region editing happens outside this view: the listener gets the current type-1 groups,
        // and new regions are expected back through `setTagGroups`.
        if (listener != null) {
            List<List<ArticleTag>> filter = filterByType(selectedTags, 1);
            listener.onRegionSelected(filter);
        }
        StatisticsLogger.trackWithId(30070005L);
        Analytics.getInstance().reportClick(this, "recruit.district");
    }

    @OnClick
    public void onStatusClick(View v) {
        showFilterByType(6);
    }

    /**
     * Answers from `filterTags` once loaded. Otherwise it fetches the groups, stores them as
     * `filterTags` (an empty list when the data is null) and marks them loaded.
     */
    private void loadFilterOptions(Consumer<List<List<ArticleTag>>> callback) {
        if (loaded) {
            // This is the live saved list, not a copy, so callers copy it before editing.
            callback.accept(filterTags);
            return;
        }
        ArticleNumApi.getApi().getFilterGroups().subscribe(new ApiObserverNew<BaseRsp<List<List<ArticleTag>>>>(activity) {
            @Override
            public void onData(BaseRsp<List<List<ArticleTag>>> rsp) {
                List<List<ArticleTag>> tagGroups = rsp.getData();
                if (tagGroups == null) {
                    tagGroups = new ArrayList<>();
                }
                filterTags = tagGroups;
                loaded = true;
                callback.accept(filterTags);
            }
        });
    }

    /**
     * A group matches when its first tag has the given type. Empty groups never match.
     */
    private List<List<ArticleTag>> filterByType(List<List<ArticleTag>> tagGroups, int type) {
        List<List<ArticleTag>> result = new ArrayList<>();
        for (List<ArticleTag> group : tagGroups) {
            if (group.size() > 0 && group.get(0).getType() == type) {
                result.add(group);
            }

        }
        return result;
    }

    /**
     * Uses the iterator's `remove` so the list can be changed in place during the loop.
     */
    private void removeGroupsOfType(List<List<ArticleTag>> tagGroups, int type) {
        Iterator<List<ArticleTag>> it = tagGroups.iterator();
        while (it.hasNext()) {
            List<ArticleTag> group = it.next();
            if (group.size() > 0 && group.get(0).getType() == type) {
                it.remove();
            }
        }
    }

    /**
     * Must be called before any header click or save, because those read `activity`, `anchorView`,
     * `viewModel` and `listener`. The saved groups are loaded here and copied into `selectedTags`.
     */
    public void init(FbActivity activity, View anchorView, FilterListener listener) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.viewModel = ViewModelProviders.ofActivity(activity)
                .get(FilterViewModel.class);
        this.listener = listener;
        loadFilterOptions(tagGroups -> {
            selectedTags = copyTagGroups(tagGroups);
            updateFilterLabels(tagGroups, -1);
            listener.onDataLoaded(tagGroups);
        });
    }

    // selectedType: 1 course, 2 status, 3 major header is open; -1 none
    public void updateFilterLabels(List<List<ArticleTag>> filter, int selectedType) {
        List<List<ArticleTag>> regions = filterByType(filter, 1);
        String regionText = buildRegionLabel(regions);
        regionView.setText(regionText);
        // Region text turns darker only when at least one region group exists; the default prompt
        // stays grey.
        if (!CollectionUtils.isEmpty(regions)) {
            regionView.setTextColor(getResources().getColor(R.color.moment_3c464f));
        }
        else {
            regionView.setTextColor(getResources().getColor(R.color.moment_868EA8));
        }

        // A header shows as filtered when it has saved groups or when its popup is open. The major
        // header counts both degree (9) and major (10) groups.
        boolean filted1 = !CollectionUtils.isEmpty(filterByType(filter, 2)) || selectedType == 1;
        styleFilterView(courseView, filted1, selectedType == 1);

        boolean filted2 = !CollectionUtils.isEmpty(filterByType(filter, 6)) || selectedType == 2;
        styleFilterView(statusView, filted2, selectedType == 2);

        boolean filted3 = !CollectionUtils.isEmpty(filterByType(filter, 9)) || !CollectionUtils.isEmpty(filterByType(filter, 10)) || selectedType == 3;
        styleFilterView(majorView, filted3, selectedType == 3);
    }

    /**
     * Callbacks to the hosting screen. `onTagsSaved` fires after each save response carrying data,
     * whether it succeeded or not.
     */
    public interface FilterListener {

        void onTagsSaved(List<List<ArticleTag>> tags);

        void onRegionSelected(List<List<ArticleTag>> tags);

        void onDataLoaded(List<List<ArticleTag>> filter);

    }
}
