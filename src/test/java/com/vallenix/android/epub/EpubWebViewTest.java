/*
 * Checks the bridge between the epub web view and its page script inside a Robolectric activity.
 * Notes go out as one setHighlights call, and highlight strings come back through
 * Highlight2.parse. Highlight taps, layout ends, page changes and scroll flags arrive as calls on
 * the view and reach listeners after the main looper runs. wrapHtml is tested on its own as a
 * static step that adds the reader's css and scripts, the theme and direction classes and the font
 * size to a chapter's html.
 */
package com.vallenix.android.epub;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The epub page's bridge: highlights sent to and parsed from the page script, the reader's html wrapping, and the
 * layout and page reports handed to the layout listener.
 */
@RunWith(RobolectricTestRunner.class)
public class EpubWebViewTest {

    /** Attached to a window, so its posts run on the main looper. */
    static EpubWebView view() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EpubWebView view = new EpubWebView(activity);
        activity.setContentView(view);
        return view;
    }

    /**
     * Idles the main looper first because the script call is posted, then reads the last
     * javascript the shadow web view evaluated.
     */
    static String lastJs(EpubWebView view) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(view).getLastEvaluatedJavascript();
    }

    @Test
    public void highlightsGoToScriptAndComeBack() throws Exception {
        EpubWebView view = view();
        Note note = new Note(7L, 1L, Note.TYPE_NOTE, 0, 10, 0.1f, "abcde", "mine");
        Note underline = new Note(8L, 1L, Note.TYPE_UNDERLINE, 0, 20, 0.1f, "xyz", "");
        view.setHightlight(Arrays.asList(note, underline));
        // Each note becomes start$end$n$type$. The end is the start plus its text's length
        // (10+5=15 and 20+3=23), n counts the notes from 1, and the type word follows the note's
        // type.
        assertEquals("ssReader.setHighlights('type:textContent|10$15$1$note$|20$23$2$underline$')", lastJs(view));
        view.setHightlight(Collections.emptyList());
        // An empty list still makes the call, with an empty argument rather than no call at all.
        assertEquals("ssReader.setHighlights('')", lastJs(view));

        EpubWebView.Highlight2 parsed = EpubWebView.Highlight2.parse("10$15$1$note$");
        assertEquals(10, parsed.start);
        assertEquals(15, parsed.end);
        assertEquals("note", parsed.type);
        // An empty string, a string with too few fields and one whose start is not a number must
        // each throw.
        for (String bad : new String[]{"", "10$15$1", "x$15$1$note"}) {
            try {
                EpubWebView.Highlight2.parse(bad);
                fail(bad);
            } catch (Exception expected) {
            }
        }
    }

    @Test
    public void tappedHighlightGoesToItsKind() {
        EpubWebView view = view();
        List<String> calls = new ArrayList<>();
        view.setListener(new EpubView.Listener() {
            public void onPageChanged(int i) {}  public void onShowLoading() {}  public void onHideLoading() {}  public void onTapHtml() {}
            public void onSelect(EpubWebView v, EpubWebView.Highlight2 h, Rect rect) {}
            public void onHighlightNote(EpubWebView v, String id, EpubWebView.Highlight2 h, Rect rect) {
                calls.add("note " + id + " " + h.start + " " + h.content + " " + rect.right);
            }
            public void onHighlightUnderline(EpubWebView v, String id, EpubWebView.Highlight2 h, Rect rect) {
                calls.add("underline " + id + " " + h.end);
            }
        });
        // The rect from the page is scaled by the screen density, so right 30 becomes 30 times
        // density pixels.
        float density = view.getResources().getDisplayMetrics().density;
        String rect = "{\"left\":1,\"top\":2,\"right\":30,\"bottom\":4}";
        view.onHighlightClick("3$9$1$note$", "quoted", rect);
        view.onHighlightClick("4$6$2$underline$", "u", rect);
        // A highlight string that does not parse reaches no listener method, so only two calls are
        // recorded.
        view.onHighlightClick("broken", "b", rect);
        shadowOf(Looper.getMainLooper()).idle();
        // The note call gets the whole highlight string as its id, plus its parsed start and the
        // quoted text. The underline call gets the same kind of id and its end, 6.
        assertEquals(Arrays.asList("note 3$9$1$note$ 3 quoted " + (int) (30 * density), "underline 4$6$2$underline$ 6"), calls);
    }

    @Test
    public void layoutAndPageReportsReachTheListener() {
        EpubWebView view = view();
        List<String> calls = new ArrayList<>();
        view.setLayoutListener(new EpubWebView.LayoutListener() {
            public void onLayout(int totalPages) { calls.add("layout " + totalPages); }
            public void onPageChanged(int i) { calls.add("page " + i); }
        });
        // Before the page script reports scroll flags, the view reports no next page.
        assertFalse(view.hasNextPage());
        view.onScrollChanged(true, false, false, false);
        assertTrue(view.hasNextPage());
        assertFalse(view.hasPreviousPage());
        view.onLayoutEnd(1);
        view.onPageChanged(4);
        // The layout and page reports are posted, so calls stays empty until the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("layout 1", "page 4"), calls);
        // The reported page 4 is also kept as the current page index.
        assertEquals(4, view.getCurrPageIndex());
        // layout type 1 lets the pager move both ways
        view.onScrollChanged(false, false, false, false);
        assertTrue(view.hasPreviousPage());
        assertTrue(view.canScrollDown());
    }

    @Test
    public void htmlGetsReaderAssetsThemeAndFont() {
        EpubWebView.Config config = new EpubWebView.Config();
        config.theme = 3;
        // fontScales index 2 is the size that appears as 18.72px on the html element.
        config.fontSize = EpubWebView.Config.fontScales.get(2);
        config.direction = EpubWebView.Config.Direction.VERTICAL;
        String html = EpubWebView.wrapHtml(null, "<html><head></head><body><p>x</p></body></html>", config);
        assertTrue(html, html.contains("<link href=\"file:///android_asset/css/epub.css\""));
        // The index checks require the jQuery script to come before epub.js, and both to sit
        // inside the head.
        assertTrue(html.indexOf("js/jquery-3.6.0.min.js") < html.indexOf("js/epub.js"));
        assertTrue(html.indexOf("js/epub.js") < html.indexOf("</head>"));
        // Theme 3 gives the class themeBlack and the vertical direction gives directionVertical,
        // written on both html and body. The html element also gets the font size and the
        // onClickHtml handler.
        assertTrue(html, html.contains("<html style=\"font-size:18.72px\" class=\"themeBlack directionVertical \" onclick=\"onClickHtml()\">"));
        assertTrue(html, html.contains("<body class=\"themeBlack directionVertical \">"));
        // an unknown theme falls back to white
        config.theme = 9;
        // A null first argument and a bare html opening tag are accepted.
        assertTrue(EpubWebView.wrapHtml(null, "<html>", config).contains("themeWhite"));
    }
}
