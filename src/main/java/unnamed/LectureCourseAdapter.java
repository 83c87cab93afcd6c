/*
 * Load-more list adapter for the user's lectures, each row bound with the course prefix looked up
 * by course id. Rows whose course id has no entry are hidden; the rest get a click handler that
 * logs analytics events and then routes to a small-class home page or to the lecture's episode
 * list, depending on the lecture's type flags.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.data.LectureCourse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Map;

public class LectureCourseAdapter extends LoadMoreAdapter<Lecture, LectureViewHolder> {
    /**
     * Looked up at bind time, so entries added to this map take effect when rows are rebound.
     */
    public final Map<Integer, LectureCourse> mCoursMap;

    public LectureCourseAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener, Map<Integer, LectureCourse> map) {
        super(loadMoreListener);
        this.mCoursMap = map;
    }

    @Override
    public void bindItemView(@NonNull final LectureViewHolder holder, final int position) {
        final Lecture item = this.getItem(position);
        // The course prefix is needed for both routes. Items whose course id is not in the map
        // hide the row and return without binding.
        final LectureCourse lectureCourse = this.mCoursMap.get(item.getCourseId());
        if (lectureCourse == null) {
            holder.itemView.setVisibility(View.GONE);
            // Clears a listener left on a recycled row, so a hidden row does nothing when tapped.
            holder.itemView.setOnClickListener(null);
            return;
        }
        // Reset to visible because a recycled holder may have been hidden for an earlier item.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.bind(lectureCourse.getPrefix(), item, view -> {
            String title = item.getTitle();
            // Both events carry the lecture title; the second uses a numeric event id.
            StatisticsLogger.track("fb_lecture_mine_item", "课程名称", title);
            StatisticsLogger.trackWithId(40011005L, "课程名称", title);
            LectureVisitTracker.track(holder.itemView.getContext(), LectureVisitTracker.MY_LECTURE);
            Activity activity = ActivityUtils.getActivityFromView(view);
            Lecture.LectureFlag typeFlags = item.getTypeFlags();
            // Null type flags fall through to the episode list route.
            if (typeFlags != null && typeFlags.isWrittenSmallClassLecture()) {
                RouteLauncher.openSmallClassHome(activity, lectureCourse.getPrefix(), item);
            } else {
                RouteLauncher.openLectureEpisodesByLecture(activity, lectureCourse.getPrefix(), item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public LectureViewHolder createItemView(@NonNull final ViewGroup viewGroup, final int viewType) {
        return new LectureViewHolder(viewGroup);
    }
}
