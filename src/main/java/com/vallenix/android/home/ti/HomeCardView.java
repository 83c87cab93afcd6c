/*
 * Builds one home-screen card from an inflated layout and fills it from a Card: a course selector,
 * a paged menu with a dot indicator, a rotating large banner, a horizontal strip that mixes small
 * banners with recommended lectures, and key points handed to an optional listener. bind stores
 * the card in a field before the other binders run, because click handlers, statistics and openUrl
 * read that field later. Taps on both banner kinds end in openUrl, which resolves the item's URL,
 * may fire a background log request and hands the URL to the Router. Statistics and analytics
 * events are sent on display, on carousel selection and on click. The strip adapter and its
 * spacing decoration are created once and reused on later binds.
 */
package com.vallenix.android.home.ti;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.advert.RecLecture;
import com.vallenix.android.business.advert.RecLectureWrapper;
import com.vallenix.android.business.tiku.common.model.Course;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.home.banner.BannerData;
import com.vallenix.android.home.banner.BannerData.Banner;
import com.vallenix.android.home.ti.banner.DotsIndicator;
import com.vallenix.android.home.ti.banner.ImageCycleView;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.home.ti.menu.FlagItem;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ti.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.Analytics;
import unnamed.BlockingApiClient;
import unnamed.BannerUtils;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.MenuClickListener;
import unnamed.EventBuilder;
import unnamed.ViewExposureTracker;
import unnamed.HomeMenuPagerAdapter;
import com.bumptech.glide.Glide;
import unnamed.KeypointView;
import unnamed.MainThreadScheduler;
import unnamed.MiniBannerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.ViewStateHelper;
import unnamed.VipMemberManager;

public class HomeCardView {
    public View rootView;
    public Fragment fragment;
    public KeypointView keyPointsListener;
    /**
     * Null until the first bind; openUrl, the banner listeners, the strip click handler and
     * setCourseCollapse all read it, so those paths assume bind ran first.
     */
    public Card card;
    public final MenuClickListener courseListener;
    public ImageCycleView banner;
    public RecyclerView recyclerView;
    /**
     * Created and added only once, so repeated bindRecLectures calls do not stack extra spacing on
     * the strip.
     */
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Kept across binds, so a rebind only swaps the items and leaves the listener and layout
     * manager set up on first creation in place.
     */
    public MiniBannerAdapter adapter;

    public HomeCardView(@NonNull Fragment fragment, @Nullable KeypointView keyPointsListener, MenuClickListener courseListener) {
        this.fragment = fragment;
        this.keyPointsListener = keyPointsListener;
        this.courseListener = courseListener;
        // Inflated with a null parent, so the root view is not attached here and the caller must
        // add getRootView() to its own container.
        rootView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.home_card_view, null);
        banner = rootView.findViewById(R.id.home_banner);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Gives the ordinal used to order the mini strip; any type other than Banner or RecLecture
     * scores 0 and so sorts after items with positive ordinals.
     */
    public final int getSortOrder(BaseData data) {
        if (data instanceof Banner) {
            return ((Banner)data).getOrdinal();
        } else if (data instanceof RecLecture) {
            return ((RecLecture) data).getOrdinal();
        }
        return 0;
    }

    /**
     * Returns whether the tap counts as handled; an item with an empty URL returns true without
     * routing, so nothing is opened for it.
     */
    public final boolean openUrl(BaseData data, boolean isMini) {
        String url = "";
        if (data instanceof Banner) {
            url = ((Banner) data).getUrl();
        } else if (data instanceof RecLecture) {
            RecLecture recLecture = (RecLecture) data;
            url = recLecture.getUrl();
            // The log request runs on the io scheduler; its result is dropped because subscribe is
            // given no observer, and it starts before routing rather than after it.
            if(!StringUtils.isEmpty(recLecture.getLogUrl())) {
                // report the lecture's log url in the background
                BlockingApiClient.create(() -> {
                    return BlockingApiClient.request(((RecLecture) data).getLogUrl(), null, Void.class, false);
                })
                        .subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler()).subscribe();
            }
        }
        if (StringUtils.isEmpty(url)) {
            return true;
        }
        if (url.contains("/miniJam/latest")) {
            StatisticsLogger.trackWithId(10012601L);
        }
        boolean handle = false;
        if (card != null && TextUtils.equals("shenlun", card.getCourseSetPrefix()) &&
                TextUtils.equals(url, "tk://jams/latest")) {
            handle = Router.getInstance().open(fragment, "/shenlun/jam/list");
        }
        if (!handle) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.uriString(url);
            if (!url.contains("fb_source")) {
                builder.addParam("fb_source", isMini ? "smallbanner" : "bigbanner");
            }
            handle = Router.getInstance().route(fragment, builder.build());
        }
        return handle;
    }

    /**
     * Takes the large-banner list out of BannerData, hides the carousel when it is empty, and
     * otherwise logs display events and hands the image URLs to the carousel together with a
     * listener that captures this banner list.
     */
    public final void setBanners(@Nullable BannerData bannerData) {
        List<Banner> banners = BannerUtils.getTiIndexBannerList(bannerData);
        if (CollectionUtils.isEmpty(banners)) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            // Runs on every setBanners call, so a rebind logs the display again, once for each
            // matching banner.
            for (Banner b : banners) {
                //统计小jam的ITEM展示
                if (StringUtils.contains(b.getUrl(), "/miniJam/latest")) {
                    StatisticsLogger.trackWithId(10012600L);
                }
            }

            // One tracker per call, shared by every selection callback of this listener.
            ViewExposureTracker tracker = ViewExposureTracker.forView(banner);
            ImageCycleView.OnImageCycleListener listener = new ImageCycleView.OnImageCycleListener() {
                @Override
                public void onItemSelected(int pos) {
                    // Selection is only logged while the carousel is on screen, the index is in
                    // range and the fragment is resumed, so a carousel that cycles in the
                    // background sends nothing; the local banner shadows the field, which is why
                    // the view is reached through HomeCardView.this.
                    if (banner.isShown() && pos < banners.size() && fragment != null && fragment.isResumed()) {
                        Banner banner = banners.get(pos);
                        StatisticsLogger.trackWithId(10010500L,
                                "bannerId", banner.getId(),
                                "目标考试类别", card.genCardTitle());

                        // A zero delay hands the exposure to the tracker right away, with the
                        // parameters built for this position.
                        tracker.trackExposureDelayed(HomeCardView.this.banner,
                                (v) -> buildBannerParams(pos, banner).sendAndRecycleLocal("fb_banner_exposure"),
                                0L);
                    }
                }

                @Override
                public void onItemClick(int pos, View view) {
                    // Guards against a click index past the end of the captured list before any
                    // lookup.
                    if (CollectionUtils2.isNotEmpty(banners) && pos < banners.size()) {
                        //handleClick
                        handleBannerClick(HomeCardView.this, banners.get(pos), false);
                        StatisticsLogger.trackWithId(10010501L,
                                "bannerId", banners.get(pos).getId(),
                                "目标考试类别", card.genCardTitle());

                        Analytics.setViewParams(view, "url", banners.get(pos).getUrl());
                        Map<String, Object> properties = new HashMap<>();
                        properties.put("banner_id", banners.get(pos).getId());
                        Analytics.getInstance().sendClickEvent(view, "banner", properties);

                        // 统计首页大banner中心
                        String url = banners.get(pos).getUrl();
                        // Member-centre URLs start two chained async lookups, member state and
                        // then member name; the event fires only after both deliver data, so a
                        // failure at either step means no event.
                        if (!TextUtils.isEmpty(url) && url.contains("/member/center")) {
                            VipMemberManager.getInstance().fetchMemberState(card.getCurrentCoursePrefix())
                                    .subscribe(new ApiObserverNew<UserMemberState>() {
                                        @Override
                                        public void onData(UserMemberState userMemberState) {
                                            VipMemberManager.getInstance().getMemberNameByPrefix(card.getCurrentCoursePrefix())
                                                    .subscribe(new ApiObserver<String>() {
                                                        @Override
                                                        public void onData(String memberName) {
                                                            StatisticsLogger.trackWithId(10012702L,
                                                                    "user_type", VipMemberManager.getInstance().getMemberStatusText(userMemberState),
                                                                    "member_type", memberName);

                                                        }
                                                    });
                                        }
                                    });
                        }

                        // Sent for every in-range click whatever openUrl returned.
                        buildBannerParams(pos, banners.get(pos)).sendAndRecycleLocal("fb_banner_click");
                    }
                }

                @Override
                public void loadImage(String path, ImageView view) {
                    // Skips the image load once the fragment has no activity or the activity is
                    // finishing.
                    if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                        Glide.with(view).load(path).into(view);
                    }
                }

                @NonNull
                public final EventBuilder buildBannerParams(int pos, Banner banner) {
                    EventBuilder builder = EventBuilder.obtain();
                    builder.putString("current_page", "题库首页");
                    builder.putString("banner_belong_area", "大banner");
                    builder.putString("banner_source", "人工配置");
                    builder.putString("banner_name", banner.getContent());
                    builder.putString("banner_id", String.valueOf(banner.getId()));
                    builder.putString("jump_url", banner.getUrl());
                    builder.putCourseInfo();
                    return builder;
                }
            };
            // One URL per banner in the same order, so a carousel position indexes both this list
            // and banners.
            List<String> imageUrls = new LinkedList<>();
            for (Banner b : banners) {
                imageUrls.add(b.getImageUrl());
            }
            if (CollectionUtils.isEmpty(imageUrls)) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setImageResources(imageUrls, listener);
            }
        }
    }

    /**
     * Order matters: the card is stored first because later handlers read the field; card.banner
     * feeds both the large carousel and the mini strip, each taking its own list from it.
     */
    public void bind(Card card) {
        this.card = card;
        bindCourseSelector(rootView, card, courseListener);
        bindMenu(rootView, card, courseListener, null);
        setBanners(card.banner);
        bindRecLectures(card.banner, card.recMiniBanner);
        notifyKeyPoints(card);
    }

    /**
     * Hidden when there is no favourite quiz, when its course set is not multi-course, or when no
     * current course name is found; the title text is set in every case, even to null while
     * hidden.
     */
    public final void bindCourseSelector(View rootView, Card card, MenuClickListener listener) {
        ViewGroup course = rootView.findViewById(R.id.home_card_course);
        ImageView courseSelect = rootView.findViewById(R.id.home_card_course_select);
        String courseName = getCurrentCourseName(card);
        FavoriteQuiz quiz = card.favoriteQuiz;
        if (quiz == null || !quiz.getCourseSet().isMultiCourse() || TextUtils.isEmpty(courseName)) {
            course.setVisibility(View.GONE);
        } else {
            course.setVisibility(View.VISIBLE);
            course.setOnClickListener(v -> {
                // Until the card's info has loaded, a tap is only recorded for auto-tracking and
                // the collapse state is left as it is.
                if (!card.infoLoaded) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (listener != null) {
                    listener.onCourseSelect(card, course);
                }
                // The listener is told before the flag flips, so it sees the state from before the
                // tap.
                card.courseCollapse = !card.courseCollapse;

                courseSelect.setImageResource(card.courseCollapse ? R.drawable.home_course_open : R.drawable.home_course_close);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Sets the arrow from the stored flag on each bind, which is what lets
            // setCourseCollapse redraw it.
            courseSelect.setImageResource(card.courseCollapse ? R.drawable.home_course_open : R.drawable.home_course_close);
            courseSelect.setVisibility(View.VISIBLE);
        }
        TextView title = rootView.findViewById(R.id.home_card_course_title);
        title.setText(courseName);
    }

    /**
     * Does nothing without a listener; otherwise passes the key points mapped to the current
     * course prefix, with the card and this view.
     */
    public final void notifyKeyPoints(Card card) {
        if (keyPointsListener == null) {
            return;
        }
        String coursePrefix = card.getCurrentCoursePrefix();
        keyPointsListener.bindKeypoints(card.coursePrefixToKeyPoints.get(coursePrefix), card, this);
    }

    /**
     * Hides the pager and the dots when the card has no menu info or no cover entries; otherwise
     * it refreshes an existing HomeMenuPagerAdapter in place, or creates one and attaches it to
     * the pager.
     */
    public final void bindMenu(View rootView, Card card, MenuClickListener listener, List<FlagItem> flagItems) {
        ViewPager viewPager = rootView.findViewById(R.id.home_card_menu_view_pager);
        DotsIndicator indicator = rootView.findViewById(R.id.home_card_menu_indicator);
        if (card.menuInfo == null || CollectionUtils2.isEmpty(card.menuInfo.cover)) {
            viewPager.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            PagerAdapter adapter = viewPager.getAdapter();
            HomeMenuPagerAdapter homeMenuAdapter;
            if (adapter instanceof HomeMenuPagerAdapter) {
                homeMenuAdapter = (HomeMenuPagerAdapter) adapter;
                homeMenuAdapter.setData(card, listener, flagItems);
            } else {
                homeMenuAdapter = new HomeMenuPagerAdapter();
                adapter = homeMenuAdapter;
                homeMenuAdapter.setData(card, listener, flagItems);
                homeMenuAdapter.attachTo(viewPager);
            }
            // A menu that fills one page or none shows no dots; with two pages or more the
            // indicator is bound to the pager.
            if (adapter.getCount() <= 1) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
                indicator.setViewPager(viewPager);
            }
        }
    }

    /**
     * Same as the menu step of bind, but with flag items; bind itself passes null for them.
     */
    public void refreshMenu(Card card, List<FlagItem> flagItems) {
        bindMenu(rootView, card, courseListener, flagItems);
    }

    /**
     * Merges the small banners from BannerData with the recommended lectures into one list ordered
     * by ordinal; with a banner of ordinal 3 and a lecture of ordinal 5, the lecture comes first.
     */
    public final void bindRecLectures(@Nullable BannerData bDatas, @Nullable RecLectureWrapper datas) {
        List<Banner> banners = BannerUtils.getTiIndexMiniBannerList(bDatas);
        boolean noBanners = CollectionUtils.isEmpty(banners);
        boolean noItems = datas == null || CollectionUtils.isEmpty(datas.getItems());
        if (noBanners && noItems) {
            recyclerView.setVisibility(View.GONE);
            return;
        }

        List<BaseData> alldata = new ArrayList<>();
        if (!noBanners) {
            for (Banner b : banners) {
                alldata.add(b);
                //统计小jam的ITEM展示
                if (StringUtils.contains(b.getUrl(), "/miniJam/latest")) {
                    StatisticsLogger.trackWithId(10012600L);
                    // An extra id for "shenlun" cards, logged on top of the general mini-jam one.
                    if (card != null && TextUtils.equals("shenlun", card.getCourseSetPrefix())) {
                        StatisticsLogger.trackWithId(10021200L);
                    }
                }
            }
        }
        if (!noItems) {
            alldata.addAll(datas.getItems());
        }
        // higher ordinal first
        Collections.sort(alldata, (o1, o2) -> getSortOrder(o2) - getSortOrder(o1));
        if (CollectionUtils.isEmpty(alldata)) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // Prefers an adapter already set on the RecyclerView; when one exists only its items are
        // swapped, and the setup in the else branch runs just once.
        if (recyclerView.getAdapter() instanceof MiniBannerAdapter) {
            adapter = (MiniBannerAdapter) recyclerView.getAdapter();
        }
        if (adapter != null) {
            adapter.setItems(alldata);
        } else {
            adapter = new MiniBannerAdapter();
            // A strip tap routes with the small-banner tag, then chains the same two member
            // lookups as the large carousel before logging its own event id.
            adapter.setOnItemClickListener(data -> {
                openUrl(data, true);
                // 统计vip用户
                VipMemberManager.getInstance().fetchMemberState(card.getCurrentCoursePrefix())
                        .subscribe(new ApiObserverNew<UserMemberState>() {
                            @Override
                            public void onData(UserMemberState userMemberState) {
                                VipMemberManager.getInstance().getMemberNameByPrefix(card.getCurrentCoursePrefix())
                                        .subscribe(new ApiObserver<String>() {
                                            @Override
                                            public void onData(String memberName) {
                                                StatisticsLogger.trackWithId(10012701L,
                                                        "user_type", VipMemberManager.getInstance().getMemberStatusText(userMemberState),
                                                        "member_type", memberName);

                                            }
                                        });
                            }
                        });

            });

            LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            if (itemDecoration == null) {
                itemDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int position = parent.getChildAdapterPosition(view);
                        // The first item sits flush at the left edge and every later item is
                        // offset 10 dp from the one before it.
                        if (position == 0) {
                            outRect.left = 0;
                        } else {
                            outRect.left = ViewStateHelper.toDp(10);
                        }
                    }
                };
                recyclerView.addItemDecoration(itemDecoration);
            }
            recyclerView.setAdapter(adapter);
            // Keeps the horizontal strip from taking part in the parent's nested scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            adapter.setItems(alldata);
            adapter.attachToRecyclerView(recyclerView);
        }
    }

    public static Fragment getFragment(HomeCardView cardView) {
        return cardView.fragment;
    }

    /**
     * Static entry point used by the large carousel's click handler, which passes isMini false.
     */
    public static boolean handleBannerClick(HomeCardView cardView, BaseData data, boolean isMini) {
        return cardView.openUrl(data, isMini);
    }

    public static Card getCard(HomeCardView cardView) {
        return cardView.card;
    }

    public static ImageCycleView getBanner(HomeCardView cardView) {
        return cardView.banner;
    }

    /**
     * Linear search for the course whose id equals the card's current course; returns null when
     * the list is empty or nothing matches, which hides the selector.
     */
    public static String getCurrentCourseName(Card card) {
        if (CollectionUtils2.isEmpty(card.courseList)) {
            return null;
        }
        for (Course course : card.courseList) {
            if (course.getId() == card.getCurrentCourse()) {
                return course.getName();
            }
        }
        return null;
    }

    /**
     * No-op before the first bind; otherwise it stores the flag and rebinds the selector so the
     * arrow icon and click listener are refreshed.
     */
    public void setCourseCollapse(boolean courseCollapse) {
        if (card == null) {
            return;
        }
        this.card.courseCollapse = courseCollapse;
        bindCourseSelector(rootView, card, courseListener);
    }

}
