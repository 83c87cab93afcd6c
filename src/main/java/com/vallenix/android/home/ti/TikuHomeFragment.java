/*
 * Runs the practice home screen: a tab strip over a ViewPager whose pages come from favorite-quiz
 * cards, plus an app bar banner and floating adverts tied to the selected card. onActivityCreated
 * wires the tabs and asks TikuHomeHelper to fetch the user, which triggers loadCards; loadCards
 * builds the cards and hands them to showCards, which creates or updates the adapter and selects a
 * page. Selecting a tab, resuming, or a course broadcast goes through refreshCourseData to
 * refreshCard, which switches the card in CardViewModel and forwards the result to the current
 * HomePageFragment. The adapter stays null until the first showCards, so click handlers,
 * pause/resume and broadcasts check it first.
 */
package com.vallenix.android.home.ti;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.home.banner.BannerData;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.home.ti.card.CardViewModel;
import com.vallenix.android.home.ti.menu.HomeMoreMenuFragment;
import com.vallenix.android.ti.R;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BannerHelper;
import unnamed.BroadcastRegistry;
import unnamed.CardPagerAdapter;
import unnamed.CollectionUtils2;
import unnamed.TikuCourseSetManager;
import unnamed.EventBuilder;
import unnamed.EventLogger;
import unnamed.PageIndicatorListener;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SecondFloorBanner;
import unnamed.StatisticsLogger;
import unnamed.VisibilityCallback;
import unnamed.TrackParams;
import unnamed.UserManager;
import unnamed.ViewModelProviders;
import unnamed.ViewStateHelper;
import unnamed.Analytics;

public class TikuHomeFragment extends BaseFragment {

    @BindView(R.id.home_tab_layout)
    public TabLayout tabLayout;
    /**
     * Created by the first showCards call and reused afterwards; null until cards have been
     * delivered.
     */
    public CardPagerAdapter adapter;
    /**
     * Created in onActivityCreated; refreshCard binds each switched card to it and passes it on to
     * the page fragment.
     */
    public SecondFloorBanner appBarController;

    @BindView(R.id.home_view_pager)
    public ViewPager viewPager;

    /**
     * Created in onActivityCreated; pausePage, resumePage and refreshCard call it without a null
     * check, so they rely on onActivityCreated having run first.
     */
    public FloatingAdvertManager floatingAdvert;

    /**
     * Holds the loading, empty and tip states that ViewStateHelper adds and removes.
     */
    @BindView(R.id.home_stick_container)
    public ViewGroup container;

    @BindView(R.id.title)
    public TextView title;

    /**
     * Reached from the add button and from showCards when the card list is empty.
     */
    public final void gotoSubjectSelect() {
        Router.getInstance().open(this, "/subject/select?gotoHome=false");
    }

    /**
     * Passes the current user's quiz id to the helper; the four callbacks map its outcomes (fetch
     * started, cards available, fetch failed, cards built) onto view states.
     */
    public final void loadCards() {
        com.vallenix.android.home.ti.TikuHomeHelper.loadFavoriteCards(
                UserManager.getInstance().getQuizId(),
                () -> {
                    // Runs only when no favorites are cached and a fetch starts, so the loading
                    // state replaces any earlier tip.
                    ViewStateHelper.clearTip(container);
                    ViewStateHelper.showLoading(container);
                },
                () -> {
                    // Only the tip is cleared here; the progress view is removed later by
                    // showCards once the list is known to be non-empty.
                    ViewStateHelper.clearTip(container);
                },
                () -> {
                    ViewStateHelper.removeProgress(container);
                    ViewStateHelper.showEmpty(container, getString(R.string.click_retry_network_request));
                    // The failure arrives asynchronously, so the view may already be gone; the
                    // retry click simply reruns the whole load.
                    if (getView() != null) {
                        View emptyView = getView().findViewById(R.id.container_empty);
                        if (emptyView != null)
                            emptyView.setOnClickListener(view -> {
                                loadCards();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            });
                    }
                },
                (cards, courseId) -> {
                    showCards(cards, courseId);
                    // The callback is a BiFunction returning Void, so null is the only value it
                    // can return.
                    return null;
                });
    }

    /**
     * courseId is the page index chosen by buildCardsAndSelection, not a course id: with cards A,
     * B, C and B matching the stored course set and quiz, it is 1 and page 1 is shown.
     */
    public final void showCards(List<Card> cards, int courseId) {
        // The page listener is added only when the adapter is first created; later deliveries just
        // swap the cards so the listener is not registered twice.
        if (adapter == null) {
            adapter = new CardPagerAdapter(getActivity(), getChildFragmentManager(), cards);
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new PageIndicatorListener(viewPager));
        } else {
            adapter.setCards(cards);
            adapter.notifyDataSetChanged();
        }
        viewPager.setCurrentItem(courseId);
        // With an empty list the progress view stays and the user is sent to subject selection.
        if (CollectionUtils2.isNotEmpty(cards)) {
            ViewStateHelper.removeProgress(container);
        } else {
            gotoSubjectSelect();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loading stays visible until showCards removes it or loadCards replaces it with an empty
        // state.
        ViewStateHelper.showLoading(container);

        AppBarLayout appBarLayout = getView().findViewById(R.id.appbar_layout);
        // The cast requires the host activity to be a BaseActivity.
        appBarController = new SecondFloorBanner((BaseActivity) getFbActivity(), appBarLayout);
        appBarController.initView();
        floatingAdvert = new FloatingAdvertManager(getFbActivity());
        // The tabs are linked before any adapter exists; they fill in when showCards sets the
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing true makes refreshCard log the top tab click once the card has loaded
                // successfully.
                final Card card = ((CardPagerAdapter) viewPager.getAdapter()).getCard(tab.getPosition());
                refreshCourseData(card, true);
                Analytics.getInstance().reportClick(tab.view, "home.practice");
                StatisticsLogger.trackWithId(10010400L);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // loadCards may run at once when a cached user exists, and again after the network reply
        // if the user's quiz changed.
        TikuHomeHelper.fetchUserAndRefresh(this::loadCards);

        EventLogger.logPageView("home_ti_page");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The more and search handlers are each attached to two views, one in the header and one
        // beside the tab strip, so both copies behave the same.
        final View view = inflater.inflate(R.layout.tiku_home_fragment, container, false);
        view.findViewById(R.id.add).setOnClickListener(v -> {
            gotoSubjectSelect();
            StatisticsLogger.trackWithId(10010402L);
            Analytics.getInstance().reportClick(view.findViewById(R.id.add), "practice.add");
            EventBuilder.obtain().sendAndRecycleLocal("fb_add_quiz_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Without an adapter or card only the click is tracked; otherwise the card goes as a
        // Parcelable keyed by the Card class name to HomeMoreMenuFragment.
        View.OnClickListener onMoreClickListener = v -> {
            if (adapter == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int currentPosition = tabLayout.getSelectedTabPosition();
            Card card = adapter.getCard(currentPosition);
            if (card == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable(Card.class.getName(), card);
            getFbActivity().getPresenter().openFragment(HomeMoreMenuFragment.class, bundle);
            if (card == null) {
                StatisticsLogger.trackWithId(10010300L);
            } else {
                StatisticsLogger.trackWithId(10010300L, "目标考试类别", card.genCardTitle());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        view.findViewById(R.id.more).setOnClickListener(onMoreClickListener);
        view.findViewById(R.id.home_tab_layout_more).setOnClickListener(onMoreClickListener);
        // The search event is logged with or without a card title, but the search page opens only
        // when a card exists, carrying its course set prefix and course list.
        View.OnClickListener onSearchClickListener = v -> {
            CardPagerAdapter adapter = this.adapter;
            if (adapter == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int currentPosition = tabLayout.getSelectedTabPosition();
            Card card = adapter.getCard(currentPosition);
            if (card == null) {
                StatisticsLogger.trackWithId(10010200L);
            } else {
                StatisticsLogger.trackWithId(10010200L, "目标考试类别", card.genCardTitle());
            }

            if (card != null) {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath("/ti/search");
                builder.putExtra("tiCourseSet", card.getCourseSetPrefix());
                builder.putExtra("courseWithConfigs", card.courseList);
                Router.getInstance().route(getActivity(), builder.build());
                TrackParams.putParam("course", card.getCourseSetPrefix());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        view.findViewById(R.id.search).setOnClickListener(onSearchClickListener);
        view.findViewById(R.id.home_tab_layout_search).setOnClickListener(onSearchClickListener);
        AppBarLayout appBarLayout = view.findViewById(R.id.appbar_layout);
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            // 偏移变化暂不处理
        });
        return view;
    }

    /**
     * Showing the fragment again resumes only if it is also resumed, so a show while paused waits
     * for onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            pausePage();
        } else if (isResumed()) {
            resumePage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with onHiddenChanged this means resumePage runs only when the fragment is both
        // visible and resumed.
        if (!isHidden()) {
            resumePage();
        }
    }

    /**
     * Compares the shown card's course set prefix with the one held by TikuCourseSetManager and
     * reloads all cards on mismatch; the count check skips stale positions, e.g. 2 cards with
     * current item 2 returns false.
     */
    public final boolean checkCourseChanged() {
        if (adapter == null || viewPager == null || adapter.getCount() <= viewPager.getCurrentItem()) {
            return false;
        }
        Card card = adapter.getCard(viewPager.getCurrentItem());
        if (!TextUtils.equals(card.getCourseSetPrefix(), TikuCourseSetManager.getInstance().getCoursePrefix())) {
            loadCards();
            return true;
        }
        return false;
    }

    /**
     * Does nothing for a null card, a card without a favorite quiz, or a detached fragment; both
     * result callbacks dismiss the loading dialog and return true.
     */
    public final void refreshCard(Card card, int courseId, boolean logClick) {
        if (card == null || card.favoriteQuiz == null || !isAdded()) {
            return;
        }
        CardViewModel cardViewModel = ViewModelProviders.ofFragment(this).get(CardViewModel.class);
        // && binds tighter than ||, so the dialog is skipped when the current course is 0 or when
        // it already equals courseId with info loaded; current 5, courseId 5, infoLoaded false
        // shows it.
        if (card.getCurrentCourse() == 0 || card.getCurrentCourse() == courseId && card.infoLoaded) {
            // noop
        } else {
            getDialogManager().showDialog(getActivity(), getString(R.string.progress_loading));
        }
        // App bar and advert are bound to the card before loading finishes, while the page only
        // gets the card in the success callback.
        appBarController.bindCard(card);
        floatingAdvert.setCard(card);
        cardViewModel.switchCard(card, courseId, loadedCard -> {
            // 执行正常逻辑
            getDialogManager().dismissDialog();
            if (adapter != null) {
                Fragment currentFragment = adapter.getFragment(viewPager.getCurrentItem());
                if (currentFragment instanceof HomePageFragment) {
                    ((HomePageFragment) currentFragment).refreshCard(loadedCard, appBarController, floatingAdvert);
                }
            }
            if (logClick) {
                logTopTabClick();
            }
            return true;
        }, e -> {
            // 加载失败
            getDialogManager().dismissDialog();
            if (adapter != null) {
                Fragment currentFragment = adapter.getFragment(viewPager.getCurrentItem());
                if (currentFragment instanceof HomePageFragment) {
                    ((HomePageFragment) currentFragment).showLoadError(() -> refreshCourseData(card, logClick));
                }
            }
            return true;
        });
    }

    /**
     * Static, so it can be called from the load callback without touching fragment state.
     */
    public static void logTopTabClick() {
        EventBuilder eventBuilder = EventBuilder.obtain();
        eventBuilder.putCourseInfo();
        eventBuilder.sendAndRecycleLocal("fb_toptab_click");
    }

    /**
     * Popups are hidden even before any cards exist; only the current page receives invisible.
     */
    public final void pausePage() {
        floatingAdvert.hidePopups();
        if (adapter == null) {
            return;
        }
        Fragment currentFragment = adapter.getFragment(viewPager.getCurrentItem());
        if (currentFragment != null && currentFragment instanceof VisibilityCallback) {
            ((VisibilityCallback) currentFragment).invisible();
        }
    }

    /**
     * If the course set changed, checkCourseChanged has already started loadCards; otherwise the
     * current card is refreshed without logging a tab click.
     */
    public final void resumePage() {
        floatingAdvert.showPendingPopups();
        if (adapter == null) {
            return;
        }
        Fragment currentFragment = adapter.getFragment(viewPager.getCurrentItem());
        if (currentFragment != null && currentFragment instanceof VisibilityCallback) {
            ((VisibilityCallback) currentFragment).visible();
        }
        if (!checkCourseChanged() && adapter != null) {
            refreshCourseData(adapter.getCard(viewPager.getCurrentItem()), false);
        }
    }

    @Override
    public BroadcastRegistry getBroadcastRegistry() {
        BroadcastRegistry registry = super.getBroadcastRegistry();
        registry.register("favorite.quiz.list.changed", intent -> loadCards());
        // Ignored unless resumed and cards exist; a missing COURSE_ID gives -1, and the card is
        // refreshed on the UI thread only when its current course differs.
        registry.register("course.changed", intent -> {
            if (!isResumed()) {
                return;
            }
            if (adapter == null) {
                return;
            }
            int courseId = intent.getIntExtra("COURSE_ID", -1);
            Card card = adapter.getCard(viewPager.getCurrentItem());
            if (getActivity() == null || card == null) {
                return;
            }
            if (card.getCurrentCourse() != courseId) {
                getActivity().runOnUiThread(() -> refreshCard(card, courseId, false));
            }
        });
        // A home tab click naming any tab other than exercise pauses this page while it is shown.
        registry.register("home.tab.click", intent -> {
            String tabName = intent.getStringExtra("home.tab.name");
            if ("exercise".equals(tabName)) {
                return;
            }
            if (!isHidden()) {
                pausePage();
            }
        });
        return registry;
    }

    public final void setSearchVisible(boolean visible) {
        if (getView() == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the search icons' space in the layout.
        getView().findViewById(R.id.search).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        getView().findViewById(R.id.home_tab_layout_search).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public String getPageName() {
        return "home";
    }

    /**
     * Looks up the stored course id for the favorite's quiz (0 when absent) and course set,
     * refreshes the card, then records the card's course set, quiz and course as tracking
     * parameters of this fragment.
     */
    public void refreshCourseData(final Card card, boolean logClick) {
        if (card == null) {
            return;
        }
        FavoriteQuiz favoriteQuiz = card.favoriteQuiz;
        if (favoriteQuiz == null || favoriteQuiz.getCourseSet() == null) {
            return;
        }

        CourseManager course = CourseManager.getInstance();
        int courseId = course.readCourseIdForSet(favoriteQuiz.getQuiz() == null ? 0 : favoriteQuiz.getQuiz().getId(),
                favoriteQuiz.getCourseSet().getId());
        refreshCard(card, courseId, logClick);

        TrackParams.putFragmentParam(this, "courseSet", card.getCourseSetPrefix());
        TrackParams.putFragmentParam(this, "quiz_id", card.getQuizId());
        TrackParams.putFragmentParam(this, "course", card.getCurrentCoursePrefix());

        // Multi-course sets log an extra event.
        if (favoriteQuiz.getCourseSet() != null &&
                favoriteQuiz.getCourseSet().isMultiCourse()) {
            StatisticsLogger.trackWithId(10012500L);
        }
    }

    /**
     * Acts only when the card is the one currently displayed, so banner data arriving for another
     * page is ignored.
     */
    public void bindBanner(Card card) {
        CardPagerAdapter adapter = (CardPagerAdapter) viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        if (card == adapter.getCard(viewPager.getCurrentItem())) {
            BannerData bannerData = card.banner;
            // Without a banner string the title, salesman advert and search visibility are all
            // left unchanged.
            if (bannerData == null || bannerData.getBannerString() == null) {
                return;
            }

            title.setText(BannerHelper.getBannerText(card.banner));
            title.setOnClickListener(view -> {
                BannerHelper.openBanner(this, card.banner);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            floatingAdvert.loadSaleMan(card);
            setSearchVisible(card.menuInfo != null && card.menuInfo.searchable());
        }
    }
}
