/*
 * Runs the lecture search screen. On creation it shows a loading dialog and fetches hint words,
 * hot words and courses together, then builds a ViewPager with one SearchLectureFragment per
 * course, plus a tab strip, a search box and a hot-word panel. Nothing is queried here: doSearch
 * only records the keyword, and the hint word, in the shared LectureViewModel. The view model also
 * keeps a per-prefix MutableLiveData holding each course's chosen province, and the province bar
 * mirrors the value for the current page. The course picker and the province picker both reuse
 * LocationPickerDialog, placed under the province bar.
 */
package com.vallenix.android.ke.search;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.BaseWord;
import com.vallenix.android.ke.data.HotWord;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.data.SearchHintWord;
import com.vallenix.android.ke.home.location.Location;
import com.vallenix.android.ke.ui.container.HotSearchWordsFlowLayout;
import com.vallenix.android.ke.util.MaterialViewUtils;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.ApiFactory;
import unnamed.ClickLogFunction;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.LectureApi;
import unnamed.LectureViewModel;
import unnamed.ListUtils;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import unnamed.SearchLogger;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import androidx.lifecycle.ViewModelProvider;

/**
 * Reached through the router path; initCoursePrefix arrives as a request parameter and picks the
 * starting page.
 */
@Route(priority = 1, value = "/lecture/search")
public class SearchLectureActivity extends BaseActivity {
    /**
     * Null until loadInitialData's combiner runs. The pager adapter wraps this same list, so a
     * page index is always a course index.
     */
    public List<LectureCourse> courses;
    /**
     * Index of the first course whose prefix equals initCoursePrefix; it stays 0 when no course
     * matches or the prefix is null.
     */
    public int coursePosition;

    @BindView(R.id.cancel_search)
    public TextView cancelSearch;

    @BindView(R.id.clear_search_input)
    public View clearSearchInput;

    @BindView(R.id.course_tab_layout)
    public TabLayout courseTabLayout;

    @BindView(R.id.hot_search_container)
    public ConstraintLayout hotSearchContainer;

    @BindView(R.id.hot_search_flow_layout)
    public HotSearchWordsFlowLayout hotSearchFlowLayout;

    @RequestParam
    public String initCoursePrefix;
    public LectureViewModel lectureViewModel;
    public LectureCoursePagerAdapter pagerAdapter;

    @BindView(R.id.province)
    public TextView province;

    @BindView(R.id.province_container)
    public LinearLayout provinceContainer;

    @BindView(R.id.province_expand_icon)
    public View provinceExpandIcon;

    @BindView(R.id.search_bar_search)
    public View searchBarSearch;

    @BindView(R.id.search_input)
    public EditText searchInput;

    @BindView(R.id.select_course_view)
    public View selectCourseView;

    @BindView(R.id.select_course_view_mask)
    public View selectCourseViewMask;
    /**
     * First hint word from the server, or null when that list came back empty. It serves as the
     * box's placeholder and as the fallback query.
     */
    public SearchHintWord searchHintWord;
    public String[] hotWords;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @Override
    public int getLayoutResId() {
        return R.layout.ke_search_lecture_activity;
    }

    /**
     * Receives the trimmed box text. Example: with an empty box, an empty filter and hint "X", the
     * box shows X and X is saved. With an empty box and a filter set on the page, "" goes straight
     * to doSearch. The panel is hidden on every branch, including the toast branch.
     */
    public void submitSearch(String keyWord) {
        // An empty input falls back to the hint word
        if (StringUtils.isEmpty(keyWord) && canSearchCurrentFragment()) {
            BaseWord baseWord = this.searchHintWord;
            if (baseWord != null) {
                this.searchInput.setText(baseWord.getWord());
                doSearch(this.searchHintWord.getWord());
                SearchLogger.logEvent(getCurrentCourse(), "切换地区");
            } else {
                ToastUtils.showToast("输入不能为空");
            }
        } else {
            doSearch(keyWord);
        }
        hideSearchPanel();
    }

    public void resetSearchHint() {
        this.searchInput.setHint((CharSequence) null);
        hideSearchPanel();
    }

    /**
     * Bounds-checked lookup. It returns null before data loads, before binding, or when the pager
     * index is outside the list, and the loggers receive that null as it is.
     */
    public final LectureCourse getCurrentCourse() {
        int currentItem;
        List<LectureCourse> list = this.courses;
        if (list == null || this.viewPager == null || (currentItem = this.viewPager.getCurrentItem()) < 0 || currentItem >= list.size()) {
            return null;
        }
        return this.courses.get(currentItem);
    }

    /**
     * Saves the hint word first, when there is one, and then the keyword. An empty keyword is
     * stored too, which is how the clear button resets results.
     */
    public void doSearch(String keyWord) {
        if (this.searchHintWord != null) {
            this.lectureViewModel.saveHintWord(this.searchHintWord.getWord());
        }
        this.lectureViewModel.saveSearchWord(keyWord);
        SearchLogger.logEvent(getCurrentCourse(), "开始搜索");
    }

    /**
     * Drops focus, cursor and keyboard before hiding the panel. The statistic below indexes
     * courses directly by the pager position, so this must only run once courses are loaded.
     */
    public void hideSearchPanel() {
        this.searchInput.clearFocus();
        this.searchInput.setCursorVisible(false);
        KeyboardUtils.hideSoftInput(this.searchInput);
        this.hotSearchContainer.setVisibility(View.GONE);
        // The label comes from the course's own getSelectProvince(). The province picker in this
        // class updates the LiveData and the bar, never that course field.
        StatisticsLogger.trackWithId(20010012L, "地区选择", this.courses.get(this.viewPager.getCurrentItem()).getSelectProvince() == null ? "无地区选择" : "有地区选择");
        SearchLogger.logPanelClosed(getCurrentCourse());
    }

    public final void showSearchPanel() {
        // The statistic fires only on a hidden-to-visible change, so repeated touches on the box
        // don't log it again.
        if (this.hotSearchContainer.getVisibility() != View.VISIBLE) {
            StatisticsLogger.trackWithId(20010010L, "地区选择", this.courses.get(this.viewPager.getCurrentItem()).getSelectProvince() == null ? "无地区选择" : "有地区选择");
        }
        this.searchInput.requestFocus();
        this.searchInput.setCursorVisible(true);
        // Puts the cursor after the existing text, so typing appends to it.
        this.searchInput.setSelection(this.searchInput.getText().length());
        KeyboardUtils.showSoftInput(this.searchInput);
        this.hotSearchContainer.setVisibility(View.VISIBLE);
    }

    public final void initViews() {
        MaterialViewUtils.applyMaterialStyle(this, this.courseTabLayout);
        // The listener only tracks the click, but setting it makes the container clickable, so
        // taps on the panel are consumed instead of reaching the pager beneath.
        this.hotSearchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * The zip runs its combiner once, only after all three requests have emitted, and fills fields
     * from their results. setupViews runs from onData once the combiner has finished, and onFinish
     * closes the loading dialog shown here.
     */
    public final void loadInitialData() {
        this.dialogManager.showDialog(this, "");
        final LectureApi api = ApiFactory.getService();
        Observable.zip(api.getSearchHintWords(1), api.getHotWords(), api.getCourses(), (hintRsp, hotRsp, courseRsp) -> {
            // Only the first hint word is kept.
            if (ListUtils.isNotEmpty(hintRsp.getData())) {
                this.searchHintWord = hintRsp.getData().get(0);
            }
            this.hotWords = new String[hotRsp.getData().size()];
            for (int i = 0; i < this.hotWords.length; i++) {
                this.hotWords[i] = hotRsp.getData().get(i).getWord();
            }
            this.courses = LectureCourse.filterDisplayedCourses(courseRsp.getData());
            // The first match wins; for example, prefixes [a, b, b] with initCoursePrefix "b" give
            // position 1.
            for (int i = 0; i < this.courses.size(); i++) {
                if (this.courses.get(i).getPrefix().equals(this.initCoursePrefix)) {
                    this.coursePosition = i;
                    break;
                }
            }
            for (LectureCourse course : this.courses) {
                // Seeds every course's province LiveData. A course with no province gets the
                // NO_PROVINCE sentinel rather than null, and updateProvince treats the two alike.
                this.lectureViewModel.getProvinceData(course.getPrefix()).setValue(course.getSelectProvince() == null ? LectureViewModel.NO_PROVINCE : course.getSelectProvince());
            }
            // The value only signals completion; all results are already in fields.
            return Boolean.TRUE;
        }).subscribe(new ApiObserverNew<Boolean>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                SearchLectureActivity.this.dialogManager.dismissDialog();
            }

            @Override
            public void onData(Boolean bool) {
                SearchLectureActivity.this.setupViews();
            }
        });
    }

    /**
     * Order matters. setupCourseTabs creates pagerAdapter and sets the current page, which the
     * input listeners and showSearchPanel read through the pager position.
     */
    public final void setupViews() {
        setupCourseTabs();
        setupSearchInput();
        setupHotSearch();
        showSearchPanel();
    }

    public final void setupHotSearch() {
        // Hiding the panel first also means the following showSearchPanel sees a real transition
        // and logs its statistic.
        this.hotSearchContainer.setVisibility(View.GONE);
        // Items and the delegate are added only while the layout is empty, so calling this again
        // doesn't duplicate the words.
        if (this.hotSearchFlowLayout.getChildCount() == 0) {
            this.hotSearchFlowLayout.setItems(this.hotWords);
            // A hot word is written into the box, saved as the keyword, closes the panel and is
            // logged as a hot-search pick.
            this.hotSearchFlowLayout.setDelegate(item -> {
                this.searchInput.setText(item);
                doSearch(item);
                hideSearchPanel();
                SearchLogger.logEvent(getCurrentCourse(), "热门搜索");
            });
        }
    }

    public final void setupSearchInput() {
        this.provinceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchLectureActivity.this.showProvincePicker();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        BaseWord baseWord = this.searchHintWord;
        if (baseWord != null) {
            this.searchInput.setHint(baseWord.getWord());
        }
        this.searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the EditText still handle the touch, for focus and cursor
                // placement, after the panel opens.
                SearchLectureActivity.this.showSearchPanel();
                return false;
            }
        });
        this.searchInput.setOnKeyListener(new View.OnKeyListener() {
            // Only the release of Search or Enter submits, since action 1 is ACTION_UP. Every
            // other key event, including the key press, is left unconsumed.
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // 84 = KEYCODE_SEARCH, 66 = KEYCODE_ENTER
                if (1 != keyEvent.getAction() || (84 != keyCode && 66 != keyCode)) {
                    return false;
                }
                // Trimming means spaces-only input counts as empty in submitSearch.
                SearchLectureActivity.this.submitSearch(SearchLectureActivity.this.searchInput.getText().toString().trim());
                return true;
            }
        });
        this.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear button is shown only while the box has text.
                SearchLectureActivity.this.clearSearchInput.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        this.clearSearchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") also hides this button through the text watcher. The empty keyword
                // is then saved immediately, and the panel reopens for a new query.
                SearchLectureActivity.this.searchInput.setText("");
                SearchLectureActivity.this.doSearch("");
                SearchLectureActivity.this.showSearchPanel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.cancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged before finish so the current course is still readable.
                SearchLogger.logEvent(SearchLectureActivity.this.getCurrentCourse(), "取消搜索");
                SearchLectureActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public final void setupCourseTabs() {
        this.selectCourseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchLectureActivity.this.showCoursePicker();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.selectCourseViewMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchLectureActivity.this.showCoursePicker();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The adapter is built over the same list instance, so pages and courses share indexes.
        this.pagerAdapter = new LectureCoursePagerAdapter(getSupportFragmentManager(), this.courses);
        this.viewPager.setAdapter(this.pagerAdapter);
        // The page is set before the listener below is added, so the initial page fires no
        // onPageSelected; that is why the province for it is set explicitly further down.
        this.viewPager.setCurrentItem(this.coursePosition);
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                StatisticsLogger.trackWithId(20010014L);
                SearchLectureActivity searchLectureActivity = SearchLectureActivity.this;
                // Reads the new page's province LiveData, so a province picked earlier on that
                // page reappears.
                searchLectureActivity.updateProvince(searchLectureActivity.lectureViewModel.getProvinceData(SearchLectureActivity.this.courses.get(position).getPrefix()).getValue());
                // If the page has its own keyword, it goes back in the box. Otherwise the box is
                // emptied and the hint restored, but only when a hint exists; with no hint the
                // previous text stays as it was.
                String keyword = SearchLectureActivity.this.getCurrentFragmentKeyword();
                if (!CollectionUtils2.isEmpty(keyword)) {
                    SearchLectureActivity.this.searchInput.setText(keyword);
                } else if (SearchLectureActivity.this.searchHintWord != null) {
                    SearchLectureActivity.this.searchInput.setText((CharSequence) null);
                    SearchLectureActivity.this.searchInput.setHint(SearchLectureActivity.this.searchHintWord.getWord());
                }
                SearchLogger.logCourseEvent(SearchLectureActivity.this.getCurrentCourse(), null, "course切换");
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        this.courseTabLayout.setupWithViewPager(this.viewPager);
        // Uses the course's server value directly. Right after loading it matches the LiveData,
        // which holds NO_PROVINCE where this is null, and updateProvince shows both the same way.
        updateProvince(this.courses.get(this.coursePosition).getSelectProvince());
        SearchLogger.logCourseShown(this.courses.get(this.coursePosition));
    }

    /**
     * instantiateItem returns the fragment already shown for the page, so the keyword comes from
     * the shown page.
     */
    public final String getCurrentFragmentKeyword() {
        int currentItem = this.viewPager.getCurrentItem();
        Object item = this.pagerAdapter.instantiateItem(this.viewPager, currentItem);
        // A page that isn't a SearchLectureFragment yields null, meaning no keyword.
        if (item instanceof SearchLectureFragment) {
            return ((SearchLectureFragment) item).getKeyword();
        }
        return null;
    }

    /**
     * Same page lookup as getCurrentFragmentKeyword. It returns true when the page reports an
     * empty filter, or when the page isn't a SearchLectureFragment, and that lets submitSearch
     * substitute the hint word.
     */
    public final boolean canSearchCurrentFragment() {
        int currentItem = this.viewPager.getCurrentItem();
        Object item = this.pagerAdapter.instantiateItem(this.viewPager, currentItem);
        if (item instanceof SearchLectureFragment) {
            return ((SearchLectureFragment) item).isFilterEmpty();
        }
        return true;
    }

    public final void updateProvince(Location location) {
        // NO_PROVINCE is compared by reference. Either case shows the plain search icon instead of
        // the province bar, which is mutually exclusive with it.
        if (location == null || location == LectureViewModel.NO_PROVINCE) {
            this.provinceContainer.setVisibility(View.GONE);
            this.searchBarSearch.setVisibility(View.VISIBLE);
            return;
        }
        this.provinceContainer.setVisibility(View.VISIBLE);
        this.searchBarSearch.setVisibility(View.GONE);
        this.province.setText(location.getShortName());
    }

    /**
     * Used by both pickers. The dialog's top padding is loc[1] + dpToPx(42); for example, with the
     * bar at y=200 and dpToPx(42) returning 126, the padding is 326 px.
     */
    public <T> BaseDialog createProvinceDialog(List<T> dataList, T outState, ClickLogFunction<T, String> keyExtractor, Consumer<Integer> onSelect) {
        int[] loc = new int[2];
        this.provinceContainer.getLocationOnScreen(loc);
        // The picker opens just below the province bar
        return new LocationPickerDialog<>(this, this, this.dialogManager, null, R.style.Dialog_Transparent, loc[1] + DensityUtils.dpToPx(42.0f), keyExtractor, dataList, outState, onSelect);
    }

    public final void showCoursePicker() {
        final List<LectureCourse> dataList = this.courses;
        // The course shown now is passed as the selected item, the same instance as in the list,
        // so it is highlighted. Choosing only moves the pager, and onPageSelected updates
        // province, box text and logs.
        createProvinceDialog(dataList, dataList.get(this.viewPager.getCurrentItem()), LectureCourse::getShortName, new Consumer<Integer>() {
            @Override
            public void accept(Integer position) {
                SearchLectureActivity.this.viewPager.setCurrentItem(position.intValue());
            }
        }).show();
    }

    /**
     * Fetches the current course's province list each time the picker opens, behind a loading
     * dialog.
     */
    public final void showProvincePicker() {
        this.dialogManager.showDialog(this, "");
        // The course is captured when the picker opens; the callbacks compare against it and write
        // to its LiveData even if the page has changed since.
        final LectureCourse course = this.courses.get(this.viewPager.getCurrentItem());
        this.lectureViewModel.loadProvinces(course.getPrefix()).subscribe(new ApiObserverNew<List<Location>>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                SearchLectureActivity.this.dialogManager.dismissDialog();
            }

            @Override
            public void onData(final List<Location> list) {
                final MutableLiveData<Location> provinceData = SearchLectureActivity.this.lectureViewModel.getProvinceData(course.getPrefix());
                // -1 stands for nothing stored; otherwise this takes the id of whatever location
                // the course's LiveData holds.
                long storedProvinceId = -1;
                if (provinceData.getValue() != null) {
                    storedProvinceId = provinceData.getValue().getId();
                }
                final long selectedId = storedProvinceId;
                // Takes the entry from list itself, so the adapter's identity check can highlight
                // it.
                Location selectedProvince = Observable.fromIterable(list).filter(location -> location.getId() == selectedId).blockingFirst();
                // The icon shows the folded state while the dialog is open, and the dismiss
                // listener restores it.
                SearchLectureActivity.this.provinceExpandIcon.setBackgroundResource(R.drawable.ke_search_province_fold);
                BaseDialog dialog = SearchLectureActivity.this.createProvinceDialog(list, selectedProvince, new ClickLogFunction<Location, String>() {
                    @Override
                    public String apply(Location location) {
                        return location.getShortName();
                    }
                }, new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) {
                        // Only refresh the bar if the user is still on the same course
                        if (SearchLectureActivity.this.courses.get(SearchLectureActivity.this.viewPager.getCurrentItem()) == course) {
                            SearchLectureActivity.this.updateProvince(list.get(position));
                            SearchLogger.logEvent(course, "切换地区");
                        }
                        // Re-picking the stored province logs nothing. Which statistic fires
                        // depends on whether the hot-word panel is open.
                        if (list.get(position.intValue()).getId() != selectedId) {
                            StatisticsLogger.trackWithId(SearchLectureActivity.this.hotSearchContainer.getVisibility() == View.VISIBLE ? 20010011L : 20010013L);
                        }
                        // Stored even when the user has since moved to another course, so that
                        // course shows the pick when its page is selected again.
                        provinceData.setValue(list.get(position));
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        SearchLectureActivity.this.provinceExpandIcon.setBackgroundResource(R.drawable.ke_search_province_expand);
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before loadInitialData, whose combiner writes province data
        // into it.
        this.lectureViewModel = new ViewModelProvider(this).get(LectureViewModel.class);
        initViews();
        loadInitialData();
    }

    /**
     * One SearchLectureFragment per course, each titled with the course's short name; the count
     * reads the shared list live.
     */
    public static class LectureCoursePagerAdapter extends BaseFragmentPagerAdapter {
        public final List<LectureCourse> courses;

        public LectureCoursePagerAdapter(@NonNull FragmentManager fragmentManager, List<LectureCourse> courses) {
            super(fragmentManager, 1);
            this.courses = courses;
        }

        @Override
        public int getCount() {
            return this.courses.size();
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return this.courses.get(position).getShortName();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // Each call builds a new fragment for the course at the same index.
            return SearchLectureFragment.newInstance(this.courses.get(position));
        }
    }
}
