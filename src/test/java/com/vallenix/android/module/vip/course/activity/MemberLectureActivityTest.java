/*
 * Serves one member course, course 6, with a single lecture set, and opens its page by route. It
 * polls until the RecyclerView has bound its first row, then checks that the row's label shows the
 * set's title.
 */
package com.vallenix.android.module.vip.course.activity;

import android.app.Activity;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.vip.course.ui.MemberLectureLabelView;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member course's page lists its lecture sets under their labels. */
@RunWith(RobolectricTestRunner.class)
public class MemberLectureActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // Only /member/lectures/6 is answered, and the route below opens course 6.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/member/lectures/6")
                ? "{\"code\":1,\"data\":{\"courseId\":6,\"tikuPrefix\":\"xingce\",\"qualified\":true,"
                + "\"memberLectureSets\":[{\"id\":1,\"title\":\"行测精讲\",\"brief\":\"十节课\"}]}}"
                : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void labelShowsItsTitle() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // open must succeed, and the page is built from the intent it started on the host.
        assertTrue(Router.getInstance().open(host, "/gwy/member/lecture/6"));
        MemberLectureActivity page = Robolectric.buildActivity(MemberLectureActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Polls for up to 200 rounds of 25 ms until adapter position 0 has a bound view holder.
        for (int i = 0; i < 200 && page.recyclerView.findViewHolderForAdapterPosition(0) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // Position 0 is expected to be the label row. The cast would throw if any other row type
        // came first.
        MemberLectureLabelView.LabelViewHolder label =
                (MemberLectureLabelView.LabelViewHolder) page.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("行测精讲", label.titleView.getText().toString());
    }
}
