/*
 * Inflates the user report row. On bind it fills the title, subtitle and suggestion from the
 * detail's user report and loads the teacher's avatar as a circle. A tap opens the report page
 * with the course and source as query parameters, then records the click.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.module.shuatiban.R;
import com.vallenix.android.module.shuatiban.common.ShuatiDetail;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

/**
 * The user's study report row of the shuatiban task list: title, subtitle, the teacher's suggestion;
 * a tap opens the report.
 */
public class NoTaskViewHolder extends RecyclerView.ViewHolder {

    public NoTaskViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.stb_user_report_item, parent, false));
    }

    public void bind(ShuatiDetail detail, String sourceId) {
        ShuatiDetail.UserReport report = detail.getUserReport();
        // Without a user report nothing is bound, so the row keeps its earlier texts and listener.
        if (report == null) {
            return;
        }
        ViewHelper2 helper = new ViewHelper2(itemView);
        helper.setText(R.id.title, report.getTitle());
        helper.setText(R.id.subtitle, report.getSubTitle());
        helper.setText(R.id.hint, report.getSuggest());
        Teacher teacher = report.getTeacher();
        Glide.with(itemView)
                .load(teacher == null ? null : teacher.getAvatarUrl(DensityUtils.dp2px(32.0f), DensityUtils.dp2px(32.0f)))
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default))
                .into((ImageView) helper.getView(R.id.avatar));
        itemView.setOnClickListener(v -> {
            // Locale.CHINA keeps %d in ASCII digits whatever the device locale; id 15 gives
            // "/shuatiban/study/report/15?tiCourse=...".
            Router.getInstance().open(v.getContext(), String.format(Locale.CHINA, "/shuatiban/study/report/%d?tiCourse=%s&source=%s",
                    detail.getId(), detail.getTiCourse(), sourceId));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
