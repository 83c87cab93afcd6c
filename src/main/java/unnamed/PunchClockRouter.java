/*
 * Static entry points that open punch-clock screens through the shared Router, each building a
 * route request from a path template and any extra parameters. A further method shows a gift
 * dialog through the activity's presenter instead of routing. No method returns a result.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.punchclock.data.PunchAward;
import com.vallenix.android.module.vip.punchclock.giftbox.PunchGiftOpenObtainDialog;

public class PunchClockRouter {
    public static void openNewsSummary(Context context, int testPlanId, int day, boolean doExercises) {
        // The path takes the plan id and then the day, e.g. plan 12 on day 3 gives
        // /member/punch_clock/news_summary/12/3; showDoExercise travels as a parameter.
        Router.getInstance().open(context, new RouteRequest.
                RouteRequestBuilder().
                path(String.format("/member/punch_clock/news_summary/%d/%d", testPlanId, day)
                ).
                addParam("showDoExercise", doExercises).
                build());
    }

    public static void openAwardRecords(Context context) {
        Router.getInstance().open(context, new RouteRequest.
                RouteRequestBuilder().
                path("/member/punch_clock/period_award_records").
                build());
    }

    public static void openReport(Context context, String kePrefix, int day, int id, int planId, boolean fromTask) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // The ints are formatted with %s, which prints them in decimal just as %d would. The order
        // is id, plan id, day, e.g. prefix kp, id 7, plan 9, day 5 gives
        // /kp/punchclock/report/7/9/5.
        builder.path(String.format("/%s/punchclock/report/%s/%s/%s", kePrefix, id, planId, day));
        builder.addParam("isTodayTask", fromTask);
        Router.getInstance().open(context, builder.build());
    }

    public static void openRankRecords(Context context, int rankId, String title) {
        Router.getInstance().open(context, new RouteRequest.
                RouteRequestBuilder().
                path(String.format("/member/punch_clock/rank_award_records/%d", rankId)
                ).
                addParam("title", title).
                build());
    }

    /**
     * The award is stored as a Serializable under PunchAward's fully qualified class name, so the
     * dialog has to read it back with that same key.
     */
    public static void openGiftDialog(FbActivity activity, int activityId, PunchAward award) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PunchAward.class.getName(), award);
        bundle.putInt("activity_id", activityId);
        activity.getPresenter().showDialog(PunchGiftOpenObtainDialog.class, bundle);
    }
}
