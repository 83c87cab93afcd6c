/*
 * Drives the epub reader's view inside a Robolectric activity and checks how page reports from one
 * chapter become book-wide pages, progress and notes. The first test sets fixed page counts
 * through a ChapterManager placed on the view. It then has the second chapter's web view report a
 * page and checks the listener's book page, the adapter's anchor and the progress, and finally
 * jumps by progress. The second test checks that the scroll flags a page reports decide whether a
 * horizontal drag is left to the pager. Web view callbacks are posted to the main looper, so each
 * report is followed by idle().
 */
package com.vallenix.android.epub;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Resource;
import unnamed.ChapterManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The epub reader's paging: a page within a chapter's web view becomes a book-wide page, reading progress is that
 * page over the book's pages, a progress leads back to its chapter and page, and a chapter's notes go to its page.
 */
@RunWith(RobolectricTestRunner.class)
public class EpubViewPagingTest {

    /**
     * Runs every task queued on the main looper, so posted callbacks such as page changes and
     * script calls happen before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chapterPagesMakeBookPagesAndProgress() throws Exception {
        Book book = new Book();
        for (int i = 1; i <= 3; i++) {
            book.addSection("Chapter " + i, new Resource(("<html><head></head><body>" + i + "</body></html>").getBytes("utf-8"), "c" + i + ".html"));
        }
        List<Note> notes = Arrays.asList(new Note(1L, 9L, Note.TYPE_UNDERLINE, 1, 4, 0.4f, "ab", ""),
                new Note(2L, 9L, Note.TYPE_NOTE, 0, 1, 0.1f, "x", "n"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EpubView view = new EpubView(activity);
        activity.setContentView(view);
        List<Integer> selected = new ArrayList<>();
        view.setListener(new EpubView.Listener() {
            public void onPageChanged(int i) {
                selected.add(i);
            }
            public void onShowLoading() {}
            public void onHideLoading() {}
            public void onTapHtml() {}
            public void onSelect(EpubWebView v, EpubWebView.Highlight2 h, Rect rect) {}
            public void onHighlightNote(EpubWebView v, String id, EpubWebView.Highlight2 h, Rect rect) {}
            public void onHighlightUnderline(EpubWebView v, String id, EpubWebView.Highlight2 h, Rect rect) {}
        });
        view.setBook(book, new EpubWebView.Config(), notes);
        // Before any chapter has reported a page, the view has no progress and returns -1.
        assertEquals(-1f, view.getCurrProgress(), 0f);

        // page counts as the hidden web views report them: 3, 5 and 2 pages
        ChapterManager manager = new ChapterManager(book);
        manager.setPageCount("c1.html", 3);
        manager.setPageCount("c2.html", 5);
        manager.setPageCount("c3.html", 2);
        manager.build();
        // Setting the view's chapter manager after setBook fixes the counts at 3, 5 and 2, so the
        // book has 10 pages in all.
        view.chapterManager = manager;

        // Moving the pager to item 1 without animation creates the second chapter's web view,
        // which getWebViewAt then returns.
        view.viewPager.setCurrentItem(1, false);
        idle();
        EpubWebView page = view.adapter.getWebViewAt(1);
        assertEquals("c2.html", page.getHref());
        // the page script reports page 2 of chapter 2: book page 3 + 2
        page.onPageChanged(2);
        idle();
        // The listener gets book page 5. The anchor keeps the chapter href and the in-chapter
        // index 2, and progress is 5 over 10 pages, which is 0.5.
        assertEquals(Integer.valueOf(5), selected.get(selected.size() - 1));
        assertEquals("c2.html", view.adapter.anchor.href);
        assertEquals(2, view.adapter.anchor.index);
        assertEquals(0.5f, view.getCurrProgress(), 1e-6f);
        assertEquals("Chapter 2", view.getCurrChapter().tocReference.getTitle());

        // once laid out, the page gets its chapter's notes only
        page.onLayoutEnd(5);
        idle();
        // Only the underline note of chapter index 1 is sent: its start 4 plus the length 2 of its
        // text gives the end 6. The other note belongs to chapter 0 and is left out.
        assertEquals("ssReader.setHighlights('type:textContent|4$6$1$underline$')", shadowOf(page).getLastEvaluatedJavascript());

        // a saved progress of 0.85 is book page 8: the first page of chapter 3
        view.scrollToProgress(0.85f);
        idle();
        // 0.85 of 10 pages is 8.5, taken down to page 8. Pages 0 to 2 are chapter 1 and 3 to 7 are
        // chapter 2, so page 8 is index 0 of the chapter at pager item 2.
        assertEquals(2, view.viewPager.getCurrentItem());
        assertEquals("c3.html", view.adapter.anchor.href);
        assertEquals(0, view.adapter.anchor.index);
    }
    /**
     * Sends a down, a move and an up at the same height, shifted by dx pixels; a negative dx moves
     * the finger left.
     */
    static void drag(EpubView view, float dx) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200 + dx, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200 + dx, 200, 0));
    }

    @Test
    public void aSwipeGoesToThePagerOnlyTowardsTheSideThePageReleases() throws Exception {
        Book book = new Book();
        for (int i = 1; i <= 2; i++) {
            book.addSection("Chapter " + i, new Resource(("<html><head></head><body>" + i + "</body></html>").getBytes("utf-8"), "c" + i + ".html"));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EpubView view = new EpubView(activity);
        activity.setContentView(view);
        view.setBook(book, new EpubWebView.Config(), new ArrayList<>());
        idle();
        EpubWebView page = view.adapter.getWebViewAt(0);
        page.onLayoutEnd(3);
        // the page script lets the pager move on to the next chapter, not back
        page.onScrollChanged(true, false, false, false);
        // With only a next page reported, a leftward drag leaves the pager's user input on. A
        // rightward drag turns it off.
        drag(view, -50);
        assertTrue(view.viewPager.isUserInputEnabled());
        drag(view, 50);
        assertFalse(view.viewPager.isUserInputEnabled());
    }
}
