package com.vallenix.android.module.vip.ebook.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.ebook.list.data.CategoryItemBean;
import com.vallenix.android.module.vip.utils.VipEventUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiServiceProvider;
import unnamed.CollectionUtils2;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.VipMemberManager;

/**
 * Lists e-books as category tabs, each holding sub-category tabs. The optional memberTypes
 * parameter picks the first tab and is passed down to the child pages.
 */
@Route("/member/ebook/list")
public class EBookActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.prefixTab)
    public TabLayout prefixTab;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.emptyView)
    public View emptyView;
    @RequestParam
    public int memberTypes[];

    public CategoryPagerAdapter categoryAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.vip_ebook_activity;
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setColor(getWindow(), 0);
    }

    /**
     * Retry after a failed load: hides the error view and requests the categories again.
     */
    @OnClick
    public void clickEmptyView() {
        emptyView.setVisibility(View.GONE);
        loadCategories();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setActionListener(new TitleBar.ActionListener() {
            @Override
            public void onAction() {
                Router.getInstance().open(EBookActivity.this, "/member/ebook/mybag");
            }
        });
        loadCategories();
        // Logs whether the user holds any membership. This only reports it and does not affect the
        // page.
        VipMemberManager.getInstance().hasAnyMember().subscribe(new ApiObserverNew<Boolean>(EBookActivity.this) {
            @Override
            public void onData(Boolean data) {
                StatisticsLogger.trackWithId(40011600L, "member", data);
            }
        });

        trackMemberTypes(memberTypes);
    }

    /**
     * Only the first member type is tracked. A null or empty array sends no event.
     */
    public static void trackMemberTypes(int[] memberTypes) {
        if (CollectionUtils2.isEmptyArray(memberTypes)) {
            return;
        }
        VipEventUtils.withMemberState(memberTypes[0], state -> VipEventUtils.createVipRightsEvent("电子书", state).setPage("fb_vip_ebook_list"));
    }

    /**
     * Shows the loading dialog before the request. Both success and error dismiss it. An empty
     * category list keeps the old pager and does not show the error view.
     */
    public final void loadCategories() {
        getDialogManager().showLoadingDialog(EBookActivity.this, getString(R.string.loading));
        ApiServiceProvider.getApi().getEbookCategories()
                .subscribe(new ApiObserver<BaseRsp<List<CategoryItemBean>>>(EBookActivity.this) {
                    @Override
                    public void onData(BaseRsp<List<CategoryItemBean>> rsp) {
                        getDialogManager().dismissLoadingDialog();
                        if (CollectionUtils2.isEmpty(rsp.getData())) {
                            return;
                        }
                        List<CategoryItemBean> categories = rsp.getData();
                        updateTabMode(categories);
                        // The initial tab is the first category whose jump member types include
                        // any requested type, or 0 when nothing matches.
                        int tabIndex = findInitialTabIndex(memberTypes, categories);
                        int memberType = 0;
                        if (null != memberTypes && memberTypes.length > 0) {
                            memberType = memberTypes[0];
                        }
                        categoryAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), categories, memberType);
                        viewPager.setAdapter(categoryAdapter);
                        // Keeps every category page alive, so switching tabs never rebuilds one.
                        viewPager.setOffscreenPageLimit(categories.size());
                        viewPager.setCurrentItem(tabIndex);
                        prefixTab.setupWithViewPager(viewPager);
                    }

                    // Categories are searched in order and, within each, requested types in order.
                    // So the earliest matching category wins, not the best-matching type. Null or
                    // empty input gives 0.
                    public final int findInitialTabIndex(int []requiredMemberTypes, List<CategoryItemBean> categories) {
                        if (CollectionUtils2.isEmptyArray(requiredMemberTypes) || CollectionUtils2.isEmpty(categories)) {
                            return 0;
                        }
                        for (int i = 0; i < categories.size(); i++) {
                            List<Integer> jumpMemberTypes = categories.get(i).getJumpMemberTypes();
                            if (CollectionUtils2.isEmpty(jumpMemberTypes)) {
                                continue;
                            }
                            for (int memberType : requiredMemberTypes) {
                                if (jumpMemberTypes.contains(memberType)) {
                                    return i;
                                }
                            }
                        }
                        return 0;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getDialogManager().dismissLoadingDialog();
                        emptyView.setVisibility(View.VISIBLE);
                    }
                });
    }

    // Few tabs with short titles fill the width (mode 1); otherwise they scroll (mode 0)
    public final void updateTabMode(List<CategoryItemBean> categories) {
        final int maxTabNum = 3;
        final int maxTextLength = 10;
        int textLength = 0;
        // Titles are summed only when there are at most 3 tabs. For example "ABC", "DEFG" and "HI"
        // give 9 of 10 and fill the width, while 4 tabs always scroll.
        for (int i = 0;categories.size() <= maxTabNum && i < categories.size();i++) {
            textLength += categories.get(i).getTitle().length();
        }
        if (categories.size() <= maxTabNum && textLength <= maxTextLength) {
            prefixTab.setTabMode(1);
        } else {
            prefixTab.setTabMode(0);
        }
    }

    public static final class CategoryPagerAdapter extends FragmentPagerAdapter {

        public final List<CategoryItemBean> categories;
        public final int memberType;

        public CategoryPagerAdapter(FragmentManager fm, List<CategoryItemBean> categories, int memberType) {
            super(fm);
            this.categories = categories;
            this.memberType = memberType;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            CategoryItemBean category = categories.get(position);
            return EBookFragment.newInstance(category.getTitle(), category, memberType);
        }
    }

    /**
     * Holds the sub-category tabs of one category. It reads its arguments in onAttach, which runs
     * before onActivityCreated uses them.
     */
    public static final class EBookFragment extends FbFragment {
        @BindView(R.id.prefixTab)
        public TabLayout prefixTab;
        @BindView(R.id.viewPager)
        public ViewPager viewPager;

        public CatsPagerAdapter catsPagerAdapter;
        public int memberType = 0;
        public List<CategoryItemBean.CatsBean> cats = new ArrayList<>();

        public static EBookFragment newInstance(String name, CategoryItemBean category, int memberType) {
            EBookFragment fragment = new EBookFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("categoryItem", category);
            bundle.putString("name", name);
            bundle.putInt("memberType", memberType);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.vip_ebook_fragment, container, false);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            catsPagerAdapter = new CatsPagerAdapter(getChildFragmentManager(), cats, memberType);
            viewPager.setAdapter(catsPagerAdapter);
            viewPager.setOffscreenPageLimit(cats.size());
            prefixTab.setupWithViewPager(viewPager);
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            Bundle bundle = getArguments();
            if (bundle != null) {
                // The name is read but not used.
                bundle.getString("name");
                memberType = bundle.getInt("memberType");
                CategoryItemBean category = (CategoryItemBean) bundle.getSerializable("categoryItem");
                // A null cats list leaves the empty default list, so the inner pager shows no
                // pages.
                List<CategoryItemBean.CatsBean> categoryCats = category.getCats();
                if (categoryCats != null) {
                    cats = categoryCats;
                }
            }
        }
    }

    public static final class CatsPagerAdapter extends FragmentPagerAdapter {

        public final List<CategoryItemBean.CatsBean> cats;
        public final int memberType;

        public CatsPagerAdapter(FragmentManager fm, List<CategoryItemBean.CatsBean> cats, int memberType) {
            super(fm);
            this.cats = cats;
            this.memberType = memberType;
        }

        @Override
        public int getCount() {
            return cats.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return cats.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            CategoryItemBean.CatsBean category = cats.get(position);
            return EBookListFragment.newInstance(category.getTitle(), category.getId(), category.getMemberType(), memberType);
        }
    }
}
