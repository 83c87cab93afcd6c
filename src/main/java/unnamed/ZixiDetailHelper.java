/*
 * Static helpers for a study-room lesson screen. They style the template header, bind the training
 * button and navigate to the playback or live room by router path. They also pick a lesson entry
 * presenter by course type. bindTrainStatus sets the button label from the episode's play status,
 * and its click listener calls back into the presenter's openRecite or openRoom.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.zixi.common.data.ZixiDetail;
import com.vallenix.android.zixi.common.data.ZixiLesson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public final class ZixiDetailHelper {
    public static void renderTemplateHeader(
            ZixiLessonEntry presenter,
            ZixiDetail zixiDetail,
            ConstraintLayout constraintLayout,
            ImageView topBg,
            ImageView zixiEnglishTitle,
            TextView place,
            TextView mZixiCn,
            View expandable,
            TextView zixiTime) {

        topBg.setImageResource(R.drawable.zixi_top_bg);
        zixiEnglishTitle.setVisibility(View.VISIBLE);
        zixiTime.setVisibility(View.VISIBLE);
        mZixiCn.setVisibility(View.VISIBLE);
        place.setText(TimeFormatter.formatTemplateTime(zixiDetail));
        mZixiCn.setText(zixiDetail.templateInfo.shortTitle);
        // Opaque ARGB colour. The three calls after it clear the minimum size and background so
        // the place label shows as plain text.
        place.setTextColor(0xff8f3d05);
        place.setMinHeight(0);
        place.setMinWidth(0);
        place.setBackground(null);

        ViewGroup.LayoutParams layoutParams = expandable.getLayoutParams();
        // The 50 dp bottom margin is set only when expandable sits in a ConstraintLayout; other
        // layout params are left alone.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) layoutParams).bottomMargin = DimenUtils.dp2px(50);
        }

        // Copies the constraints declared in zixi_home_content and applies them to the views with
        // matching ids in constraintLayout.
        ConstraintSet build = new ConstraintSet();
        build.clone(constraintLayout.getContext(), R.layout.zixi_home_content);
        build.applyTo(constraintLayout);
    }

    public static void openPlayback(
            ZixiLessonEntry presenter,
            Context context,
            String tiCourse,
            ZixiDetail zixiDetail,
            ZixiLesson zixiLesson) {
        RouteRequest.RouteRequestBuilder routeBuilder = new RouteRequest.RouteRequestBuilder();
        // Builds the route path from the two ids, for example zixiId 12 and lesson 7 give
        // "/studyroom/playback/12/7".
        routeBuilder.url(
                String.format(
                        Locale.CHINESE,
                        "/studyroom/playback/%d/%d",
                        zixiDetail.zixiId,
                        zixiLesson.getId()));
        routeBuilder.addParam("tiCourse", tiCourse);
        RouteRequest routeRequest = routeBuilder.build();
        Router.getInstance().navigate(context, routeRequest);
    }

    public static void openStudyRoom(
            ZixiLessonEntry presenter,
            Context context,
            ZixiDetail zixiDetail,
            ZixiLesson zixiLesson) {
        String format =
                String.format(
                        Locale.CHINESE,
                        "/studyroom/room/%d/%d",
                        zixiDetail.zixiId,
                        zixiLesson.getId());
        RouteRequest.RouteRequestBuilder routeBuilder = new RouteRequest.RouteRequestBuilder();
        routeBuilder.url(format);
        // Requires the lesson to have a study room with an episode; a null in that chain throws
        // here.
        routeBuilder.addParam("bizId", zixiLesson.getStudyRoom().getEpisode().getBizId());
        // Request code 1135 is passed with the route so the launching screen can tell this result
        // apart.
        routeBuilder.requestCode(1135);
        RouteRequest routeRequest = routeBuilder.build();
        Router.getInstance().navigate(context, routeRequest);
    }

    public static void bindTrainStatus(
            ZixiLessonEntry presenter,
            String tiCourse,
            ZixiDetail zixiDetail,
            ZixiLesson zixiLesson,
            Group zixiTrainStatus,
            TextView exerciseBtn) {

        // With no episode yet, the button shows the presenter's text, and a tap only shows a
        // "course not yet created" toast.
        if (zixiLesson.episode == null) {
            zixiTrainStatus.setVisibility(View.VISIBLE);
            exerciseBtn.setText(presenter.getButtonText());
        } else switch (zixiLesson.episode.getPlayStatus()) {
            case 0:
                zixiTrainStatus.setVisibility(View.GONE);
                break;
            case 3:
                zixiTrainStatus.setVisibility(View.VISIBLE);
                exerciseBtn.setText("查看回放");
                break;
            default:
                zixiTrainStatus.setVisibility(View.VISIBLE);
                exerciseBtn.setText(presenter.getButtonText());
        }

        exerciseBtn.setOnClickListener(
                view -> {
                    // The episode is read again at click time, so the tap reflects changes made
                    // after binding. Every exit path calls trackViewOnClick so each tap is
                    // reported to analytics.
                    Episode episode = zixiLesson.episode;
                    if (episode == null) {
                        ToastUtils.show("课程尚未创建");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (episode.getPlayStatus() == 0) {
                        // Status 0 with a start time still in the future shows a "study has not
                        // started" toast. Once the start time has passed, status 0 falls through
                        // to openRoom.
                        if (zixiLesson.getStudyRoom().getStartTime() > System.currentTimeMillis()) {
                            ToastUtils.show("自习还没有开始");
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                    }
                    Context context = view.getContext();
                    // Only status 3 opens the recite screen; every other status opens the room.
                    if (episode.getPlayStatus() == 3) {
                        presenter.openRecite(
                                context,
                                tiCourse,
                                zixiDetail,
                                zixiLesson);
                    } else {
                        presenter.openRoom(
                                context,
                                zixiDetail,
                                zixiLesson);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
    }

    /**
     * Course type 2 gives LiveRoomEntry, 3 gives ReciteEntry, and any other value gives
     * DefaultPresenter.
     */
    public static ZixiLessonEntry createPresenter(int courseType) {
        if (courseType == 2) {
            return new ZixiLessonEntry.LiveRoomEntry();
        }
        if (courseType == 3) {
            return new ZixiLessonEntry.ReciteEntry();
        }
        return new DefaultPresenter();
    }

    /**
     * Returns the fixed label "start training" whatever presenter is passed.
     */
    public static String getStartTrainingText(ZixiLessonEntry presenter) {
        return "开始训练";
    }

    /**
     * Returns the fixed label "training schedule" whatever presenter is passed.
     */
    public static String getScheduleText(ZixiLessonEntry presenter) {
        return "训练安排";
    }
}
