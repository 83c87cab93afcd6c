/*
 * Exercises lecture search against a local API server that records each content search query. The
 * route names sydw as the initial course, so the second of the two course tabs starts selected,
 * and the input hint comes from the search-words answer. Typing a keyword and pressing Enter must
 * search within the sydw course. The sydw result fragment then lists the found lecture, and
 * tapping it opens its detail.
 */
package com.vallenix.android.ke.search;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.bangong.R;
import com.vallenix.android.ke.detail.LectureDetailActivity;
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
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lecture search: a tab per shown course (the route's course first chosen), the typed keyword searched in the
 * courses shown, the goods found listed, and a lecture found opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchLectureActivityTest {
    private static LocalApiServer server;
    /**
     * Query strings of every content search, in arrival order.
     */
    static final List<String> searches = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // Both courses have statusInt 1, so both become tabs, gwy at index 0 and sydw at index
            // 1.
            if (path.endsWith("/v3/courses")) {
                return "{\"code\":1,\"data\":[{\"id\":1,\"prefix\":\"gwy\",\"shortName\":\"公务员\",\"statusInt\":1},"
                        + "{\"id\":2,\"prefix\":\"sydw\",\"shortName\":\"事业单位\",\"statusInt\":1}]}";
            } else if (path.endsWith("/search/hot_words")) {
                return "{\"code\":1,\"data\":[{\"word\":\"面试\"}]}";
            } else if (path.endsWith("/search/search_words")) {
                return "{\"code\":1,\"data\":[{\"word\":\"申论\"}]}";
            } else if (path.endsWith("/search/contents")) {
                searches.add(query);
                // Every search answers one lecture, id 9, whatever the keyword.
                return "{\"code\":1,\"total\":1,\"data\":[{\"contentType\":0,\"lectureSummary\":{\"id\":9,\"title\":\"行测速成\"}}]}";
            }
            return "{\"code\":1,\"data\":null}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Repeats idle-and-sleep at most 200 times, about four seconds, before asserting the
     * condition.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void keywordSearchesTheChosenCourseAndOpensALecture() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/lecture/search?initCoursePrefix=sydw"));
        SearchLectureActivity page = Robolectric.buildActivity(SearchLectureActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> page.pagerAdapter != null);
        assertEquals(2, page.pagerAdapter.getCount());
        // initCoursePrefix=sydw selects the tab of the matching course, index 1.
        assertEquals(1, page.viewPager.getCurrentItem());
        // The hint is the word from search_words (申论), not the hot word 面试.
        assertEquals("申论", page.searchInput.getHint().toString());

        page.searchInput.setText("行测");
        // A key-up of Enter on the input starts the search.
        page.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The query must carry the selected course's prefix ahead of the keyword.
        await(() -> searches.stream().anyMatch(q -> q.startsWith("ke_prefix=sydw&keyword=行测&")));

        SearchLectureFragment results = null;
        // More than one course's fragment can be attached, so the sydw one is picked by its course
        // prefix.
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchLectureFragment && ((SearchLectureFragment) f).course.getPrefix().equals("sydw")) {
                results = (SearchLectureFragment) f;
            }
        }
        // The result list sits inside the fragment's list container under the id list_view.
        RecyclerView list = results.binding.listContainer.findViewById(R.id.list_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(LectureDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
