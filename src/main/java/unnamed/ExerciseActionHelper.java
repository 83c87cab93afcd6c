/*
 * One helper per live room owns a single TextView in the top bar's function container and switches
 * it between hidden, loading, to-do and report states. attach must run first; until then every
 * state method returns at once because actionView is null. openExercise picks the page from its
 * submitted flag and can also be called on its own.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.module.video.refact.webrtc.live.LiveTopBar;

import java.util.Locale;

/**
 * The exercise button a practice-class live room shows in its top bar while the teacher has handed
 * out a sheet: it starts the exercise, or opens the report once it was submitted.
 */
public class ExerciseActionHelper {
    /**
     * Request code sent with the exercise page, so the activity's result callback can tell that
     * result apart.
     */
    public static final int REQUEST_EXERCISE = 526;

    /**
     * Read when the button is clicked, by the listeners that showResult and startExercise install.
     */
    public Activity activity;
    public TextView actionView;

    public void attach(Activity activity, LiveTopBar topBar) {
        // Both top-bar overloads reduce to the LinearLayout form, and a null top bar passes a null
        // container.
        attach(activity, topBar == null ? null : topBar.getExternalFuncContainer());
    }

    public void attach(Activity activity, FuncContainerHost topBar) {
        attach(activity, topBar == null ? null : topBar.getExternalFuncContainer());
    }

    public void attach(Activity activity, LinearLayout container) {
        this.activity = activity;
        actionView = new TextView(activity);
        actionView.setTextColor(Color.WHITE);
        actionView.setGravity(Gravity.CENTER);
        actionView.setPadding(DensityUtils.dp2px(10F), 0, DensityUtils.dp2px(10F), 0);
        actionView.setVisibility(View.GONE);
        // With no container the view still exists, so the state methods update it even though it
        // is not on screen.
        if (container != null) {
            container.addView(actionView);
        }
    }

    /**
     * A sheet was handed out; its exercise is on the way.
     */
    public void prepare(String tiCourse, long sheetId) {
        if (actionView == null) {
            return;
        }
        // Clearing the listener keeps a click on the loading label from opening an earlier
        // exercise.
        actionView.setText("题目加载中");
        actionView.setOnClickListener(null);
        actionView.setVisibility(View.VISIBLE);
    }

    public void reset() {
        if (actionView != null) {
            actionView.setOnClickListener(null);
            actionView.setVisibility(View.GONE);
        }
    }

    public void showResult(String tiCourse, long exerciseId) {
        if (actionView == null) {
            return;
        }
        actionView.setText("查看报告");
        actionView.setVisibility(View.VISIBLE);
        // A click opens the report page, because submitted is passed as true.
        actionView.setOnClickListener(v -> openExercise(activity, tiCourse, exerciseId, true));
    }

    /**
     * openNow opens the exercise at once, as when the teacher starts it for everyone.
     */
    public void startExercise(String tiCourse, long exerciseId, boolean openNow) {
        if (actionView == null) {
            return;
        }
        actionView.setText("去做题");
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(v -> openExercise(activity, tiCourse, exerciseId, false));
        if (openNow) {
            // With openNow the page opens immediately, and the button stays visible as a way back
            // into it.
            openExercise(activity, tiCourse, exerciseId, false);
        }
    }

    public static void openExercise(Context context, String tiCourse, long exerciseId, boolean submitted) {
        if (context == null) {
            return;
        }
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        if (submitted) {
            // Locale.CHINA formats the id with ASCII digits; e.g. course "abc" and id 42 give
            // "/abc/exercise/42/report".
            builder.setPath(String.format(Locale.CHINA, "/%s/exercise/%d/report", tiCourse, exerciseId));
        } else {
            // Doing an exercise uses the "/shuatiban" prefix and asks for a result with
            // REQUEST_EXERCISE; the report route asks for none.
            builder.setPath(String.format(Locale.CHINA, "/shuatiban/%s/exercise/%d", tiCourse, exerciseId));
            builder.setRequestCode(REQUEST_EXERCISE);
        }
        Router.getInstance().open(context, builder.build());
    }
}
