/*
 * Registers how lecture rows and member-episode rows are created and bound in shared item lists.
 * Each row's JSON string is parsed into a model before binding. Lecture rows are trimmed to a
 * single title line with tags hidden, wrapped in a Goods object, and open the goods page on tap.
 * Member-episode rows gate playback: qualified or audition episodes open the episode player route,
 * while others show a membership dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.bangong.R;
import com.vallenix.android.ke.home.GoodsViewHolder;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.ke.data.Goods;
import com.vallenix.android.module.vip.course.activity.MemberEpisodeListActivity;
import com.vallenix.android.module.vip.course.data.MemberEpisode;
import com.vallenix.android.module.vip.course.ui.MemberEpisodeItemView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import io.reactivex.Observable;

public class VipCourseItemBinder {
    /**
     * Applies the lecture-specific view and model adjustments from fillLectureItem to the row.
     */
    public static void bindLecture(RecyclerView.ViewHolder holder, Goods.ContentLecture item) {
        fillLectureItem(holder, item);
    }

    public static void registerCallbacks() {
        ItemViewRegistry.setupLectureView(new LectureViewFactory.LectureViewCallback() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent, String memberType) {
                return new GoodsViewHolder(parent, memberType);
            }

            @Override
            public void bindViewHolder(Fragment fragment, @NonNull RecyclerView.ViewHolder holder, int position, String memberType, String item) {
                // Holders of any other type are left unbound.
                if (holder instanceof GoodsViewHolder) {
                    // fillLectureItem edits the parsed model before it is wrapped, so the Goods
                    // built below already carries the cleared highlights and filtered discounts.
                    Goods.ContentLecture contentLecture = JsonUtils2.fromJson(item, Goods.ContentLecture.class);
                    bindLecture(holder, contentLecture);
                    Goods lecture = new Goods();
                    lecture.setId(contentLecture.getId());
                    lecture.setContentType(0);
                    // Only the id, content type 0 and the lecture summary are set on the wrapper.
                    lecture.setLectureSummary(contentLecture);
                    ((GoodsViewHolder) holder).bindGoods(lecture, goods -> {
                        // The click callback opens the goods page, logs the member type, and then
                        // returns true.
                        RouteLauncher.openGoods(fragment, lecture, memberType, null);
                        StatisticsLogger.trackWithId(40011519L, "memberType", memberType);
                        return true;
                    });
                }
            }

        });

        ItemViewRegistry.setupMemberView(new MemberViewFactory.MemberViewCallback() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
                MemberEpisodeItemView view = new MemberEpisodeItemView(parent.getContext());
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, String memberType, String item, String sourceKey, UserMemberState userMemberState) {
                // The member tag is hidden when the layout has one; the null check allows layouts
                // without it.
                View memberTag = holder.itemView.findViewById(R.id.member_tag);
                if (memberTag != null) memberTag.setVisibility(View.GONE);
                MemberEpisode memberEpisode = JsonUtils2.fromJson(item, MemberEpisode.class);
                ((MemberEpisodeItemView) holder.itemView).bindEpisode(2, memberEpisode, memberType, new MemberEpisodeItemView.OpenCheck() {
                    @Override
                    public boolean canOpen() {
                        if (memberEpisode.isQualified()) {
                            return true;
                        } else {
                            newMemberDialog(holder.itemView.getContext(), memberEpisode, "memberstate_rightpop_" + userMemberState.getMemberType());
                            return false;
                        }
                    }
                }, memberEpisode.isHasAudition());
                // The click rules, in order: without episode detail nothing happens; with neither
                // audition nor qualification the dialog shows; with audition a trial event is
                // logged. Finally the player route opens. Every exit path also reports the click
                // to the analytics helper.
                holder.itemView.setOnClickListener(v -> {
                    if (memberEpisode == null || memberEpisode.getEpisodeDetail() == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    Episode episodeDetail = memberEpisode.getEpisodeDetail();
                    if (!(memberEpisode.isHasAudition() || memberEpisode.isQualified())) {
                        newMemberDialog(v.getContext(), memberEpisode, "memberstate_rightpop_" + userMemberState.getMemberType());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (memberEpisode.isHasAudition()) {
                        StatisticsLogger.trackWithId(10012914L, "member_type", sourceKey);
                    }
                    // A missing watch record gives -1 as the progress passed to the player.
                    int watchedLength = episodeDetail.getEpisodeWatch() == null ? -1 : episodeDetail.getEpisodeWatch().getWatchedLength();
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    // Example: member type "vip" and episode id 42 give "/vip/episode/42/play".
                    builder.setUrl(String.format("/%s/episode/%s/play", memberType, episodeDetail.getId()));
                    builder.addParam("downloadEnable", false);
                    builder.addParam("favoriteEnable", false);
                    builder.addParam("episodeType", 0);
                    builder.addParam("watchedProgress", watchedLength);
                    builder.addParam("isFromDownload", false);
                    builder.addParam("bizId", episodeDetail.getBizId());
                    builder.addParam("bizType", episodeDetail.getBizType());
                    builder.addParam("watchedProgress", watchedLength);
                    Router.getInstance().open(v.getContext(), builder.build());
                    StatisticsLogger.trackWithId(40011516L, "memberType", memberType);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            // The dialog is shown only when the context is a BaseActivity; otherwise the tap ends
            // with nothing shown.
            public final void newMemberDialog(@NonNull Context context, MemberEpisode memberEpisode, String key) {
                if (context instanceof BaseActivity) {
                    MemberEpisodeListActivity.showMemberDialog(context, memberEpisode.getPrivilegePopInfo(), memberEpisode.getValidMemberTypes(), key, 6);
                }
            }
        });
    }

    /**
     * Changes the lecture object itself by setting its named fields with ObjectFieldSetter, so any
     * other holder of that object also sees the changed highlights and discounts.
     */
    public static void fillLectureItem(@NonNull RecyclerView.ViewHolder holder, Goods.ContentLecture item) {
        ViewHelper2 helper = new ViewHelper2(holder.itemView);
        helper.setVisibility(R.id.tags, View.GONE);
        ((TextView) holder.itemView.findViewById(R.id.title)).setMaxLines(1);

        try {
            // 亮点清空，优惠只保留 showType 为 1 的
            if (CollectionUtils2.isNotEmpty(item.getContentHighlights())) {
                ObjectFieldSetter.setField(item, "contentHighlights", null);
            }
            if (CollectionUtils2.isNotEmpty(item.getDiscounts())) {
                // The RxJava chain runs synchronously, and blockingGet collects the matching
                // discounts into a list on the calling thread. Example: discounts with showType 1,
                // 2 and 1 leave two entries.
                ObjectFieldSetter.setField(item, "discounts", Observable.fromIterable(item.getDiscounts())
                        .filter(discount -> discount.getShowType() == 1)
                        .toList()
                        .blockingGet());
            }
        } catch (Exception e) {
            // Any failure in the field updates is printed and ignored, leaving the row bound with
            // the model as it stood at that point.
            e.printStackTrace();
        }
    }
}
