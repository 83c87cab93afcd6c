/*
 * Shows a paged list of a user's daily study reports, each row giving the date and title, the rank
 * and the study time, with a background chosen by rank band. Item storage comes from
 * LoadMoreAdapter through getItem and the listener passed to it; this class only creates and binds
 * rows. Tapping a row opens the single-day rank list for that day using the two ids given at
 * construction. Both binding and tapping send a statistics event whose label says whether the day
 * was ranked.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.rank.model.UserDailyReport;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class DailyReportHistoryAdapter extends LoadMoreAdapter<UserDailyReport, DailyReportHistoryAdapter.ViewHolder> {

    /**
     * Both ids are passed unchanged as route parameters when a row is tapped.
     */
    public long userLectureId;
    public long lectureId;

    public DailyReportHistoryAdapter(long userLectureId, long lectureId, LoadMoreAdapter.LoadMoreListener loadMoreListener) {
        super(loadMoreListener);
        this.userLectureId = userLectureId;
        this.lectureId = lectureId;
    }

    @Override
    public ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItemView(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.bind(getItem(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView title;
        public TextView order;
        public TextView studyTime;

        public ViewHolder(@NonNull ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_daly_report_history_list_item, parent, false));
            container = itemView.findViewById(R.id.daily_report_history_item_container);
            title = itemView.findViewById(R.id.daily_report_history_item_title);
            order = itemView.findViewById(R.id.daily_report_history_item_order);
            studyTime = itemView.findViewById(R.id.daily_report_history_item_study_time);
        }

        public void bind(UserDailyReport item) {
            // Null items are skipped without touching any view.
            if (item == null) {
                return;
            }

            // Three rank bands: 0 or below is unranked with the gray background, 1 to 100 uses the
            // red background and the rank string, above 100 another background and a different
            // string; for example rank 57 picks red and jpb_report_history_rank.
            if (item.getRank() <= 0) {
                container.setBackgroundResource(R.drawable.jpb_deaily_report_history_item_gray_bg);
                order.setText(R.string.jpb_report_history_no_in_order);
            } else if (item.getRank() <= 100) {
                container.setBackgroundResource(R.drawable.jpb_deaily_report_history_item_red_bg);
                // The rank string is formatted with the rank and then parsed as HTML, so the
                // resource text can carry markup.
                order.setText(Html.fromHtml(itemView.getContext().getString(R.string.jpb_report_history_rank, item.getRank())));
            } else {
                container.setBackgroundResource(R.drawable.jpb_deaily_report_history_item_rellow_bg);
                order.setText(Html.fromHtml(itemView.getContext().getString(R.string.jpb_report_history_rank_100, item.getRank())));
            }

            // The dotted date is joined straight onto the title with no separator.
            title.setText(TimeUtils2.formatDateDots(item.getDayTime()) + item.getTitle());
            studyTime.setText(itemView.getContext().getString(R.string.jpb_report_history_study_time, TimeUtils2.formatDuration(item.getStudyTime())));

            // A new listener is set on every bind, replacing the one from the row's previous item,
            // so the captured item is the one shown.
            itemView.setOnClickListener(view -> {
                Router router = Router.getInstance();
                Context context = view.getContext();
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath("/jingpinban/ranklist");
                builder.addParam("userLectureId", userLectureId);
                builder.addParam("lectureId", lectureId);
                builder.addParam("isSingleDay", true);
                builder.addParam("dayTime", item.getDayTime());
                router.navigate(context, builder.build());
                // The label is the unranked text for rank 0 or below and the ranked text
                // otherwise, the same rule as the background choice.
                StatisticsLogger.trackWithId(60010048L, "content", item.getRank() <= 0 ? "未上榜" : "上榜");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // Sent on every bind, so a row scrolled back into view is counted again.
            StatisticsLogger.trackWithId(60010019L, "content", item.getRank() <= 0 ? "未上榜" : "上榜");
        }
    }
}
