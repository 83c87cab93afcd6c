/*
 * Records detail page views through LectureTracker. It logs either a given lecture with its
 * content type, or the lecture chosen in an SPU under a fixed content type.
 */
package unnamed;

import android.content.Intent;

import com.vallenix.android.ke.detail.LectureSPUDetail;

public final class DetailNavigator {

    public static void onLectureShown(String kePrefix, LectureSPUDetail.LectureForSale lecture, Intent intent, String contentType, String source) {
        LectureTracker.logDetailView(kePrefix, lecture, intent, contentType, source);
    }

    public static void onSpuShown(String kePrefix, LectureSPUDetail spu, Intent intent, String source) {
        LectureTracker.logDetailView(kePrefix, spu.getChosenLecture(), intent, "规格化课程", source);
    }
}
