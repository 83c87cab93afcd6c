/*
 * Opens the smart-pen book list through the router against a local server that answers only the
 * list-by-time endpoint with one book. The test waits for the paging component and its adapter. It
 * then checks the no-pen header and the query the list sent. Finally it lays the list out by hand
 * so the first row is bound, and taps it to start the book's detail route.
 */
package com.vallenix.android.smartpen.book.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.smartpen.book.R;
import com.vallenix.android.smartpen.book.detail.BookDetailActivity;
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
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The smart-pen notebooks: with no pen paired the page offers to add one, the books written with the pen show with
 * their page count, and a book opens its pages.
 */
@RunWith(RobolectricTestRunner.class)
public class BookListActivityTest {
    private static LocalApiServer server;
    /**
     * Written on the server's thread and read by the test, hence volatile. It holds the query of
     * the latest list request.
     */
    private static volatile String query;

    @BeforeClass
    public static void startServer() {
        // Every path except the list endpoint gets null. The one book has id 61 and 48 pages.
        server = LocalApiServer.start((path, q, body) -> {
            if (!path.endsWith("/user/book/list-by-time")) {
                return null;
            }
            query = q;
            return "{\"code\":1,\"data\":[{\"id\":61,\"title\":\"Essay book\",\"totalPage\":48,\"bookNoteUpdateTime\":5}]}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void booksShowAndABookOpensItsPages() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/smartpen/book/list").build()));
        BookListActivity page = Robolectric.buildActivity(BookListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The wait is for at least two adapter items, one more than the single book the server
        // returns. The null check comes first, because the paging component is created during
        // loading.
        for (int i = 0; i < 200 && (page.bookComponent.pagingComponent == null
                || page.bookComponent.pagingComponent.adapter.getItemCount() < 2); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // With no pen paired, the header shows this text and its add action is visible.
        assertEquals("未添加智慧笔", page.binding.deviceName.getText().toString());
        assertEquals(View.VISIBLE, page.binding.deviceAction.getVisibility());
        // The request's query carries updateTime equal to Long.MAX_VALUE. The assert message shows
        // the actual query.
        assertTrue(query, query.contains("updateTime=" + Long.MAX_VALUE));

        RecyclerView list = page.bookComponent.pagingComponent.recyclerView;
        // A manual measure and layout makes the RecyclerView create and bind holders. Without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        RecyclerView.ViewHolder book = list.findViewHolderForAdapterPosition(0);
        assertNotNull(book);
        assertEquals("Essay book", ((TextView) book.itemView.findViewById(R.id.book_name)).getText().toString());
        // totalPage 48 shows as "共48页".
        assertEquals("共48页", ((TextView) book.itemView.findViewById(R.id.book_page_num)).getText().toString());

        book.itemView.performClick();
        // The detail screen is started from the application context, so the application's shadow
        // holds the intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        // The book's id 61 ends the route path.
        assertEquals("/smartpen/book/view/61", next.getStringExtra("com.vallenix.android.router.url"));
    }
}
