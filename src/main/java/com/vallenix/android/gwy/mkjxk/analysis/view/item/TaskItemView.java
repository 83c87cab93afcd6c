/*
 * Shows up to three cards for one analysis lesson (a video task, an exercise task and a
 * reservation) and turns taps on them into navigation or toasts. The constructor inflates the
 * layout and has ButterKnife fill the view fields and attach the click handlers. bindDetail then
 * stores the lesson, decides which cards are visible, and calls the matching bind method for each
 * visible card. The click handlers read the stored lesson, so bindDetail must run before any tap
 * is handled.
 */
package com.vallenix.android.gwy.mkjxk.analysis.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.mkjxk.data.JamAnalysisLessonDetail;
import com.vallenix.android.gwy.mkjxk.data.Teacher;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AvatarLoader;
import unnamed.DateFormatUtils;
import unnamed.DensityUtils;
import unnamed.JamExerciseRouter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.WeekdayTimeFormatter;
import unnamed.ToastUtils;
import unnamed.ViewStateHelper;

/**
 * Compound row whose child views come from ButterKnife rather than findViewById. The public view
 * fields are assigned by TaskItemView_ViewBinding and set back to null when it unbinds.
 */
public class TaskItemView extends LinearLayout {

    @BindView(R.id.tv_video_time)
    public TextView tvVideoTime;
    @BindView(R.id.iv_task_video_avatar)
    public ImageView ivTaskVideoAvatar;
    @BindView(R.id.tv_status_task_video)
    public TextView tvStatusTaskVideo;
    @BindView(R.id.tv_task_video_tip)
    public TextView tvTaskVideoTip;
    @BindView(R.id.tv_exercise_num)
    public TextView tvExerciseNum;
    @BindView(R.id.iv_task_exercise_avatar)
    public ImageView ivTaskExerciseAvatar;
    @BindView(R.id.tv_status_task_exercise)
    public TextView tvStatusTaskExercise;
    @BindView(R.id.tv_task_exercise_tip)
    public TextView tvTaskExerciseTip;
    @BindView(R.id.task_video_container)
    public View taskVideoContainer;
    @BindView(R.id.task_exercise_container)
    public View taskExerciseContainer;
    @BindView(R.id.reservation_container)
    public View reservationContainer;
    @BindView(R.id.reservation_title)
    public TextView reservationTitle;
    @BindView(R.id.reservation_course_during)
    public TextView reservationCourseDuring;
    @BindView(R.id.reservation_shadow)
    public RoundCornerShadowLayout reservationShadow;
    @BindView(R.id.reservation)
    public TextView reservation;
    @BindView(R.id.reservation_avatar)
    public ImageView reservationAvatar;
    @BindView(R.id.reservation_tip)
    public TextView reservationTip;

    /**
     * Kept so the bind and click methods can read resources and strings and start navigation
     * without calling getContext() each time.
     */
    public Context context;
    /**
     * Set by bindDetail and read later by the click handlers. It stays null until the first bind,
     * so a tap before then would fail.
     */
    public JamAnalysisLessonDetail lessonDetail;

    public TaskItemView(Context context) {
        this(context, null);
    }

    public TaskItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Passing this as the root attaches the layout's views directly under this LinearLayout.
        // That is why ButterKnife.bind(this) can then find every id.
        LayoutInflater.from(context).inflate(R.layout.mkds_jam_detail_task_item_view, this);
        // ButterKnife locates the generated TaskItemView_ViewBinding and runs its constructor with
        // this view as both target and source. That assigns every @BindView field and wires the
        // three click listeners.
        ButterKnife.bind(this);
    }

    /**
     * Builds a label from the start's month and day, its weekday name from WeekdayTimeFormatter,
     * and the start and end clock times. For example, a 14:00 start and a 15:30 end end with
     * "14:00-15:30". The date and weekday come only from startTime.
     */
    public final String formatTimeRange(long startTime, long endTime) {
        // New formatter instances are created on each call, so nothing is shared between threads.
        SimpleDateFormat smd = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        SimpleDateFormat startdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return DateFormatUtils.format(new Date(startTime), smd) + " · " + WeekdayTimeFormatter.getWeekdayName(startTime) + " · " + DateFormatUtils.format(new Date(startTime), startdf) + "-" + DateFormatUtils.format(new Date(endTime), startdf);
    }

    /**
     * Each card is shown only when its data is present: the video and exercise tasks need a
     * non-null task with a visible status, and the reservation needs showReservation set. The GONE
     * branch on the containers means a card hidden here can never be tapped, which the click
     * handlers rely on.
     */
    public void bindDetail(JamAnalysisLessonDetail lessonDetail) {
        this.lessonDetail = lessonDetail;
        boolean showVideoTask = lessonDetail.episodeTask != null && JamAnalysisLessonDetail.ProgressStatusUtil.isVisibleStatus(lessonDetail.episodeTask.status);
        boolean showExerciseTask = lessonDetail.exciseTask != null && JamAnalysisLessonDetail.ProgressStatusUtil.isVisibleStatus(lessonDetail.exciseTask.status);
        boolean showReservation = lessonDetail.jaUserReservation != null && lessonDetail.jaUserReservation.showReservation;
        // When all three cards would be hidden, the whole row is collapsed so it takes no space in
        // its parent.
        if (!showVideoTask && !showExerciseTask && !showReservation) {
            setVisibility(GONE);
        } else {
            // VISIBLE is reset explicitly because this view may have been set to GONE by an
            // earlier bind.
            setVisibility(VISIBLE);

            if (showVideoTask) {
                taskVideoContainer.setVisibility(VISIBLE);
                bindVideoTask(lessonDetail);
            } else {
                taskVideoContainer.setVisibility(GONE);
            }
            if (showExerciseTask) {
                taskExerciseContainer.setVisibility(VISIBLE);
                bindExerciseTask(lessonDetail);
            } else {
                taskExerciseContainer.setVisibility(GONE);
            }

            if (showReservation) {
                reservationContainer.setVisibility(VISIBLE);
                bindReservation(lessonDetail);
            } else {
                reservationContainer.setVisibility(GONE);
            }
        }
    }

    /**
     * Called only from bindDetail after it checked that episodeTask is non-null. The status colour
     * and text come from the task status, while the time label and avatar are set only when their
     * sources are present.
     */
    public final void bindVideoTask(JamAnalysisLessonDetail lessonDetail) {
        // Status 10 gets the 667bff colour resource, and every other visible status gets ff8800.
        if (lessonDetail.episodeTask.status == 10) {
            tvStatusTaskVideo.setTextColor(context.getResources().getColor(R.color.mkds_color_667bff));
        } else {
            tvStatusTaskVideo.setTextColor(context.getResources().getColor(R.color.mkds_color_ff8800));
        }
        JamAnalysisLessonDetail.EpisodeTask.Episode episode = lessonDetail.episodeTask.episode;
        tvStatusTaskVideo.setText(JamAnalysisLessonDetail.ProgressStatusUtil.getStatusText(lessonDetail.episodeTask.status));
        // If the episode is null, tvVideoTime is not updated and keeps whatever text it had
        // before.
        if (episode != null) {
            tvVideoTime.setText(formatTimeRange(episode.startTime, episode.endTime));
        }
        Teacher teacher = lessonDetail.teacher;
        if (teacher != null) {
            AvatarLoader.load(ivTaskVideoAvatar, teacher.avatar);
        }
        tvTaskVideoTip.setText(lessonDetail.episodeTask.tip);
    }

    /**
     * Mirrors bindVideoTask for the exercise card. The title line joins the subject title and the
     * question count, so lessonDetail.subject is read without a null check.
     */
    public final void bindExerciseTask(JamAnalysisLessonDetail lessonDetail) {
        if (lessonDetail.exciseTask.status == 10) {
            tvStatusTaskExercise.setTextColor(context.getResources().getColor(R.color.mkds_color_667bff));
        } else {
            tvStatusTaskExercise.setTextColor(context.getResources().getColor(R.color.mkds_color_ff8800));
        }
        tvStatusTaskExercise.setText(JamAnalysisLessonDetail.ProgressStatusUtil.getStatusText(lessonDetail.exciseTask.status));
        tvExerciseNum.setText(lessonDetail.subject.title + " · 共" + lessonDetail.exciseTask.questionCount + "题");
        Teacher teacher = lessonDetail.teacher;
        if (teacher != null) {
            AvatarLoader.load(ivTaskExerciseAvatar, teacher.avatar);
        }
        tvTaskExerciseTip.setText(lessonDetail.exciseTask.tip);
    }

    /**
     * Fills the reservation texts and avatar, then styles the button from reservationStatus.
     * Status 1 uses the expire text, a 40% alpha background and a transparent shadow. Status 3 and
     * all others use the solid colour and a 20% alpha shadow, and they differ only in the label.
     */
    public final void bindReservation(JamAnalysisLessonDetail lessonDetail) {
        reservationTitle.setText(lessonDetail.jaUserReservation.title);
        reservationCourseDuring.setText(lessonDetail.jaUserReservation.subTitle);
        reservationTip.setText(lessonDetail.jaUserReservation.tip);
        Teacher teacher = lessonDetail.teacher;
        if (teacher != null) {
            AvatarLoader.load(reservationAvatar, teacher.avatar);
        }
        if (lessonDetail.jaUserReservation.reservationStatus == 1) {
            reservation.setText(R.string.mkds_reservation_expire);
            reservationShadow.setBgColor(getResources().getColor(R.color.mkds_color_3c7cfc_alpha40));
            // The same dp2px(10) and dp2px(5) arguments are passed in all three branches, so only
            // the colours and text change between states.
            reservationShadow.setShadow(DensityUtils.dp2px(10.0F), 0, 0, DensityUtils.dp2px(5.0F), getResources().getColor(R.color.transparent));
        } else if (lessonDetail.jaUserReservation.reservationStatus == 3) {
            reservation.setText(R.string.mkds_has_reservation);
            reservationShadow.setBgColor(getResources().getColor(R.color.mkds_color_3c7cfc));
            reservationShadow.setShadow(DensityUtils.dp2px(10.0F), 0, 0, DensityUtils.dp2px(5.0F), getResources().getColor(R.color.mkds_color_3c7cfc_alpha20));
        } else {
            reservation.setText(R.string.mkds_go_reservation);
            reservationShadow.setBgColor(getResources().getColor(R.color.mkds_color_3c7cfc));
            reservationShadow.setShadow(DensityUtils.dp2px(10.0F), 0, 0, DensityUtils.dp2px(5.0F), getResources().getColor(R.color.mkds_color_3c7cfc_alpha20));

        }
    }

    /**
     * Maps playStatus to an action. Statuses 1 and 3 open the player route; 0, 2 and 4 show their
     * own message; and any other value shows the jump-fail message.
     */
    public final void playEpisode(JamAnalysisLessonDetail.EpisodeTask.Episode episode) {
        switch (episode.playStatus) {
            case 0:
                ViewStateHelper.toast(context.getString(R.string.mkds_video_coming));
                break;
            case 1:
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                // For example, kePrefix "abc" and id 42 give the path "/abc/episode/42/play".
                // Type, bizType and bizId are then sent as query parameters.
                builder.setPath(String.format("/%s/episode/%s/play", episode.kePrefix, episode.id));
                builder.addParam("episodeType", episode.type);
                builder.addParam("bizType", episode.bizType);
                builder.addParam("bizId", episode.bizId);
                RouteRequest request = builder.build();
                Router.getInstance().open(context, request);
                break;
            case 2:
                ViewStateHelper.toast(context.getString(R.string.mkds_video_converting));
                break;
            // Status 3 builds exactly the same route as status 1.
            case 3:
                RouteRequest.RouteRequestBuilder builder1 = new RouteRequest.RouteRequestBuilder();
                builder1.setPath(String.format("/%s/episode/%s/play", episode.kePrefix, episode.id));
                builder1.addParam("episodeType", episode.type);
                builder1.addParam("bizType", episode.bizType);
                builder1.addParam("bizId", episode.bizId);
                RouteRequest request1 = builder1.build();
                Router.getInstance().open(context, request1);
                break;
            case 4:
                ViewStateHelper.toast(context.getString(R.string.mkds_video_expire));
                break;
            // Any playStatus outside 0 to 4 ends here.
            default:
                ViewStateHelper.toast(context.getString(R.string.mkds_jump_fail));
                break;
        }
    }

    /**
     * The binding class attaches this handler to the reservation button view, not to the whole
     * reservation container.
     */
    @OnClick
    public void onReservationClicked() {
        // Status 1 is the same state that bindReservation shows with the expire text. Here the
        // server's reason is shown instead of navigating.
        if (lessonDetail.jaUserReservation.reservationStatus == 1) {
            ToastUtils.show(lessonDetail.jaUserReservation.notReservationReason);
        } else {
            // The %d specifier requires userJamAnalysisLessonId to be an integral type. Any other
            // type makes String.format throw.
            Router.getInstance().openUrl(getContext(), String.format("/mkds/userJamAnalysisLesson/reservation/%d", lessonDetail.userJamAnalysisLessonId));
        }
    }

    @OnClick
    public void onTaskVideoContainerClicked() {
        // episodeTask is not checked for null here. The container is only visible, and so only
        // clickable, when bindDetail found it non-null.
        JamAnalysisLessonDetail.EpisodeTask.Episode episode = lessonDetail.episodeTask.episode;
        if (episode != null) {
            playEpisode(episode);
        }
    }

    @OnClick
    public void onTaskExerciseContainerClicked() {
        // A missing exercise makes the tap do nothing. Otherwise the tiku prefix and exercise id
        // are handed to JamExerciseRouter.
        JamAnalysisLessonDetail.Exercise exercise = lessonDetail.exciseTask.exercise;
        if (exercise == null) {
            return;
        }
        JamExerciseRouter.openExercise(context, exercise.tikuPrefix, exercise.tikuExerciseId);
    }
}
