/*
 * Opens book 61 through the router against a local server that answers the book, its note pages
 * and its chapters. The test waits until the page loader exists, then feeds pen points through
 * CurrentPenManager's delegate via write. A point on one of this book's pages reaches that page's
 * listener, marks it a note page and makes it current. A point on another page id starts that
 * book's route instead.
 */
package com.vallenix.android.smartpen.book.detail;

import android.app.Activity;
import android.content.Intent;

import com.dalrilor.bpen.model.PointData;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.smartpen.table.FbPointBean;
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
import java.util.Arrays;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.CurrentPenManager;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A smart-pen book: its pages, those with notes, and the pen's points as they are written: a point on a page of the
 * book goes to that page's strokes and marks it a note page, a point on another book's page opens that book.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, q, body) -> {
            if (path.endsWith("/book/get")) {
                // totalPage 4 gives display indexes 0 to 3, and pageId 1000 is the id of index 0,
                // so a point on page 1001 belongs to index 1. The pdfUrl reads server.base() when
                // a request arrives, by which time server is already assigned.
                return "{\"code\":1,\"data\":{\"id\":61,\"title\":\"Essay book\",\"totalPage\":4,\"type\":1,\"pageType\":2,"
                        + "\"pageId\":1000,\"pdfUrl\":\"" + server.base() + "/book.pdf\"}}";
            } else if (path.endsWith("/user/book/page/list")) {
                // The one noted page, pageNum 2, shows up as note index 2.
                return "{\"code\":1,\"data\":[{\"pageNum\":2}]}";
            } else if (path.endsWith("/book/chapter/get")) {
                return "{\"code\":1,\"data\":[{\"title\":\"One\",\"pageStartIndex\":0,\"pageCount\":4}]}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The points are handed over as if the pen reported them in real time. The looper is idled
     * afterwards so main-thread handling is done before the caller asserts.
     */
    private static void write(PointData... points) {
        CurrentPenManager.getInstance().delegate.notifyRealTimePointData(new ArrayList<>(Arrays.asList(points)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pointsOfThisBookDrawOnTheirPageAndOthersOpenTheirBook() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/smartpen/book/view/61").build()));
        BookDetailActivity page = Robolectric.buildActivity(BookDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The wait also ends if the page finishes, so a page that closes itself fails on the
        // assertions below without waiting the full 5 s.
        for (int i = 0; i < 200 && page.pageLoader == null && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(Arrays.asList(0, 1, 2, 3), page.viewModel.displayPageIndexes.getValue());
        assertEquals(Arrays.asList(2), page.viewModel.notePageIndexes.getValue());

        // the rendered page 1 takes the strokes written on it
        List<FbPointBean> strokes = new ArrayList<>();
        // The listener on index 1 collects whatever strokes are routed to that page.
        page.viewModel.addPointListener(1, strokes::addAll);
        // Two points on page 1001, which is index 1. Only the first is a stroke start, and the
        // second has x 35, which the asserts below check.
        write(new PointData(2, 1001, 30, 40, 100, true, 1, false), new PointData(2, 1001, 35, 44, 100, false, 2, false));
        assertEquals(2, strokes.size());
        assertEquals(35, strokes.get(1).x, 0);
        assertTrue(strokes.get(0).stroke_start);
        // Writing on index 1 adds it to the note pages, now 1 and 2, and makes it the current
        // page.
        assertEquals(Arrays.asList(1, 2), page.viewModel.notePageIndexes.getValue());
        assertEquals(1, (int) page.viewModel.currentPageIndex.getValue());

        write(new PointData(2, 5000, 30, 40, 100, true, 3, false));
        // The other book is started from the application context, so the application's shadow is
        // read, not the page's.
        Intent other = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(other);
        // The route carries the foreign point's values, 5000 and 2.
        assertEquals("/smartpen/book/view/5000/2", other.getStringExtra("com.vallenix.android.router.url"));
        // Still two: the point on another book never reached page 1's listener.
        assertEquals(2, strokes.size());
    }
}
