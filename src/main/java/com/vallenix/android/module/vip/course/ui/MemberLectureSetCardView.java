/*
 * Binds one lecture-set card in a multi-type RecyclerView list from a LectureSetSummary. It sizes
 * the cover image from the screen width, loads it with Glide, and fills the title and episode
 * count. A click listener sends an analytics event for some categories. It then routes to the
 * set's episode list, passing along the "memberTypes" extra read from the hosting activity's
 * intent. LectureSetViewHolder looks up its three child views once when it is created, and each
 * bind reuses them.
 */
package com.vallenix.android.module.vip.course.ui;

import android.app.Activity;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.rights.adapter.RightsUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import com.bumptech.glide.request.RequestOptions;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StringUtils2;
import unnamed.ViewStateHelper;

public class MemberLectureSetCardView extends ItemViewBinder<MemberLectureSetCardView.LectureSetSummary, MemberLectureSetCardView.LectureSetViewHolder> {

    @NonNull
    @Override
    public LectureSetViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new LectureSetViewHolder(layoutInflater.inflate(R.layout.vip_member_lecture_set_card_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LectureSetViewHolder holder, @NonNull LectureSetSummary data) {
        // 宽高比 2.0625:1
        Point point = new Point();
        // The width comes from the display of the app's current top activity, not from the
        // holder's own context, so the size reflects whichever activity is on top when binding
        // happens.
        AppContextHolder.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getSize(point);
        int dp15 = ViewStateHelper.toDp(15);
        // Two cards share a row with three 15dp gaps (left, middle, right). For example, a 1080px
        // screen at 3x density has gaps of 45px: (1080 - 135) / 2 = 472px wide, and 472 / 2.0625
        // gives 228px high.
        int width = (point.x - dp15 * 3) / 2;
        int height = (int) (width / 2.0625);
        holder.banner.setLayoutParams(new LinearLayout.LayoutParams(width, height));

        Glide.with(holder.banner).load(data.coverImage)
                .apply(new RequestOptions().placeholder(R.drawable.logo_gray).error(R.drawable.logo_gray))
                .into(holder.banner);
        // Sets with an audition get the "试听" label highlighted in front of the title. Other sets
        // show the plain title.
        if (data.isHasAudition()) {
            RightsUtils.setDefaultHighlightText(holder.title, "试听", data.title);
        } else {
            holder.title.setText(data.title);
        }
        holder.episodeNumber.setText(String.format("%s课程", data.episodeNum));

        holder.itemView.setOnClickListener(v -> {
            // The event is only logged when the card's category title contains "最近更新". It records
            // the set id as the "type" parameter.
            if (!StringUtils2.isEmpty(data.categoryTitle) && data.categoryTitle.contains("最近更新")) {
                Map<String, String> params = new HashMap<>();
                params.put("type", String.valueOf(data.id));
                StatisticsLogger.getInstance().onEventWithParams(v.getContext(), "20014003", params);
            }

            // memberTypes stays null when the view has no activity or the activity has no intent,
            // and the null is still passed on as the extra.
            Activity activity = ActivityUtils.getActivityFromView(holder.itemView);
            String memberTypes = null;
            if (activity != null && activity.getIntent() != null) {
                memberTypes = activity.getIntent().getStringExtra("memberTypes");
            }
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // The route path needs kePrefix and id. The constructor sets neither, so a caller must
            // assign them, or the path holds "null" and 0.
            builder.path(String.format("/%s/member/lecture/%s/episode/list", data.kePrefix, data.id));
            builder.extra("title", data.title);
            builder.extra("wayType", 4);
            builder.extra("memberTypes", memberTypes);
            // Routing uses the item view's context, while the analytics event above uses the
            // clicked view's context. Both are the same card view here.
            router.navigate(holder.itemView.getContext(), builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public static class LectureSetViewHolder extends RecyclerView.ViewHolder {
        public ImageView banner;
        public TextView title;
        public TextView episodeNumber;

        public LectureSetViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            title = itemView.findViewById(R.id.title);
            episodeNumber = itemView.findViewById(R.id.episode_number);
        }
    }

    /**
     * Card model. The constructor fills only cover, title, description and episode count. Audition
     * flag, ids, category title and kePrefix are public fields that the caller sets directly.
     */
    public static class LectureSetSummary extends BaseData {

        public boolean isHasAudition() {
            return hasAudition;
        }

        public void setHasAudition(boolean hasAudition) {
            this.hasAudition = hasAudition;
        }

        public LectureSetSummary(String coverImage, String title, String desc, int episodeNum) {
            this.coverImage = coverImage;
            this.title = title;
            this.desc = desc;
            this.episodeNum = episodeNum;
        }

        /**
         * 封面地址
         */
        public String coverImage;
        /**
         * 标题
         */
        public String title;
        /**
         * 描述
         */
        public String desc;
        /**
         * 课程id
         */
        public int id;
        /**
         * 课程总数
         */
        public int episodeNum;
        /**
         * Read through isHasAudition to decide whether onBindViewHolder highlights the audition
         * label.
         */
        public boolean hasAudition;

        public int courseId;

        public String categoryTitle;

        public String kePrefix;
    }
}
