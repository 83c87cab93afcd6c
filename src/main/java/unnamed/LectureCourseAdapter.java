package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.data.LectureCourse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Map;

public class LectureCourseAdapter extends LoadMoreAdapter<Lecture, LectureViewHolder> {
    public final Map<Integer, LectureCourse> mCoursMap;

    public LectureCourseAdapter(LoadMoreAdapter.AdapterConfig adapterConfig, Map<Integer, LectureCourse> map) {
        super(adapterConfig);
        this.mCoursMap = map;
    }

    @Override
    public void bindItemView(@NonNull final LectureViewHolder holder, final int position) {
        final Lecture item = this.getItem(position);
        // The course prefix is needed for both routes. Items whose course id is not in the map
        // return without binding.
        final LectureCourse lectureCourse = this.mCoursMap.get(item.getCourseId());
        if (lectureCourse == null) {
            return;
        }
        // On click, both analytics events and the visit are recorded before navigating. The
        // auto-track call runs last.
        holder.bind(lectureCourse.getPrefix(), item, view -> {
            String title = item.getTitle();
            EventReporter.reportEvent("fb_lecture_mine_item", "课程名称", title);
            EventReporter.reportEventWithId(40011005L, "课程名称", title);
            LectureVisitTracker.track(holder.itemView.getContext(), LectureVisitTracker.MY_LECTURE);
            Activity activity = ViewContexts.getActivity(view);
            Lecture.LectureFlag typeFlags = item.getTypeFlags();
            // Null type flags fall through to the ordinary lecture page.
            if (typeFlags != null && typeFlags.isWrittenSmallClassLecture()) {
                LectureRouter.openSmallClassLecture(activity, lectureCourse.getPrefix(), item);
            } else {
                LectureRouter.openLecture(activity, lectureCourse.getPrefix(), item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public LectureViewHolder createItemView(@NonNull final ViewGroup viewGroup, final int viewType) {
        return new LectureViewHolder(viewGroup);
    }
}
