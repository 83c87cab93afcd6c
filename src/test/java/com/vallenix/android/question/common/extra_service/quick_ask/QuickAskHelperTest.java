/*
 * Checks that asking quickly on a question loads its teachers from the server and shows a dialog
 * listing them. A local server answers every path with two teachers and records each request with
 * its query. The test waits for the static teacherListDialog to be set, checks the row count and
 * the request parameters, then closes the dialog with a click on its surrounding container.
 */
package com.vallenix.android.question.common.extra_service.quick_ask;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.scan.ScanHelpActivity;
import com.vallenix.android.question.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Quick ask on a question: the teachers who answer it are asked for; with several a list opens (a title row, then
 * one row per teacher), which a tap beside it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickAskHelperTest {

    @Test
    public void severalTeachersAreListedToPickFrom() throws Exception {
        List<String> requests = new ArrayList<>();
        // "code" 1 with two entries in "data" is the several-teachers case that opens the list
        // rather than a single choice.
        LocalApiServer server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path + "?" + query);
            }
            return "{\"code\":1,\"data\":[{\"quickType\":\"1\",\"userPrimeLectureId\":3,\"teacher\":{\"id\":8,\"name\":\"王老师\"}},"
                    + "{\"quickType\":\"2\",\"userPrimeLectureId\":3,\"teacher\":{\"id\":9,\"name\":\"李老师\"}}]}";
        });
        try {
            ScanHelpActivity host = Robolectric.buildActivity(ScanHelpActivity.class).setup().get();
            // The dialog field is static and outlives tests. Clearing it first makes the wait loop
            // see only the dialog this call creates.
            QuickAskHelper.teacherListDialog = null;
            // 12 is the value sent as tiku_id, as the request check below shows.
            QuickAskHelper helper = new QuickAskHelper(host, host.findViewById(android.R.id.content), "xingce", 12, 3);
            // 7 is the value sent as question_id.
            helper.requestTeacherList(7);
            for (int i = 0; i < 150 && QuickAskHelper.teacherListDialog == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            QuickAskHelper.TeacherListDialog dialog = QuickAskHelper.teacherListDialog;
            assertTrue(dialog.isShowing());
            RecyclerView list = dialog.findViewById(R.id.teacher_list);
            // Three rows come from one title row plus one row per teacher.
            assertEquals(3, list.getAdapter().getItemCount());
            synchronized (requests) {
                // The first recorded request to "/get_qa_teachers" is used; "" makes the assertion
                // fail with an empty message when none was made.
                String request = requests.stream().filter(r -> r.contains("/get_qa_teachers?")).findFirst().orElse("");
                assertTrue(request, request.contains("/get_qa_teachers?") && request.contains("tiku_id=12")
                        && request.contains("question_id=7"));
            }

            // The container is the area around the list; a click on it dismisses the dialog.
            View outside = dialog.findViewById(R.id.container);
            outside.performClick();
            assertFalse(dialog.isShowing());
        } finally {
            server.stop();
        }
    }
}
