/*
 * Builds the summary lines for lecture exercises and sends the user to the right exercise screen
 * for their status. getExerciseDescription picks a score summary for status 2 and a date and
 * time-limit line otherwise. The format helpers build each part. startExercise uses status to
 * create, open, or report on an exercise through the router. openExercise uses request code 10001,
 * which the exercise list screen checks on return.
 */
package com.vallenix.android.ke.lecture.exercise;

import android.content.Context;

import com.vallenix.android.ke.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ApiFactory;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ToastUtils;

public class ExerciseUtils {
    /**
     * Both times are epoch milliseconds. The start shows year, month and day and the end shows
     * month and day only, giving the pattern yyyy.MM.dd-MM.dd in the default locale's digits.
     */
    public static String formatDateRange(long startTime, long endTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM.dd", Locale.getDefault());
        return String.format("%s-%s", simpleDateFormat.format(new Date(startTime)), simpleDateFormat2.format(new Date(endTime)));
    }

    /**
     * seconds counts seconds. For example, 3725 gives "1h2min" and 125 gives "2min"; anything under
     * 60 gives "0min".
     */
    public static String formatDuration(int seconds) {
        int minutes = seconds / 60;
        int hours = seconds / 3600;
        if (hours > 0) {
            // minutes % 60 keeps only the minutes left over after whole hours. For 3725 that is 62
            // % 60 = 2.
            return String.format("%sh%smin", hours, minutes % 60);
        }
        return String.format("%smin", minutes);
    }

    public static String formatScore(boolean useScoreRate, float ratio) {
        // Picks one of two fixed labels. A true useScoreRate selects the first.
        String label = useScoreRate ? "\u5f97\u5206\u7387" : "\u6b63\u786e\u7387";
        // ratio is a fraction and is floored to a whole percent, so 0.876 gives 87%.
        return String.format("%s\uff1a%s%%", label, (int)Math.floor(ratio * 100.0f));
    }

    /**
     * The flag picks between two fixed labels. seconds is shown through formatDuration, so 125
     * gives "2min".
     */
    public static String formatTimeLimit(boolean timeLimited, int seconds) {
        String label = timeLimited ? "\u9650\u65f6" : "\u5efa\u8bae\u65f6\u957f";
        return String.format("%s\uff1a%s", label, ExerciseUtils.formatDuration(seconds));
    }

    public static String getExerciseDescription(LectureExercise lectureExercise) {
        if (lectureExercise == null) {
            return "";
        }
        // Status 2 gets the score line. Every other status, including unknown ones, gets the date
        // and time-limit line.
        if (lectureExercise.getStatus() == 2) {
            return ExerciseUtils.getTikuExerciseDescription(lectureExercise);
        }
        return ExerciseUtils.getTimeDescription(lectureExercise);
    }

    public static String getTikuExerciseDescription(LectureExercise lectureExercise) {
        LectureExercise.Exercise exercise = lectureExercise.getTikuExercise();
        // Returns an empty string when there is no exercise record, rather than a date with no
        // score.
        if (exercise == null) {
            return "";
        }
        String dateRange = ExerciseUtils.formatDateRange(lectureExercise.getStartTime(), lectureExercise.getEndTime());
        // Data type 10 uses the score-rate label. Any other type uses the accuracy label.
        boolean useScoreRate = exercise.getDataType() == 10;
        return String.format("%s    %s", dateRange, ExerciseUtils.formatScore(useScoreRate, exercise.getRatio()));
    }

    public static String getTimeDescription(LectureExercise lectureExercise) {
        String dateRange = ExerciseUtils.formatDateRange(lectureExercise.getStartTime(), lectureExercise.getEndTime());
        String timeLimit = ExerciseUtils.formatTimeLimit(lectureExercise.isTimeLimited(), lectureExercise.getSuggestTime());
        return String.format("%s    %s", dateRange, timeLimit);
    }

    public static void openExercise(Context context, String tikuPrefix, long exerciseId) {
        Router router = Router.getInstance();
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setPath(String.format("/%s/exercise/%s", tikuPrefix, exerciseId));
        // 10001 is the code LectureExerciseActivity.onActivityResult uses to refresh its totals
        // when the exercise returns.
        builder.setRequestCode(10001);
        router.open(context, builder.build());
    }

    public static void openExerciseReport(Context context, String tikuPrefix, long exerciseId) {
        Router router = Router.getInstance();
        // Opened by URL with no request code, so returning from a report does not refresh the
        // list.
        String path = String.format("/%s/exercise/%s/report", tikuPrefix, exerciseId);
        router.openUrl(context, path);
    }

    public static void startExercise(Context context, String kePrefix, final LectureExercise lectureExercise) {
        final LectureExercise.Exercise exercise = lectureExercise.getTikuExercise();
        // Status 0 creates the exercise on the server and then opens it. Status 1 opens the
        // existing one and status 2 opens its report. Both show an illegal-call toast when no
        // exercise record is attached, and any other status does nothing.
        int status = lectureExercise.getStatus();
        if (status != 0) {
            if (status != 1) {
                if (status == 2) {
                    if (exercise == null) {
                        ToastUtils.showMessageRes(R.string.illegal_call);
                    } else {
                        ExerciseUtils.openExerciseReport(context, exercise.getTikuPrefix(), exercise.getExerciseId());
                    }
                }
            } else if (exercise == null) {
                ToastUtils.showMessageRes(R.string.illegal_call);
            } else {
                ExerciseUtils.openExercise(context, exercise.getTikuPrefix(), exercise.getExerciseId());
            }
        } else {
            // The new exercise's prefix and id come from this response. A request error only shows
            // a toast and opens nothing.
            ApiFactory.getService().createLectureExercise(kePrefix, lectureExercise.getLectureExerciseTaskId()).subscribe(new ApiObserverNew<BaseRsp<LectureExercise.TikuExercise>>(){

                @Override
                public void handleError(Throwable throwable) {
                    ToastUtils.showMessage("\u521b\u5efa\u7ec3\u4e60\u5931\u8d25");
                }

                @Override
                public void onData(BaseRsp<LectureExercise.TikuExercise> baseRsp) {
                    ExerciseUtils.openExercise(context, baseRsp.getData().getTikuPrefix(), baseRsp.getData().getExerciseId());
                }
            });
        }
    }
}
