/*
 * Handles a pick from the lecture sheet: unless the pick is null or has the shown lecture's id, it
 * routes to the picked lecture's home page and then finishes the current activity, so the new page
 * takes its place rather than stacking on it. With no current lecture, any non-null pick opens.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.module.vip_lecture.home.data.VIPLecture;

/**
 * Opens the home page of the lecture picked in {@link VIPLectureSelectDialog} in place of the
 * current one; picking the current lecture does nothing.
 */
public class VIPLectureSelectCallback implements VIPLectureSelectDialog.LectureSelectListener {

    public Activity activity;
    public VIPLecture currentLecture;

    public VIPLectureSelectCallback(Activity activity, VIPLecture currentLecture) {
        this.activity = activity;
        this.currentLecture = currentLecture;
    }

    @Override
    public void onLectureSelected(VIPLecture lecture) {
        if (lecture == null || (currentLecture != null && lecture.getId() == currentLecture.getId())) {
            return;
        }
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // The path is built from the lecture's own prefix, e.g. a prefix "abc" gives
        // "/abc/vip_lecture/home", and the id goes along as lectureId.
        builder.setPath(String.format("/%s/vip_lecture/home", lecture.getKePrefix()))
                .addParam("lectureId", lecture.getId());
        Router.getInstance().open(activity, builder.build());
        activity.finish();
    }
}
