/*
 * RecyclerView adapter for lectures taken from a membership rights object, capped at four rows.
 * Each row shows the title, an audition badge, the episode count and the cover image. Tapping a
 * row opens the lecture's member episode list through the router and records analytics tagged with
 * the member type name, plus an extra event when the lecture has an audition.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.rights.adapter.Rights;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Locale;

public class MemberLectureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Rights.Lecture> lectures;
    public final Rights rights;

    public MemberLectureAdapter(Rights rights) {
        this.rights = rights;
        // The lecture list comes from the rights object's MemberLecture content, fetched once at
        // construction.
        this.lectures = rights.getContentData(Rights.MemberLecture.class).getLectures();
    }

    // Shows at most four lectures.
    @Override
    public int getItemCount() {
        // Six lectures give 4 rows; two lectures give 2 rows.
        return this.lectures.size() <= 4 ? this.lectures.size() : 4;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final Rights.Lecture lecture = this.lectures.get(position);
        final ViewHelper2 viewHelper2 = new ViewHelper2(holder.itemView);
        viewHelper2.setText(R.id.name, lecture.getTitle());
        if (lecture.isHasAudition()) {
            // 0 shows the badge and 8 hides it (View.VISIBLE and View.GONE); both branches set it
            // because rows are recycled.
            viewHelper2.setVisibility(R.id.audition, 0);
        }
        else {
            viewHelper2.setVisibility(R.id.audition, 8);
        }
        // Formats the episode count with a Chinese locale ahead of a fixed suffix.
        viewHelper2.setText(R.id.info, String.format(Locale.CHINESE, "%d课程", lecture.getEpisodeNum()));
        viewHelper2.setImage(R.id.icon, lecture.getCoverImage());
        viewHelper2.setClickListener(R.id.bg, view -> {
            Router router = Router.getInstance();
            Context context = holder.itemView.getContext();
            RouteRequest.Builder builder = new RouteRequest.Builder();
            // Prefix "abc" and id 12 give "/abc/member/lecture/12/episode/list".
            builder.uri(String.format("/%s/member/lecture/%s/episode/list", lecture.getKeCoursePrefix(),
                    lecture.getId()));
            builder.addParam("title", lecture.getTitle());
            builder.addParam("wayType", 4);
            router.open(context, builder.build());
            StatisticsLogger.trackWithId(40011513L, "memberType", rights.getMemberTypeName());
            // The second event fires only for lectures with an audition.
            if (lecture.isHasAudition()) {
                StatisticsLogger.trackWithId(10012913L, "member_type", rights.getMemberTypeName());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; binding
        // works on itemView directly.
        return new RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vip_member_lecture_item, viewGroup, false)) {};
    }
}
