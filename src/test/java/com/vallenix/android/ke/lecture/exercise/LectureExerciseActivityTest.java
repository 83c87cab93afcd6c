/*
 * Opens the lecture exercise page for lecture 7 through the router and checks that both unfinished
 * exercises from the local API server end up as rows inside the list's visible area. The
 * finished-exercise request answers an empty list, so only the two unfinished titles can appear.
 */
package com.vallenix.android.ke.lecture.exercise;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A lecture's exercises are listed under their 待完成 header, each on screen. */
@RunWith(RobolectricTestRunner.class)
public class LectureExerciseActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // Unfinished exercises return two titles with status 1 and a total of 2; finished
        // exercises return none.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/lecture_exercise/unfinished_exercise")
                ? "{\"code\":1,\"total\":2,\"data\":[{\"title\":\"资料分析练习\",\"status\":1},{\"title\":\"言语理解练习\",\"status\":1}]}"
                : path.endsWith("/lecture_exercise/finished_exercise") ? "{\"code\":1,\"total\":0,\"data\":[]}" : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void bothExercisesShowOnScreen() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/gwy/lecture/exercise/7"));
        LectureExerciseActivity page = Robolectric.buildActivity(LectureExerciseActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = page.lectureExerciseList;
        List<String> shown = new ArrayList<>();
        // Polls up to 200 times with 25 ms sleeps, stopping once two titles are seen.
        for (int i = 0; i < 200 && shown.size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            // Cleared on every pass so the result reflects only the latest layout, not titles
            // collected on earlier passes.
            shown.clear();
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                // Rows without exercise_title, such as a header, are skipped.
                TextView title = row.findViewById(R.id.exercise_title);
                // A row counts only if it overlaps the list vertically, somewhere between 0 and
                // the list's height.
                if (title != null && row.getTop() < list.getHeight() && row.getBottom() > 0) {
                    shown.add(title.getText().toString());
                }
            }
        }
        assertEquals("[资料分析练习, 言语理解练习]", shown.toString());
    }
}
