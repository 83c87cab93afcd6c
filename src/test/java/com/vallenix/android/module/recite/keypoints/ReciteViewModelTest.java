/*
 * Exercises the paged recite view models that a key-points session creates for an activity.
 * createKeyPointsViewModel sets up the session for subject 9 in testing mode. obtain(activity,
 * index) returns the model for one page, which starts in loading and takes its key point from a
 * batch fetched once for the session. A class-wide LocalApiServer records every request and
 * answers key-point lists with two points and every other path with a remember result. Because the
 * server and request list are static and shared, the second case clears the list before counting.
 */
package com.vallenix.android.module.recite.keypoints;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.recite.keypoints.data.ReciteKeyPoint;
import com.vallenix.android.module.recite.keypoints.data.ReciteMode;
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
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A recite session: key points fetched by page, progress and finish kept, remember and forget move a page's mode. */
@RunWith(RobolectricTestRunner.class)
public class ReciteViewModelTest {
    /**
     * Shared by both cases; started once in startServer and stopped once in stopServer.
     */
    private static LocalApiServer server;
    /**
     * Guarded by its own monitor, because the server handler appends from its thread while the
     * case reads on the main thread.
     */
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                // Each entry is method, path from /recite/ on, query and body, space-separated;
                // the expected lines show the list GET with query mode=1 and an empty body, and
                // POSTs with a null query.
                requests.add(LocalApiServer.method.get() + " " + path.substring(path.indexOf("/recite/")) + " " + query + " " + body);
            }
            String json;
            // Any path ending in /keypoints gets the list; all others, remember and note alike,
            // get the same remember result pointing to subject 10.
            if (path.endsWith("/keypoints")) {
                // Point 11's first answer group has an empty middle entry, and getAnswers later
                // yields 依法/守法, so empty entries are dropped and the rest joined with a slash.
                json = "{\"code\":1,\"data\":{\"reciteSubjectRememberProcess\":{\"rememberCount\":1,\"totalCount\":3},"
                        + "\"reciteKeypoints\":[{\"id\":11,\"answers\":[[\"依法\",\"\",\"守法\"],[\"行政\"]]},{\"id\":12}]}}";
            } else {
                json = "{\"code\":1,\"data\":{\"hasNextReciteSubject\":true,\"nextReciteSubjectId\":10,"
                        + "\"subjectRememberProcess\":{\"rememberCount\":2,\"totalCount\":3}}}";
            }
            return json;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls like the other helpers but idles the looper once more after the loop, so work posted
     * after the last check is delivered before the assertions.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void keyPointsArePagedAndEachPageRemembersOrForgets() throws Exception {
        // Marks privacy agreed and runs the post-consent application init before any view model
        // makes a request.
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReciteViewModel.ReciteKeyPointsViewModel session =
                ReciteViewModel.createKeyPointsViewModel(activity, 9, ReciteMode.testing);

        // the first page waits in loading for the first batch
        ReciteViewModel first = ReciteViewModel.obtain(activity, 0);
        // A page obtained before the first batch arrives reports loading, then switches to the
        // session's testing mode once its point is set.
        assertEquals(ReciteMode.loading, first.getModeLiveData().getValue());
        await(() -> first.getKeyPoint() != null);
        assertEquals(11, first.getKeyPoint().getId());
        assertEquals(ReciteMode.testing, first.getModeLiveData().getValue());
        Iterator<String> blanks = first.getAnswerState().getAnswers();
        assertEquals("依法/守法", blanks.next());
        assertEquals("行政", blanks.next());
        assertFalse(session.finished);
        assertEquals(1, session.getRememberResult().getValue().getSubjectRememberProcess().getRememberCount());
        synchronized (requests) {
            // The first recorded request is the list GET for subject 9 with query mode=1.
            assertEquals("GET /recite/android/subjects/9/keypoints mode=1 ", requests.get(0));
        }

        // the second page takes its point from the batch already loaded, without a request
        ReciteViewModel second = ReciteViewModel.obtain(activity, 1);
        // Page 1 is filled at once from the batch already loaded: no await is needed and the
        // request count stays 1.
        assertEquals(12, second.getKeyPoint().getId());
        assertEquals(ReciteMode.testing, second.getModeLiveData().getValue());
        assertEquals(1, requests.size());

        // remember posts for point 11; on success the page's mode becomes forgot and the session's
        // remember result is replaced by the server's, now 2 remembered with a next subject.
        first.remember();
        await(() -> first.getModeLiveData().getValue() == ReciteMode.forgot);
        assertEquals(ReciteMode.forgot, first.getModeLiveData().getValue());
        assertTrue(session.getRememberResult().getValue().isHasNextReciteSubject());
        assertEquals(2, session.getRememberResult().getValue().getSubjectRememberProcess().getRememberCount());

        // markNoted sets the point's status to STATUS_JUST_NOTED at once, as the assertion right
        // after shows; the mode turns to noted only after the await.
        second.markNoted();
        assertEquals(ReciteKeyPoint.STATUS_JUST_NOTED, second.getKeyPoint().getReciteStatus());
        await(() -> second.getModeLiveData().getValue() == ReciteMode.noted);
        assertEquals(ReciteMode.noted, second.getModeLiveData().getValue());
        synchronized (requests) {
            assertEquals("POST /recite/android/keypoints/11/remember null ", requests.get(1));
            // The note request sends mode=1 in its body, while remember sends neither query nor
            // body.
            assertEquals("POST /recite/android/keypoints/12/note null mode=1", requests.get(2));
        }
    }

    @Test
    public void aPageAskingDuringAFetchGetsItsPointFromThatFetch() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The returned session is not kept here; obtain is given only the activity and a page
        // index.
        ReciteViewModel.createKeyPointsViewModel(activity, 9, ReciteMode.testing);
        synchronized (requests) {
            requests.clear();
        }

        ReciteViewModel first = ReciteViewModel.obtain(activity, 0);
        // Both pages are obtained before any batch has arrived; the second is served by the fetch
        // the first started instead of starting its own, which the single recorded request
        // confirms.
        ReciteViewModel second = ReciteViewModel.obtain(activity, 1);
        await(() -> second.getKeyPoint() != null);
        assertEquals(11, first.getKeyPoint().getId());
        assertEquals(12, second.getKeyPoint().getId());
        assertEquals(ReciteMode.testing, second.getModeLiveData().getValue());
        synchronized (requests) {
            // one fetch serves both pages; the other case counts its requests from none
            assertEquals(1, requests.size());
            requests.clear();
        }
    }
}
