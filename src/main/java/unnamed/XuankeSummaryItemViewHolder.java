/*
 * Inflates one status row and fills it from a XuankeSummary each time bind runs. The click
 * listener is replaced on every bind, so a recycled row opens the summary bound last.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.xuanke.history.XuankeSummary;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * One past course selection in the history list: title, subtitle, deadline and state; a tap opens
 * the selection.
 */
public class XuankeSummaryItemViewHolder extends RecyclerView.ViewHolder {

    public XuankeSummaryItemViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_detail_list_status_item, parent, false));
    }

    public void bind(XuankeSummary summary) {
        ViewHelper2 helper = new ViewHelper2(itemView);
        helper.setText(R.id.exercise_title, summary.getTitle());
        helper.setText(R.id.question_count, summary.getSubTitle());
        // An end time of 0 or less means no deadline, and the field is set to empty so a recycled
        // row shows no stale date.
        helper.setText(R.id.time, summary.getEndTime() > 0 ? "截止" + TimeUtils2.formatDateTime(summary.getEndTime()) : "");
        String action;
        // The finished state wins over submission: a finished selection shows 已结束 even if the user
        // submitted.
        if (summary.getStatus() == XuankeSummary.STATUS_FINISHED) {
            action = "已结束";
        } else if (summary.isUserSubmitted()) {
            action = "已提交";
        } else {
            action = "去选课";
        }
        helper.setText(R.id.action_text, action);
        itemView.setOnClickListener(v -> {
            Router.getInstance().open(v.getContext(), "/jingpinban/lessonArrangement/" + summary.getId());
            // The click is passed to the analytics helper after the route has been opened.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
