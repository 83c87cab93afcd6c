/*
 * Runs the lecture search screen against a local server that serves two courses, hot and suggested
 * words, a price filter config and a one-item search result, and records every search query. Both
 * tests open the screen through the router with course prefix sydw. They use await to poll the
 * main looper until the adapter, the fragments or the recorded queries reach the expected state.
 * The first test searches a keyword and opens the found lecture. The second picks the free price
 * filter, recreates the activity and expects the new screen to search again with that filter.
 */
package com.vallenix.android.ke.search;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.bangong.R;
import com.vallenix.android.ke.detail.LectureDetailActivity;
import com.vallenix.android.ke.search.filter.FilterData;
import com.vallenix.android.ke.search.filter.LectureFilterDialog;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
     * Every query string the search endpoint received, in order. It is never cleared between
     * tests, so checks match on content, and the recreation check skips entries recorded before
     * it.
     */
    static final List<String> searches = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/v3/courses")) {
                // sydw is the second course, at index 1, which the tests expect as the chosen tab.
                return "{\"code\":1,\"data\":[{\"id\":1,\"prefix\":\"gwy\",\"shortName\":\"公务员\",\"statusInt\":1},"
                        + "{\"id\":2,\"prefix\":\"sydw\",\"shortName\":\"事业单位\",\"statusInt\":1}]}";
            } else if (path.endsWith("/search/hot_words")) {
                return "{\"code\":1,\"data\":[{\"word\":\"面试\"}]}";
            } else if (path.endsWith("/search/search_words")) {
                // This word becomes the hint of the search box.
                return "{\"code\":1,\"data\":[{\"word\":\"申论\"}]}";
            } else if (path.endsWith("/v3/content/config")) {
                // Index 1 of the price types is id 2, which the filter test picks and which shows
                // up in queries as price_types=2.
                return "{\"code\":1,\"data\":{\"priceTypes\":[{\"id\":0,\"name\":\"全部\"},{\"id\":2,\"name\":\"免费\"}]}}";
            } else if (path.endsWith("/search/contents")) {
                searches.add(query);
                // Every search returns the same single lecture, id 9.
                return "{\"code\":1,\"total\":1,\"data\":[{\"contentType\":0,\"lectureSummary\":{\"id\":9,\"title\":\"行测速成\"}}]}";
            }
            // Any other path gets code 1 with null data.
            return "{\"code\":1,\"data\":null}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Idles the main looper and sleeps up to 200 times, 20 ms apart (about 4 s), then asserts, so
     * a timeout fails the test rather than passing silently.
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
        // The route's initCoursePrefix=sydw selects the second tab, index 1.
        assertEquals(1, page.viewPager.getCurrentItem());
        assertEquals("申论", page.searchInput.getHint().toString());

        page.searchInput.setText("行测");
        // An Enter key-up on the input starts the search.
        page.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The query must start with the chosen course's prefix and then the keyword; the trailing
        // ampersand shows that more parameters follow.
        await(() -> searches.stream().anyMatch(q -> q.startsWith("ke_prefix=sydw&keyword=行测&")));

        SearchLectureFragment results = null;
        // The pager holds one results fragment per course, so the one for sydw is picked by its
        // course prefix.
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchLectureFragment && ((SearchLectureFragment) f).course.getPrefix().equals("sydw")) {
                results = (SearchLectureFragment) f;
            }
        }
        RecyclerView list = results.binding.listContainer.findViewById(R.id.list_view);
        // Waits for a bound first row, not only for items, because the click needs that row's view
        // holder.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        // Clicking the lecture row starts its detail screen, and the search activity records that
        // intent.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(LectureDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /**
     * Returns null while no fragment for the prefix is attached yet, which lets the awaits keep
     * polling.
     */
    static SearchLectureFragment results(SearchLectureActivity page, String prefix) {
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchLectureFragment && ((SearchLectureFragment) f).course.getPrefix().equals(prefix)) {
                return (SearchLectureFragment) f;
            }
        }
        return null;
    }

    @Test
    public void chosenFilterStillSearchesAfterRecreation() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/lecture/search?initCoursePrefix=sydw"));
        ActivityController<SearchLectureActivity> controller = Robolectric.buildActivity(SearchLectureActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        SearchLectureActivity page = controller.get();
        // Also waits for the filter dialog, because the test drives it directly.
        await(() -> page.pagerAdapter != null && results(page, "sydw") != null
                && results(page, "sydw").filterDialog != null);
        page.searchInput.setText("数量");
        page.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        LectureFilterDialog dialog = results(page, "sydw").filterDialog;
        // Opens the price section and idles so its list is shown before an item is picked.
        dialog.showFilterType(LectureFilterDialog.FilterType.PRICE);
        ShadowLooper.idleMainLooper();
        // Index 1 of the served price types is id 2, the free one.
        FilterData.FilterItem free = results(page, "sydw").filterData.getPriceTypes().get(1);
        dialog.onItemClick(free, 1);
        dialog.submitBtn.performClick();
        // The submitted filter must go out together with the typed keyword.
        await(() -> searches.stream().anyMatch(q -> q.contains("keyword=数量") && q.contains("price_types=2")));

        // Marks where the queries from the recreated screen begin.
        int before = searches.size();
        SearchLectureActivity recreated = controller.recreate().get();
        await(() -> results(recreated, "sydw") != null);
        // Copying the list takes a snapshot to stream over. Only queries after the mark count, and
        // one of them must still carry price_types=2.
        await(() -> new ArrayList<>(searches).stream().skip(before).anyMatch(q -> q.contains("price_types=2")));
    }
}
