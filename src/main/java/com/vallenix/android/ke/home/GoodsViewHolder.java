/*
 * Binds one goods record into a course-list card and keeps the card current while it is shown.
 * bindGoodsWithRank is the entry point. It sets up click and exposure analytics, then takes one of
 * two paths. One shows a guide carousel whose slides come from the shared guideCache or from
 * SaleGuideService. The other shows the plain content block with price, teacher avatars, highlight
 * tags and an audition button chosen by content type. The guide request's Disposable, the page
 * callback and the SaleCountdown are kept in fields, so rebinding the recycled holder replaces the
 * earlier ones; isOnSale decides whether the countdown runs.
 */
package com.vallenix.android.ke.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.business.ke.data.Highlight;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.business.salecenter.data.SaleGuide;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.Goods;
import com.vallenix.android.ke.data.GuideContentSummary;
import com.vallenix.android.ke.data.LectureSPUSummary;
import com.vallenix.android.ke.data.LectureSet;
import com.vallenix.android.ke.databinding.KeGoodsItemBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ViewPagerHelper;
import unnamed.SaleCountdown;
import unnamed.ActivityUtils;
import unnamed.GoodsViewModel;
import unnamed.UrlEncoder;
import unnamed.SaleGuideAdapter;
import io.reactivex.disposables.Disposable;
import unnamed.GoodsTracker;
import unnamed.StatisticsLogger;
import unnamed.SaleGuideService;
import unnamed.SalePriceSpans;
import unnamed.ViewContextUtils;
import com.bumptech.glide.Glide;
import unnamed.Analytics;
import unnamed.RouteLauncher;
import unnamed.ResultFunction;
import com.bumptech.glide.request.RequestOptions;
import unnamed.CollectionUtils2;
import unnamed.ViewExposureTracker;

public class GoodsViewHolder extends RecyclerView.ViewHolder {
    public KeGoodsItemBinding binding;
    public SaleGuideAdapter guideAdapter;

    /**
     * The three avatar slots from the layout, in order; bindTeachers fills them by index, so at
     * most three teachers are shown on a card.
     */
    public ImageView[] avatarViews;
    /**
     * Kept so bindGuideSlides can unregister the previous callback before registering a new one;
     * without that, each rebind would add another listener to the same ViewPager2.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    public ViewPagerHelper snapHelper = new ViewPagerHelper();
    /**
     * Subscription of the pending guide request; disposing it on rebind stops a late reply for
     * earlier goods from filling this recycled card.
     */
    public Disposable disposable;
    public final String fromPage;
    // 外部集中缓存，减少请求
    public Map<Integer, List<SaleGuide>> guideCache;
    /**
     * True only while the user drags by hand; fake drags and the idle state clear it, and the
     * value is passed to slide tracking.
     */
    public boolean dragging;

    /**
     * Non-null only while a countdown runs; startCountdown and cancelCountdown keep at most one
     * alive per holder.
     */
    public SaleCountdown countdown;

    public GoodsViewHolder(ViewGroup parent, String fromPage) {
        this(parent, fromPage, null);
    }

    public GoodsViewHolder(ViewGroup parent, String fromPage, Map<Integer, List<SaleGuide>> guideCache) {
        // Inflated with attachToParent false because RecyclerView attaches item views itself; the
        // binding is then taken again from itemView.
        super(KeGoodsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
        binding = KeGoodsItemBinding.bind(itemView);
        this.fromPage = fromPage;
        this.guideCache = guideCache;
        avatarViews = new ImageView[]{binding.avatar1, binding.avatar2, binding.avatar3};
    }

    public void bindGoods(Goods goods, ResultFunction<Goods, Boolean> resultFunction) {
        // Rank -1 is what click analytics record when the caller has no list position.
        bindGoodsWithRank(goods, resultFunction, -1);
    }

    public void bindGoodsWithRank(Goods goods, ResultFunction<Goods, Boolean> resultFunction, int rank) {
        GoodsViewModel viewModel = toViewModel(goods);
        // 打点
        itemView.setOnClickListener(v -> {
            // The caller's callback runs before any analytics are sent for the click.
            resultFunction.apply(goods);

            Map<String, Object> clickMap = new HashMap<>();
            clickMap.put("lecture_id", goods.getId());
            clickMap.put("rank", rank);
            clickMap.put("type", goods.getContentType());
            Analytics.getInstance().sendClickEvent(itemView, "lecture-card", clickMap);
            trackGuideClick(60010087L, goods);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Analytics.setViewName(itemView, "lecture-card");
        Analytics.setViewParams(itemView, "id", goods.getId());
        Analytics.setViewParams(itemView, "type", goods.getContentType());

        Map<String, Object> args = new HashMap<>();
        // Only type 13 cards add guide_type to the exposure arguments, "guidecenter" when the
        // goods is guide-targeted and "normal" otherwise.
        if (goods.getContentType() == 13) {
            args.put("guide_type", SalePriceSpans.isGuideTargeted(goods) ? "guidecenter" : "normal");
        }

        // Exposure is reported through the tracker with a 300 ms delay rather than at bind time.
        ViewExposureTracker.forView(itemView).trackExposureDelayed(itemView, v2 -> {
            GoodsTracker.trackExposure(itemView.getContext(), fromPage, goods, "fb_courselist_exposure", args);
        }, 300);
        // Impression event 60010086 here and click event 60010087 above; trackGuideClick sends
        // either only for type 13 cards with a matching jump path.
        trackGuideClick(60010086L, goods);

        GuideContentSummary guideContentSummary = goods.getGuideContentSummary();

        // Cancels any guide request still running from the previous bind before this card decides
        // which layout to use.
        if (disposable != null) {
            disposable.dispose();
        }

        // The carousel needs a targeted goods and a positive target id; any other goods falls back
        // to the plain content block.
        if (SalePriceSpans.isGuideTargeted(goods) && goods.getGuideContentSummary().getTargetId() > 0) {
            // 导学卡
            binding.guidesGroup.setVisibility(View.VISIBLE);
            binding.contentContainer.setVisibility(View.GONE);
            bindMetaTexts(viewModel);
            // A fresh adapter per bind, so slides from earlier goods never remain in the pager.
            guideAdapter = new SaleGuideAdapter();
            binding.guidesViewpager.setAdapter(guideAdapter);
            binding.guidesDotsIndicator.setStyle(Color.parseColor("#7FFF6D25"), Color.parseColor("#FF6D25"));
            binding.guidesDotsIndicator.bindViewPager(binding.guidesViewpager);
            snapHelper.attach(binding.guidesViewpager);

            final int targetId = guideContentSummary.getTargetId();
            // A cache hit binds synchronously with no request.
            List<SaleGuide> saleGuides = guideCache != null ? guideCache.get(targetId) : null;
            if (saleGuides != null) {
                bindGuideSlides(fromPage, goods, saleGuides);
            } else {
                if (disposable != null) {
                    disposable.dispose();
                }
                // Fetches the slides for targetId; the reply is cached before binding so later
                // cards with the same target reuse it.
                SaleGuideService.getInstance().listSaleGuides(targetId, 100, 0).subscribe(new BaseObserver<BaseRsp<List<SaleGuide>>>() {
                    @Override
                    public void onData(@NonNull BaseRsp<List<SaleGuide>> data) {
                        if (guideCache != null) {
                            guideCache.put(targetId, data.getData());
                        }
                        bindGuideSlides(fromPage, goods, data.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the Disposable lets the next bind cancel this request.
                        disposable = d;
                    }
                });
            }
        } else {
            binding.guidesGroup.setVisibility(View.GONE);
            binding.contentContainer.setVisibility(View.VISIBLE);
            bindContent(viewModel);
            // Restarted on every bind in this branch; startCountdown cancels the old timer first.
            startCountdown(goods);

            switch (goods.getContentType()) {
                case 0: {
                    // 听课
                    Lecture lecture = goods.getLectureSummary();
                    binding.trial.setVisibility(lecture.isCanAudition() ? View.VISIBLE : View.GONE);
                    // For type 0, the audition button opens the lecture detail on tab index 1.
                    binding.trial.setOnClickListener(v -> {
                        RouteLauncher.openLectureDetailWithTab(itemView.getContext(), fromPage, lecture.getId(), "lecture.card", 1);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    break;
                }
                case 14: {
                    binding.trial.setVisibility(goods.getLectureSPUSummary() != null && goods.getLectureSPUSummary().isHasAudition() ? View.VISIBLE : View.GONE);
                    break;
                }
                case 3: {
                    binding.trial.setVisibility(goods.getLectureSetSummary() != null && goods.getLectureSetSummary().isCanAudition() ? View.VISIBLE : View.GONE);
                    break;
                }
                case 13: {
                    binding.trial.setVisibility(View.GONE);
                }
                default:
                    break;
            }
        }
    }

    public GoodsViewModel toViewModel(Goods goods) {
        return GoodsViewModel.from(goods);
    }

    /**
     * guideSlides is also read by index in onPageSelected, so the list must match what the adapter
     * shows.
     */
    public final void bindGuideSlides(String fromPage, Goods goods, List<SaleGuide> guideSlides) {
        guideAdapter.setData(fromPage, goods, guideSlides);
        if (pageChangeCallback != null) {
            binding.guidesViewpager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                switch (state) {
                    case ViewPager2.SCROLL_STATE_IDLE:
                        dragging = false;
                        break;
                    case ViewPager2.SCROLL_STATE_DRAGGING:
                        // A drag started through ViewPager2's fake-drag API is not counted as a
                        // user drag.
                        dragging = !binding.guidesViewpager.isFakeDragging();
                        break;
                    case ViewPager2.SCROLL_STATE_SETTLING:
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position < 0) {
                    return;
                }
                // Waits 100 ms so the selected page has been laid out before it is measured;
                // skipped when the hosting FbActivity is finishing.
                binding.guidesViewpager.postDelayed(() -> {
                    if (itemView.getContext() instanceof FbActivity && ((FbActivity) itemView.getContext()).isFinishing()) {
                        return;
                    }
                    fitPagerHeight(position);
                }, 100);
                Map<String, Object> args = new HashMap<>();
                args.put("guide_type", "guidecenter");
                // Each slide's exposure carries its own product id, so every page shown is
                // reported separately.
                args.put("slide_product_id", String.valueOf(guideSlides.get(position).getId()));
                ViewExposureTracker.forView(itemView).trackExposureDelayed(itemView, v2 -> {
                    GoodsTracker.trackExposure(itemView.getContext(), fromPage, goods, "fb_courselist_exposure", args);

                }, 300);
                // Slide tracking is sent for each selected page, with dragging telling manual
                // swipes from other page changes.
                GoodsTracker.trackSlide(itemView.getContext(), fromPage, dragging);
            }
        };
        binding.guidesViewpager.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Resizes the pager to the height of the page at position. For example, if the page measures
     * 420 px and the pager is 300 px tall, the pager's layout height becomes 420.
     */
    public final void fitPagerHeight(int position) {
        // ViewPager2 holds its pages in an internal RecyclerView, which is its first child.
        RecyclerView child = (RecyclerView) binding.guidesViewpager.getChildAt(0);
        if (child == null || child.getLayoutManager() == null) {
            return;
        }
        View view = child.getLayoutManager().findViewByPosition(position);
        if (view == null) {
            return;
        }
        // Exact current width with unspecified height gives the page's natural content height.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        // Layout params are set only on a change, avoiding an extra layout pass when heights
        // already match.
        if (binding.guidesViewpager.getLayoutParams().height != view.getMeasuredHeight()) {
            ViewGroup.LayoutParams vp = binding.guidesViewpager.getLayoutParams();
            vp.height = view.getMeasuredHeight();
            binding.guidesViewpager.setLayoutParams(vp);
        }
    }

    /**
     * A null view model leaves every field as it was from the previous bind.
     */
    public final void bindContent(GoodsViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        bindMetaTexts(viewModel);
        bindTitles(viewModel);
        bindTeachers(viewModel.getTeachers());
        bindHighlights(viewModel.getHighlights());
    }

    /**
     * Shared by both branches: guide cards show only title and subtitle.
     */
    public final void bindMetaTexts(GoodsViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        binding.title.setText(viewModel.getTitle());
        binding.subtitle.setText(viewModel.getSubtitle());
    }

    public final void bindTitles(GoodsViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        binding.priceInfo.setText(viewModel.getPriceInfo());
        binding.saleInfo.setText(viewModel.getSaleInfo());

    }

    public final void bindTeachers(List<Teacher> teachers) {
        // Nothing is loaded when ViewContextUtils reports the view's context as unusable.
        if (!ViewContextUtils.isContextValid(itemView)) {
            return;
        }
        for (int i = 0; i < avatarViews.length; i++) {
            ImageView avatarView = avatarViews[i];

            // With two teachers, slots 0 and 1 show avatars and slot 2 is hidden.
            if (CollectionUtils2.isEmpty(teachers) || (i >= teachers.size())) {
                // INVISIBLE rather than GONE keeps the slot's space, so the row does not shift.
                avatarView.setVisibility(View.INVISIBLE);
            } else {
                avatarView.setVisibility(View.VISIBLE);
                Teacher teacher = teachers.get(i);
                Glide.with(itemView.getContext()).load(UrlEncoder.encode(teacher != null ? teacher.getAvatar() : "")).centerCrop()
                        .apply(new RequestOptions().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default))
                        .into(avatarView);
                // Only a teacher with a non-zero id gets a click listener, which opens that
                // teacher's home with a fixed source label.
                if (teacher != null && teacher.getId() != 0) {
                    avatarView.setOnClickListener(v -> {
                        RouteLauncher.openTeacherHome(ActivityUtils.getActivityFromView(v), teacher.getId(), "课程列表");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }
        }
    }

    public final void bindHighlights(List<Highlight> highlights) {
        SalePriceSpans.fillHighlightTags(binding.tags, highlights);
    }

    public final void startCountdown(Goods goods) {
        // Cancelling first means a rebind never leaves two countdowns driving the same card.
        cancelCountdown();
        if (!isOnSale(goods)) {
            return;
        }
        // Each tick rebuilds the view model from goods, so price and sale text follow the current
        // time.
        countdown = new SaleCountdown(() -> {
            bindTitles(GoodsViewModel.from(goods));
        });
        countdown.start();
    }

    public void cancelCountdown() {
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
    }

    // 埋点
    public final void trackGuideClick(long gcid, Goods goods) {
        GuideContentSummary guideContentSummary = goods.getGuideContentSummary();
        // Only type 13 goods with a non-empty jump path qualify.
        if (goods.getContentType() != 13 || guideContentSummary == null || TextUtils.isEmpty(guideContentSummary.getJumpPath())) {
            return;
        }
        if (!guideContentSummary.getJumpPath().startsWith("/jingpinban/home")) {
            return;
        }
        StatisticsLogger.trackWithId(gcid, "course", fromPage);
    }

    // 有特殊身份，或距开售/停售不足一小时时需要倒计时刷新
    public static boolean isOnSale(Goods goods) {
        switch (goods.getContentType()) {
            case 0: {
                Goods.ContentLecture lecture = goods.getLectureSummary();
                if (CollectionUtils2.isNotEmpty(lecture.getSpecialIdentities())) {
                    return true;
                }
                return isNearSaleBoundary(System.currentTimeMillis(), lecture.getStartSaleTime(), lecture.getStopSaleTime());
            }
            case 3:
                LectureSet lectureSet = goods.getLectureSetSummary();
                if (CollectionUtils2.isNotEmpty(lectureSet.getSpecialIdentities())) {
                    return true;
                }
                return isNearSaleBoundary(System.currentTimeMillis(), lectureSet.getStartSaleTime(), lectureSet.getStopSaleTime());
            case 13: {
                GuideContentSummary summary = goods.getGuideContentSummary();
                if (CollectionUtils2.isNotEmpty(summary.getSpecialIdentities())) {
                    return true;
                }
                return isNearSaleBoundary(System.currentTimeMillis(), summary.getStartSaleTime(), summary.getStopSaleTime());
            }
            case 14: {
                LectureSPUSummary lectureSPUSummary = goods.getLectureSPUSummary();
                if (CollectionUtils2.isNotEmpty(lectureSPUSummary.getSpecialIdentities())) {
                    return true;
                }
                return isNearSaleBoundary(System.currentTimeMillis(), lectureSPUSummary.getStartSaleTime(), lectureSPUSummary.getStopSaleTime());
            }
            default:
                return false;
        }
    }

    /**
     * True when current lies within one hour before start or within one hour before end. Example:
     * start = current + 30 min gives remain 1,800,000 ms, below 3,600,000, so true.
     */
    public static boolean isNearSaleBoundary(long current, long start, long end) {

        // Once end has passed, the result is false.
        if (current <= end) {
            long remain = start - current;
            // remain must be strictly positive, so exactly at start this check fails and the end
            // check decides.
            if (remain < TimeUnit.HOURS.toMillis(1) && remain > 0) {
                return true;
            }
            // Example: start already passed and end = current + 2 h gives 7,200,000 ms, not below
            // one hour, so false.
            remain = end - current;
            return remain < TimeUnit.HOURS.toMillis(1) && remain > 0;
        }
        return false;
    }

}
