package com.vallenix.android.home.setting.view;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.home.setting.data.MyCardData;
import com.vallenix.android.module.vip.rights.MemberEntryBanner;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.setting.R;
import com.vallenix.android.ui.VerticalMarqueeTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collection;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import com.drakeet.multitype.ItemViewBinder;
import unnamed.LectureCardViewHolder;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.Observable;
import unnamed.Analytics;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.VipMemberManager;

/**
 * Binds the "my card" row, which is either a lone VIP entry or a VIP part beside an instructor
 * part, above today's episodes.
 */
public class MyCardView extends ItemViewBinder<MyCardData, LectureCardViewHolder> {
    public final LifecycleOwner viewConfig;

    public MyCardView(LifecycleOwner viewConfig) {
        this.viewConfig = viewConfig;
    }

    /**
     * Logs the entry event only for users who have states, hold no membership now, and never held
     * one. A null or empty collection logs nothing.
     */
    public void trackMemberEntry() {
        VipMemberManager.getInstance().getAllMemberStates().subscribe(new ApiObserverNew<Collection<UserMemberState>>() {
            @Override
            public void onData(Collection<UserMemberState> memberStates) {
                if (memberStates != null
                        && memberStates.size() > 0
                        && !VipMemberManager.getInstance().containsMember(memberStates)
                        && !VipMemberManager.getInstance().hasEverBeenMember(memberStates)) {
                    StatisticsLogger.trackWithId(10012907L, "way", "我的会员");
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull LectureCardViewHolder holder, @NonNull MyCardData data) {
        holder.bind(data.getPeriodEpisodesWrapper());
        // A null status falls back to the single card, so bindVipAndInstructorCard may assume
        // getUserAssistStatus() is non-null.
        if (data.getUserAssistStatus() != null
                && data.getUserAssistStatus().isShow()) {
            bindVipAndInstructorCard(holder, data);
        } else {
            bindSingleVipCard(holder, data);
        }
    }

    @NonNull
    @Override
    public LectureCardViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new LectureCardViewHolder(parent, viewConfig, R.layout.profile_my_card_item);
    }

    @Override
    public void onViewRecycled(@NonNull LectureCardViewHolder holder) {
        // The instructor views may still be animating from a former bind; clearing them keeps a
        // recycled holder from carrying that state over.
        holder.itemView.findViewById(R.id.instructor_icon).clearAnimation();
        holder.itemView.findViewById(R.id.instructor_icon_lighting).clearAnimation();
        super.onViewRecycled(holder);
    }

    public final void startInstructorAnimation(ImageView instructorIcon, ImageView lightingIcon) {
        instructorIcon.setVisibility(View.VISIBLE);
        lightingIcon.setVisibility(View.VISIBLE);
        // Each call loads new drawables, so every bind starts its animation from the first frame.
        AnimationDrawable instructorBackgroundAnimation = (AnimationDrawable) instructorIcon.getResources().getDrawable(R.drawable.profile_instructor_anim);
        AnimationDrawable instructorLightingAnimation = (AnimationDrawable) instructorIcon.getResources().getDrawable(R.drawable.profile_instructor_lighting_anim);
        instructorIcon.setImageDrawable(instructorBackgroundAnimation);
        lightingIcon.setImageDrawable(instructorLightingAnimation);
        instructorBackgroundAnimation.start();
        instructorLightingAnimation.start();
    }

    public void bindSingleVipCard(RecyclerView.ViewHolder holder, MyCardData data) {
        holder.itemView.findViewById(R.id.single_vip).setVisibility(View.VISIBLE);
        holder.itemView.findViewById(R.id.vip_and_instructor).setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.findViewById(R.id.card_my_episode_today).getLayoutParams();
        // The single card is taller than the combined one, so the episode list is pushed down 65dp
        // here versus 15dp there.
        lp.topMargin = DensityUtils.dp2px(65);

        holder.itemView.findViewById(R.id.single_vip).setOnClickListener(v -> {
            RouteRequest request = new RouteRequest.RouteRequestBuilder()
                    .url("/member/rights")
                    .addParam("pageTitle", "我的会员")
                    .addParam("fb_source", "member_enter_0")
                    .addParam("wayType", 1)
                    .build();
            Router.getInstance().route(v.getContext(), request);
            trackMemberEntry();
            StatisticsLogger.trackWithId(40011500L);
            Analytics.getInstance().reportClick(holder.itemView.findViewById(R.id.single_vip), "myhome.vip");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // With no banners the marquee is left as it was, which can show text from an earlier bind
        // on a recycled holder.
        if (data.getUserMemberEntry() == null
                || CollectionUtils2.isEmpty(data.getUserMemberEntry().getBanners())) {
            return;
        }
        List<MemberEntryBanner> banners = data.getUserMemberEntry().getBanners();
        List<String> titles = Observable.fromIterable(banners)
                .map(memberEntryBanner -> "• " + memberEntryBanner.getTitle())
                .toList()
                .get();
        VerticalMarqueeTextView textView = (VerticalMarqueeTextView) holder.itemView.findViewById(R.id.news_old);
        textView.setTexts(titles, false);
        textView.setOnClickListener(v -> {
            // the marquee has already advanced past the title that was tapped
            int index = textView.getCurrentIndex();
            // Steps back one position, wrapping. With 3 banners and index 0 this picks banner 2.
            MemberEntryBanner banner = banners.get((index + banners.size() - 1) % banners.size());
            RouteRequest request = new RouteRequest.RouteRequestBuilder()
                    .url("/member/rights")
                    .addParam("memberType", banner.getMemberType())
                    .addParam("fb_source", "member_enter_" + banner.getMemberType())
                    .addParam("memberRight", banner.getMemberModuleType())
                    .build();
            Router.getInstance().route(v.getContext(), request);
            StatisticsLogger.trackWithId(40011501L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void bindVipAndInstructorCard(RecyclerView.ViewHolder holder, MyCardData data) {
        holder.itemView.findViewById(R.id.vip_and_instructor).setVisibility(View.VISIBLE);
        holder.itemView.findViewById(R.id.single_vip).setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.findViewById(R.id.card_my_episode_today).getLayoutParams();
        // Must stay in step with the 65dp used by bindSingleVipCard, since a recycled holder can
        // switch between the two layouts.
        lp.topMargin = DensityUtils.dp2px(15);

        holder.itemView.findViewById(R.id.vip_part).setOnClickListener(v -> {
            RouteRequest request = new RouteRequest.RouteRequestBuilder()
                    .url("/member/rights")
                    .addParam("pageTitle", "我的会员")
                    .addParam("fb_source", "member_enter_0")
                    .addParam("wayType", 1)
                    .build();
            Router.getInstance().route(v.getContext(), request);
            trackMemberEntry();
            StatisticsLogger.trackWithId(40011500L);
            Analytics.getInstance().reportClick(holder.itemView.findViewById(R.id.vip_part), "myhome.vip");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (data.getUserMemberEntry() != null
                && !CollectionUtils2.isEmpty(data.getUserMemberEntry().getBanners())) {
            List<MemberEntryBanner> banners = data.getUserMemberEntry().getBanners();
            List<String> titles = Observable.fromIterable(banners)
                    .map(memberEntryBanner -> memberEntryBanner.getTitle() + ">")
                    .toList()
                    .get();
            VerticalMarqueeTextView textView = (VerticalMarqueeTextView) holder.itemView.findViewById(R.id.vip_news);
            // Here the marquee timings are given explicitly, unlike the single card, which uses
            // the defaults.
            textView.setTexts(titles, 300L, 3300L, false);
            textView.setOnClickListener(v -> {
                // the marquee has already advanced past the title that was tapped
                int index = textView.getCurrentIndex();
                MemberEntryBanner banner = banners.get((index + banners.size() - 1) % banners.size());
                RouteRequest request = new RouteRequest.RouteRequestBuilder()
                        .url("/member/rights")
                        .addParam("memberType", banner.getMemberType())
                        .addParam("fb_source", "member_enter_" + banner.getMemberType())
                        .addParam("memberRight", banner.getMemberModuleType())
                        .build();
                Router.getInstance().route(v.getContext(), request);
                StatisticsLogger.trackWithId(40011501L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // Once bound, the static assist icon shows; otherwise the animated icons run. The animated
        // icons are not hidden again on this path.
        if (data.getUserAssistStatus().isBindStatus()) {
            holder.itemView.findViewById(R.id.instructor_assist_icon).setVisibility(View.VISIBLE);
        } else {
            ImageView instructorIcon = holder.itemView.findViewById(R.id.instructor_icon);
            ImageView instructorIconLighting = holder.itemView.findViewById(R.id.instructor_icon_lighting);
            startInstructorAnimation(instructorIcon, instructorIconLighting);
        }

        // With an empty message the view keeps whatever text it already had.
        if (!CollectionUtils2.isEmptyText(data.getUserAssistStatus().getMsg())) {
            String msg = data.getUserAssistStatus().getMsg();
            VerticalMarqueeTextView textView = (VerticalMarqueeTextView) holder.itemView.findViewById(R.id.instructor_news);
            textView.setText(msg + ">");
        }

        View instructorPart = holder.itemView.findViewById(R.id.instructor_part);
        instructorPart.setOnClickListener(v -> {
            // The link is read on every click, not at bind time; an empty link opens the default
            // assistant page.
            String link = data.getUserAssistStatus().link;
            Router.getInstance().openUrl(v.getContext(), StringUtils.isEmpty(link) ?
                    "/assistant/mine?channel=116"
                    : link);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
