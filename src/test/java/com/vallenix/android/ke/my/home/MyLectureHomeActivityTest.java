/*
 * Walks the my-lectures flow against a local API server that logs every request. The page is
 * opened under the xingce prefix; the course list holds one course with statusInt 1 and one with
 * 0, and only the first becomes a tab. The first test goes from that tab's lecture row to its
 * episode list and from the first replay to Mp4Activity. The second opens the hidden-lecture list
 * from the title bar and reads its one row.
 */
package com.vallenix.android.ke.my.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.bangong.R;
import com.vallenix.android.ke.activity.LectureEpisodeListActivity;
import com.vallenix.android.ke.hidden.HiddenLectureListActivity;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.module.video.refact.mp4.Mp4Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My lectures: a tab per shown course, the course's visible lectures as rows, and a tap on a lecture opens its
 * episode list, which shows the lecture's replays and opens the tapped one; the title bar's right button opens the
 * course's hidden lectures.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLectureHomeActivityTest {
    private static LocalApiServer server;
    /**
     * Every request as path?query, shared by both tests; the assertion message prints it when the
     * expected request is missing.
     */
    static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            requests.add(path + "?" + query);
            if (path.endsWith("/courses/my")) {
                // Only the statusInt 1 course is expected as a tab, giving a single tab titled 行测.
                return "{\"code\":1,\"data\":[{\"id\":1,\"prefix\":\"xingce\",\"shortName\":\"行测\",\"statusInt\":1},"
                        + "{\"id\":2,\"prefix\":\"hidden\",\"shortName\":\"隐\",\"statusInt\":0}]}";
            } else if (path.endsWith("/my/lectures/hidden")) {
                return "{\"code\":1,\"data\":[{\"id\":8,\"title\":\"申论冲刺班\"}]}";
            } else if (path.endsWith("/my/lectures/visible")) {
                return "{\"code\":1,\"data\":[{\"id\":7,\"title\":\"行测系统班\"}]}";
            } else if (path.endsWith("/my/lectures/7/episodes") && query.contains("live_cat=3")) {
                return "{\"code\":1,\"data\":[{\"id\":71,\"title\":\"第一讲\",\"mediaType\":1,\"supportReplay\":true,\"episodeStat\":{}}]}";
            } else if (path.endsWith("/lectures/7")) {
                return "{\"id\":7,\"title\":\"行测系统班\"}";
            }
            return "{\"code\":1,\"data\":[]}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Up to 200 rounds of idling the main looper and sleeping 20 ms; the closing assertion fails
     * the test on timeout.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void lectureRowOpensItsEpisodesAndAReplay() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/lecture/mine"));
        MyLectureHomeActivity page = Robolectric.buildActivity(MyLectureHomeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> page.pagerAdapter != null);
        assertEquals(1, page.pagerAdapter.getCount());
        assertEquals("行测", page.pagerAdapter.getPageTitle(0).toString());

        MyLectureHomeFragment tab = (MyLectureHomeFragment) page.pagerAdapter.getPage(0);
        await(() -> tab.adapter != null && tab.adapter.getCount() == 1);
        // The visible lectures must be fetched under the xingce prefix, first page, with start=0
        // and len=10.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.endsWith("/android/xingce/v3/my/lectures/visible?start=0&len=10")));
        // The row is built straight from the adapter with a throwaway parent, so no list layout is
        // needed before clicking it.
        View row = tab.adapter.getView(0, null, new FrameLayout(page));
        row.findViewById(R.id.content_container).performClick();
        Intent episodes = shadowOf(page).getNextStartedActivity();
        assertEquals(LectureEpisodeListActivity.class.getName(), episodes.getComponent().getClassName());

        LectureEpisodeListActivity list = Robolectric.buildActivity(LectureEpisodeListActivity.class, episodes).setup().get();
        await(() -> list.replayList.size() == 1);
        await(() -> list.episodeAdapter.items.size() == 1);
        assertEquals(71, list.episodeAdapter.items.get(0).getId());
        // The first episode sits right after the list's headers, so its position equals the header
        // count.
        list.listView.performItemClick(null, list.episodeAdapter.getHeaderCount(), 0);
        Intent replay = shadowOf(list).getNextStartedActivity();
        assertEquals(Mp4Activity.class.getName(), replay.getComponent().getClassName());
    }

    @Test
    public void titleBarRightButtonListsTheHiddenLectures() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/lecture/mine"));
        MyLectureHomeActivity page = Robolectric.buildActivity(MyLectureHomeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        page.binding.titleBar.getRightImgageView().performClick();
        HiddenLectureListActivity hidden = Robolectric.buildActivity(HiddenLectureListActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // The course prefix is carried from the route through the title bar button into the hidden
        // list.
        assertEquals("xingce", hidden.kePrefix);
        await(() -> hidden.adapter.getItemCount() == 1);
        RecyclerView list = hidden.findViewById(R.id.list_view);
        // One more idle lets the list lay out its child before the title is read.
        ShadowLooper.idleMainLooper();
        assertEquals("申论冲刺班", ((TextView) list.getChildAt(0).findViewById(R.id.lecture_title)).getText().toString());
    }
}
