/*
 * Checks the shenlun question list opened with a category object passed as a route parameter. A
 * local fake server returns two questions, records the query and answers the member check. The
 * test waits until both rows are bound and checks the title, the query and the count text. It taps
 * the first row and checks the exercise intent's extras. It then hands a RESULT_OK back to the
 * page and expects the row's status to change.
 */
package com.vallenix.android.module.shenlun.questions;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.essay.feature.exercise.activity.EssayExerciseActivity;
import com.vallenix.android.module.shenlun.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The question list of a category shows its questions; a tap checks the member state and opens the exercise, whose result marks the row. */
@RunWith(RobolectricTestRunner.class)
public class ShenlunQuestionListActivityTest {
    private LocalApiServer server;
    /**
     * Locked on itself, because the server thread appends while the test thread reads.
     */
    private final List<String> queries = new ArrayList<>();

    @Before
    public void start() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/shenlun/questions")) {
                synchronized (queries) {
                    queries.add(query);
                }
                // Question 5 has status 0, exerciseId 0 and sheet 8 with an exerciseCount of 12;
                // question 6 has status 1 and exercise 40.
                return "{\"list\":[{\"questionId\":5,\"content\":\"概括材料\",\"source\":\"2020国考\",\"status\":0,\"exerciseId\":0,"
                        + "\"sheetId\":8,\"sheetMeta\":{\"exerciseCount\":12}},{\"questionId\":6,\"content\":\"分析\",\"status\":1,\"exerciseId\":40}]}";
            }
            if (path.endsWith("/members/status/by_prefix")) {
                return "{\"code\":1,\"data\":{\"member\":true}}";
            }
            return null;
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void aTapOpensTheExerciseAndItsResultMarksTheRow() throws Exception {
        // The category's type 3 should show up as questionType=3 in the request, and its name as
        // the page title.
        ShenlunCategory category = new ShenlunCategory();
        category.name = "归纳概括";
        category.type = 3;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The request builder carries the category object itself as a parameter, not a string in
        // the URL.
        Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/shenlun/question/list").param("shenlunCategory", category).build());
        Intent intent = shadowOf(host).getNextStartedActivity();
        ShenlunQuestionListActivity page = Robolectric.buildActivity(ShenlunQuestionListActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.list_view);
        // Both the adapter count and the child count are required, so the rows are laid out before
        // getChildAt is used.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2 && list.getChildCount() >= 2);

        assertEquals("归纳概括", ((TextView) page.findViewById(R.id.title)).getText().toString());
        synchronized (queries) {
            assertTrue(queries.toString(), queries.get(0).contains("questionType=3") && queries.get(0).contains("toPage=0"));
        }
        TextView firstCount = list.getChildAt(0).findViewById(R.id.finish_count);
        // The count text is built from sheetMeta.exerciseCount: 12 gives "12人完成".
        assertEquals("12人完成", firstCount.getText().toString());

        ShadowActivity shadow = shadowOf(page);
        while (shadow.getNextStartedActivityForResult() != null) {
            // the route that opened this page
        }
        // The member check on the fake server answers true, so the tap goes on to start the
        // exercise for a result.
        list.getChildAt(0).performClick();
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult exercise = shadow.getNextStartedActivityForResult();
        assertNotNull(exercise);
        assertEquals(EssayExerciseActivity.class.getName(), exercise.intent.getComponent().getClassName());
        assertEquals("5", exercise.intent.getStringExtra("questionId"));
        assertEquals("8", exercise.intent.getStringExtra("sheetId"));
        // questionId and sheetId are the row's numbers 5 and 8 turned into strings.
        assertEquals("26", exercise.intent.getStringExtra("sheetType"));

        // the exercise page hands back the question, its exercise and that it was handed in
        EssayExerciseActivity exercisePage = Robolectric.buildActivity(EssayExerciseActivity.class, exercise.intent).get();
        // The exercise page is only created and never set up; it is used to read back the
        // questionId its intent carries.
        Intent data = new Intent();
        data.putExtra("exercise_id", 41L);
        // question_id is the "5" read from the intent, so the result names the tapped row's
        // question.
        data.putExtra("question_id", exercisePage.getIntent().getStringExtra("questionId"));
        data.putExtra("exercise_submitted", true);
        // Delivers the result to the page as if the exercise activity had finished with RESULT_OK;
        // idling the looper lets the row rebind.
        shadow.receiveResult(exercise.intent, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
        // Row 0 started with status 0 and should now read "已完成" after the submitted result.
        TextView status = list.getChildAt(0).findViewById(R.id.finish_status);
        assertEquals("已完成", status.getText().toString());
    }
}
