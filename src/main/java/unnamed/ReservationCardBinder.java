/*
 * Binds a reservation's header card through ViewHelper2: the teacher's name, avatar and lesson
 * time, and a message button that opens the chat with the teacher. It also binds the ability
 * report once the summary state is 1, and picks the exercise course prefix from the reservation's
 * data type.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.detail.reservation.ReservationDetail;
import com.vallenix.android.one_to_one.home.ReservationSummary;
import com.vallenix.android.one_to_one.home.SummaryUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The header card of a reservation's detail page: the teacher with the chat entry, the lesson
 * time and, once every module is finished, the ability report.
 */
public final class ReservationCardBinder {

    public static void bindTeacherCard(Activity activity, ReservationDetail detail, ViewHelper2 vh) {
        // detail and its reservation are read without null checks, so both must be present.
        ReservationSummary summary = detail.getReservation();
        Teacher teacher = summary.getTeacher();
        // Without a teacher, the name and avatar views keep whatever they already showed.
        if (teacher != null) {
            vh.setText(R.id.name, teacher.getName());
            // The default avatar drawable is passed along with the built image URL.
            vh.setImage(R.id.avatar, ImageUrlBuilder.buildImageUrl(teacher.getAvatar()), R.drawable.o2o_teacher_avatar_default);
        }
        if (summary.getLesson() != null) {
            vh.setText(R.id.time, SummaryUtils.formatLessonTime(summary.getLesson()));
        }
        // Old reservations (dataVersion 1) have no messaging.
        boolean canMessage = summary.getDataVersion() != 1 && teacher != null;
        // The button needs both a data version other than 1 and a teacher.
        vh.setVisibility(R.id.message, canMessage ? View.VISIBLE : View.GONE);
        vh.setVisibility(R.id.new_message, canMessage && summary.hasNewMessage() ? View.VISIBLE : View.GONE);
        // The listener is set every time, but it can only fire while the button is visible, which
        // requires a teacher.
        vh.setOnClickListener(R.id.message, v -> {
            ChatLauncher.openChat(activity, teacher.getUserId());
            // Clears the flag on the summary and hides the dot, so a later rebind of the same
            // summary does not show it again.
            summary.setNewMessage(false);
            vh.setVisibility(R.id.new_message, View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static void bindReportView(ReservationSummary summary, ViewHelper2 vh) {
        // Any other state, or a null summary, leaves the report view untouched.
        if (summary != null && SummaryUtils.getSummaryState(summary) == 1) {
            SummaryUtils.bindFinishedSummary(summary, vh);
        }
    }

    /**
     * Shenlun reservations (data type 10) use the shenlun exercise prefix, all others xingce.
     */
    public static String resolveExercisePrefix(ReservationDetail detail) {
        if (detail == null || detail.getReservation() == null) {
            return null;
        }
        // Returns null when there is no detail or no reservation.
        return detail.getReservation().getDataType() == 10 ? "shenlun" : "xingce";
    }
}
