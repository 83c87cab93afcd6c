/*
 * Hosts one EPUB HTML document in a WebView, wrapping it with the reader's stylesheet and scripts,
 * and carries calls both ways between Java and those scripts. Java sends calls into the page
 * through runJs, which posts evaluateJavascript onto the view's message queue. The page calls back
 * through the @JavascriptInterface methods registered under the name gWebView. Those methods store
 * page index, scroll flags and layout type in fields and pass events on to the registered
 * listeners through post. Text selection goes through replacement ActionMode callbacks that ask
 * the page for the selection's range and rectangle. Highlights go to the page as a $-separated
 * list and come back in the same format for parsing.
 */
package com.vallenix.android.epub;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.vallenix.android.log.logback.ExternalMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.LogInitializer;
import unnamed.LogFacade;
import unnamed.StringUtils2;

public class EpubWebView extends WebView {
    public static final String TAG = EpubWebView.class.getSimpleName();
    
    /**
     * Last page index reported by the page through onPageChanged; set from the JavaScript bridge
     * and read by getCurrPageIndex.
     */
    public int currPageIndex;

    /**
     * The four scroll flags are written only by onScrollChanged and read by hasPreviousPage,
     * hasNextPage, canScrollUp and canScrollDown.
     */
    public boolean canScrollLeft;

    public boolean canScrollRight;

    public boolean canScrollDown;

    public boolean canScrollUp;

    /**
     * Receives selection, tap, loading and highlight-click events; while it is null, those events
     * are dropped.
     */
    public HighlightListener listener;

    public LayoutListener layoutListener;

    public ClickWordListener wordListener;

    public Config config;

    /**
     * Layout type reported by onLayoutEnd; the value 1 makes the four navigation queries at the
     * end return true whatever the scroll flags say.
     */
    public int layoutType = 0;

    public String href;

    public static interface HighlightListener {
        public void onShowLoading();
        public void onHideLoading();
        public void onTapHtml();

        void onSelect(EpubWebView view, Highlight2 highlight, Rect rect);

        void onHighlightNote(EpubWebView view, String id, Highlight2 highlight, Rect rect);

        void onHighlightUnderline(EpubWebView view, String id, Highlight2 highlight, Rect rect);

        default void onSelectionEnd() {}
    }

    public static interface ClickWordListener {
        void onClickWord(EpubWebView view, String word);
    }

    public static interface LayoutListener {
        default void onPageChanged(int totalCurrent) {}

        default void onLayout(int totalPages) {}

        /**
         * By default passes the type straight to onLayout, so a listener that overrides only
         * onLayout receives this type value.
         */
        default void onLayoutEnd(int type) { onLayout(type); }
    }

    public EpubWebView(Context context) {
        this(context, null);
    }

    public EpubWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EpubWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        WebSettings webSettings = super.getSettings();
        // JavaScript must be on for the injected scripts, and registering this object as gWebView
        // lets the page call the bridge methods below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);

        addJavascriptInterface(this, "gWebView");
    }

    /**
     * Display options read by wrapHtml; when no config is set, wrapHtml uses a default instance
     * with theme 0, font size 1 and horizontal direction.
     */
    public static class Config {
        public float fontSize = 1.f;

        public int theme = 0;

        public Direction direction = Direction.HORIZONTAL;

        public enum Direction {
            HORIZONTAL("horizontal"),
            VERTICAL("vertical");

            public String value;

            Direction(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return value;
            }

        }

        /**
         * Theme ids 0 to 3 map to the CSS class names that wrapHtml puts on both html and body.
         */
        public static final Map<Integer, String> themeNames = new HashMap<Integer, String>() {{
            put(0, "themeWhite");
            put(1, "themeGreen");
            put(2, "themeYellow");
            put(3, "themeBlack");
        }};

        /**
         * An unknown id falls back to theme 0, so getThemeName(7) returns "themeWhite" and the
         * result is never null.
         */
        public static String getThemeName(int theme) {
            if (!themeNames.containsKey(theme)) {
                theme = 0;
            }
            return themeNames.get(theme);
        }

        /**
         * ARGB colours keyed by the same theme ids as themeNames.
         */
        public final static Map<Integer, Integer> themeColors = new HashMap<Integer, Integer>() {{
            put(0, 0xFFF7F7F7);
            put(1, 0xFFB3D1B1);
            put(2, 0xFFE9E3D4);
            put(3, 0xFF1B2126);
        }};

        /**
         * Font scale factors keyed by index 0 to 2.
         */
        public final static Map<Integer, Float> fontScales = new HashMap<Integer, Float>() {{
            put(0, .93f);
            put(1, 1.f);
            put(2, 1.17f);
        }};
    }

    public void setListener(HighlightListener listener) {
        this.listener = listener;
    }

    public void setLayoutListener(LayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    public void setClickWordListener(ClickWordListener wordListener) {
        this.wordListener = wordListener;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setHref(String href) {
        this.href = href;
    }

    /**
     * Sends all highlights as one string: a "type:textContent" header, then one
     * "start$end$id$kind$" entry per note, all joined with "|". Ids count up from 1 in list order.
     * For example, a note at 10 with length 5 followed by an underline at 30 with length 2 gives
     * "type:textContent|10$15$1$note$|30$32$2$underline$". Any type other than TYPE_NOTE,
     * bookmarks included, is sent as underline. A null or empty list sends setHighlights('').
     */
    public void setHightlight(final List<Note> highlights) {
        List<String> list = new ArrayList<>();
        if (CollectionUtils2.isNotEmpty(highlights)) {
            list.add("type:textContent");
            int id = 1;
            for (Note h : highlights) {
                list.add(String.format("%s$%s$%s$%s$",
                        h.startInHref,
                        h.startInHref + h.referenceLength,
                        id++,
                        h.type == Note.TYPE_NOTE ? "note" : "underline"
                ));
            }
        }
        runJs(String.format("ssReader.setHighlights('%s')", StringUtils2.join(list, "|")));
    }
    
    public void deleteHighlight(String highlightId) {
        removeHighlight(highlightId);
    }

    /**
     * JSONObject.quote turns the id into a double-quoted, escaped JavaScript string literal, so
     * quotes or backslashes in the id cannot break the call.
     */
    public final void removeHighlight(String highlightId) {
        runJs(String.format("removeHighlight(%s)", JSONObject.quote(highlightId)));
    }

    public void deleteHighlightById(String id) {
        removeHighlight(id);
    }

    public void runJs(String code) {
        runJsWithCallback(code, null);
    }

    public void runJsWithCallback(String code, @Nullable ValueCallback<String> callback) {
        evaluateJs(this, code, callback);
    }

    /**
     * Posting defers evaluation to the view's message queue, so callers on the JavaScript bridge
     * thread can use it. The callback, when given, receives the script's result as JSON text.
     */
    public static void evaluateJs(
            WebView webView,
            String js,
            @Nullable ValueCallback<String> callback
    ) {
        webView.post(() -> {
            webView.evaluateJavascript(js, callback);
        });
    }

    public void clearSelection() {
        runJs("clearSelection()");
    }

    /**
     * Selection callback used below API 23. Each prepare pulls the selection from the page and
     * returns false, leaving the menu as it is. Destroying the mode reports the end of the
     * selection.
     */
    public static class ActionModeCallback implements ActionMode.Callback {
        public EpubWebView view;

        public ActionModeCallback(EpubWebView view) {
            this.view = view;
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            updateSelection(view);
            return false;
        }

        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        public void onDestroyActionMode(ActionMode mode) {
            endSelection(view);
        }

        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }
    };

    /**
     * Selection callback for API 23 and later. It clears the system menu. Each time the framework
     * asks for the content rect, it pulls the selection from the page, and destroying the mode
     * reports the end of the selection.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    public static class ContentRectCallback extends ActionMode.Callback2 {
        public EpubWebView view;

        public ContentRectCallback(EpubWebView view) {
            this.view = view;
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            menu.clear();
            return true;
        }

        public void onDestroyActionMode(ActionMode mode) {
            endSelection(view);
        }

        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        public void onGetContentRect(ActionMode mode, View v, final android.graphics.Rect rect) {
            updateSelection(view);
        }
    };

    /**
     * Both overloads ignore the callback passed in and use this view's own callback, which
     * replaces the WebView's default selection menu.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return super.startActionMode(new ContentRectCallback(this), type);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Intercept the selection ActionMode
        return super.startActionMode(new ActionModeCallback(this));
    }

    public static void endSelection(EpubWebView view) {
        view.onSelectionEnded();
    }

    public static void updateSelection(EpubWebView view) {
        view.fetchSelectionInfo();
    }

    public final void onSelectionEnded() {
        if (listener != null) {
            listener.onSelectionEnd();
        }
    }

    /**
     * Asks the page for getSelectionInfo() and expects an object with "rect" in CSS pixels and
     * "range" holding start, end and content. The rect is scaled by display density before
     * onSelect is called. If the result does not have this shape, a JSONException is printed and
     * onSelect is not called.
     */
    public final void fetchSelectionInfo() {
        runJsWithCallback("getSelectionInfo()", s -> {
            try {
                JSONObject obj = new JSONObject(s.toString());
                Rect rect = RectHelper.parseRectWithDensity(getResources(), obj.getJSONObject("rect"));
                Highlight2 highlight = Highlight2.fromJson(obj.getJSONObject("range"));
                LogFacade.debug(TAG, "onSelect listener is empty:" + (listener == null));
                if (this.listener != null) {
                    this.listener.onSelect(this, highlight, rect);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Works like fetchSelectionInfo but for the tapped word. A missing "word" key gives an empty
     * string through optString, and any Throwable is printed instead of being thrown.
     */
    public final void fetchSelectionWord(ClickWordListener cb) {
        runJsWithCallback("getSelectionWord()", s -> {
            try {
                JSONObject obj = new JSONObject(s.toString());
                if (cb != null) {
                    cb.onClickWord(this, obj.optString("word"));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Both load paths pass the content through wrapHtml with the current config, so setConfig has
     * to be called before loading for the config to apply.
     */
    @Override
    public void loadData(String data, @Nullable String mimeType, @Nullable String encoding) {
        super.loadData(wrapHtml(this.getContext(), data, this.config), mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(@Nullable String baseUrl, String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, wrapHtml(this.getContext(), data, this.config), mimeType, encoding, historyUrl);
    }

    /**
     * The script tags build up one string in load order, from jQuery first to epub.js last, and
     * the viewport meta tag is appended at the end.
     */
    public static String wrapHtml(Context context, String content, Config config) {
        if (config == null) {
            config = new Config();
        }
        String parsedHtml;
        String css = String.format("<link href=\"%s\" rel=\"stylesheet\" type=\"text/css\"/>",
                "file:///android_asset/css/epub.css");
        String jqueryJs = String.format("<script type=\"text/javascript\" src=\"%s\"></script>",
                "file:///android_asset/js/jquery-3.6.0.min.js") + "\n";
        String jsfaceJs = jqueryJs + String.format("<script type=\"text/javascript\" src=\"%s\"></script>",
                "file:///android_asset/js/jsface.min.js") + "\n";
        String rangyCoreJs = jsfaceJs + String.format("<script type=\"text/javascript\" src=\"%s\"></script>",
                "file:///android_asset/js/rangy-core.js") + "\n";
        String rangyHighlighterJs = rangyCoreJs + String.format("<script type=\"text/javascript\" src=\"%s\"></script>",
                "file:///android_asset/js/rangy-highlighter.js") + "\n";
        String rangyClassApplierJs = rangyHighlighterJs + String.format("<script type=\"text/javascript\" src=\"%s\"></script>",
                "file:///android_asset/js/rangy-classapplier.js") + "\n";
        String rangySerializerJs = rangyClassApplierJs + String.format("<script type=\"text/javascript\" src=\"%s\"></script>",
                "file:///android_asset/js/rangy-serializer.js") + "\n";
        String rangeFixJs = rangySerializerJs + String.format("<script type=\"text/javascript\" src=\"%s\"></script>",
                "file:///android_asset/js/rangefix.js") + "\n";
        String readiumCfi = rangeFixJs + String.format("<script type=\"text/javascript\" src=\"%s\"></script>",
                "file:///android_asset/js/readium-cfi.umd.js") + "\n";
        String swipperJs = readiumCfi + String.format("<script type=\"text/javascript\" src=\"%s\"></script>",
                "file:///android_asset/js/swipper.js") + "\n";
        String epubJs = swipperJs + String.format("<script type=\"text/javascript\" src=\"%s\"></script>",
                "file:///android_asset/js/epub.js") + "\n";
        String metaTag = epubJs + "<meta name=\"viewport\" content=\"height=device-height, user-scalable=no\" />";

        // String.replace changes every match, so markup without "</head>" gets none of the assets,
        // and each repeated "</head>" gets its own copy.
        parsedHtml = content.replace("</head>", "\n" + css + "\n" + metaTag + "\n</head>");

        // Apply theme and font
        String classes = Config.getThemeName(config.theme) + " ";
        if (config.direction == Config.Direction.HORIZONTAL) {
            classes += "directionHorizontal ";
        } else {
            classes += "directionVertical ";
        }
        // Font size is the config scale times 16, so fontSize 1 gives "font-size:16.0px". The
        // onclick attribute calls the page's onClickHtml, and the same class list goes on every
        // "<html" and "<body" match.
        parsedHtml = parsedHtml.replace("<html", String.format(
                "<html style=\"%s\" class=\"%s\" onclick=\"onClickHtml()\"",
                (config != null ? String.format("font-size:%spx", config.fontSize * 16.0F) : ""),
                classes));
        parsedHtml = parsedHtml.replace("<body", String.format("<body class=\"%s\"", classes));

        return parsedHtml;
    }

    /**
     * Runs on the bridge thread. The field is updated right away, while the listener is told later
     * on the view's thread.
     */
    @JavascriptInterface
    public void onPageChanged(int pageIndex) {
        this.currPageIndex = pageIndex;
        if (null != layoutListener) {
            post(() -> {
                layoutListener.onPageChanged(pageIndex);
            });
        }
    }

    /**
     * Only stores the page's scroll availability, mapping bottom to canScrollDown and top to
     * canScrollUp; no listener is told.
     */
    @JavascriptInterface
    public void onScrollChanged(boolean canScrollLeft, boolean canScrollRight, boolean canScrollBottom, boolean canScrollTop) {
        LogFacade.debug("Test", String.format("onScrollChanged: %s, %s, %s, %s", canScrollLeft, canScrollRight, canScrollBottom, canScrollTop));
        this.canScrollLeft = canScrollLeft;
        this.canScrollRight = canScrollRight;
        this.canScrollDown = canScrollBottom;
        this.canScrollUp = canScrollTop;
    }

    @JavascriptInterface
    public void showLoading() {
        if (null != listener) {
            post(() -> listener.onShowLoading());
        }
    }

    @JavascriptInterface
    public void hideLoading() {
        if (null != listener) {
            post(() -> listener.onHideLoading());
        }
    }

    /**
     * layoutType is set before posting, so when the listener runs, the navigation queries already
     * see the new type.
     */
    @JavascriptInterface
    public void onLayoutEnd(int type) {
        layoutType = type;

        if (null != layoutListener) {
            post(() -> layoutListener.onLayoutEnd(type));
        }
    }

    /**
     * A tap on the document first tells the tap listener, then asks the page for the tapped word
     * if a word listener is set. The field is copied to a local so the check and the call use the
     * same listener.
     */
    @JavascriptInterface
    public void onHtmlClick() {
        if (null != listener) {
            post(() -> listener.onTapHtml());
        }

        ClickWordListener wc = wordListener;
        if (null != wc) {
            fetchSelectionWord(wc);
        }
    }

    /**
     * Parses the href argument as a "start$end$id$kind$" entry, stores id in content and scales
     * the JSON rect string by density. Kind "note" or "underline" picks the callback, any other
     * kind is ignored, and parse errors are printed. The listener receives href as its id
     * argument.
     */
    @JavascriptInterface
    public void onHighlightClick(final String href, String id, final String rect) {
        if (null == this.listener) {
            return;
        }

        post(() -> {
            try {
                Highlight2 highlight = Highlight2.parse(href);
                highlight.content = id;
                Rect size = RectHelper.parseRectJson(getResources(), rect);
                if ("note".equals(highlight.type)) {
                    listener.onHighlightNote(this, href, highlight, size);
                } else if ("underline".equals(highlight.type)) {
                    listener.onHighlightUnderline(this, href, highlight, size);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public static class Highlight2 {
        public int start;
        public int end;
        public String content;
        public String type;

        /**
         * Splits on "$" and needs at least four fields. For example, "10$15$1$note$" gives start
         * 10, end 15 and type "note"; split drops the trailing empty string, and the third field
         * is not read. A non-numeric position throws NumberFormatException.
         */
        public static Highlight2 parse(String highlight) throws Exception {
            Highlight2 h = new Highlight2();
            if (CollectionUtils2.isEmpty(highlight)) {
                throw new Exception("Illegal format " + highlight);
            }
            String[] arr = highlight.split("\\$");
            if (arr.length < 4) {
                throw new Exception("Illegal format " + highlight);
            }
            h.start = Integer.parseInt(arr[0]);
            h.end = Integer.parseInt(arr[1]);
            h.type = arr[3];
            return h;
        }

        /**
         * Reads a selection range; a missing key throws JSONException, and type stays null.
         */
        public static Highlight2 fromJson(JSONObject obj) throws JSONException {
            Highlight2 h = new Highlight2();
            h.start = obj.getInt("start");
            h.end = obj.getInt("end");
            h.content = obj.getString("content");
            return h;
        }
    }

    /**
     * Page coordinates arrive in CSS pixels, and scaling by density turns them into view pixels.
     * For example, left 100 at density 2.75 becomes 275, since the cast truncates toward zero.
     */
    public static class RectHelper {
        public static Rect parseRectJson(Resources resources, String rectJson) throws JSONException {
            return parseRectWithDensity(resources, new JSONObject(rectJson));
        }

        public static Rect parseRectWithDensity(Resources resources, JSONObject obj) throws JSONException {
            Rect rect = parseRect(obj);
            scaleRect(resources, rect);
            return rect;
        }

        public static Rect parseRect(JSONObject obj) throws JSONException {
            Rect rect = new Rect();
            rect.left = obj.getInt("left");
            rect.top = obj.getInt("top");
            rect.right = obj.getInt("right");
            rect.bottom = obj.getInt("bottom");
            return rect;
        }

        /**
         * Scales the given Rect in place and returns that same instance.
         */
        public static Rect scaleRect(Resources resources, Rect rect) {
            float density = resources.getDisplayMetrics().density;
            rect.left = (int) (rect.left * density);
            rect.top = (int) (rect.top * density);
            rect.right = (int) (rect.right * density);
            rect.bottom = (int) (rect.bottom * density);
            return rect;
        }
    }

    /**
     * Asks the page for an element's page index. A result that does not parse as an integer, such
     * as "null" or a quoted string, is logged with href and id and reported as 0, which looks the
     * same as a real first page.
     */
    public void getFragmentPageIndex(String id, @Nullable Consumer<Integer> callback) {
        runJsWithCallback(String.format("getPageIndexById(%s)", JSONObject.quote(id)), value -> {
            int pageIndex = 0;
            try {
                pageIndex = Integer.valueOf(value.toString());
            } catch (NumberFormatException e) {
                LogInitializer.logger.warn(ExternalMarker.create("epub"),
                        String.format("%s getPageIndex href:%s elementId:%s index:%s",
                                EpubWebView.class.getSimpleName(),
                                this.href,
                                id,
                                value));
            }
            if (callback != null) {
                callback.accept(pageIndex);
            }
        });
    }

    public void goToAnchor(String id) {
        runJs(String.format("goToAnchor(%s)", JSONObject.quote(id)));
    }

    /**
     * Index and flag are formatted as plain JavaScript number and boolean literals.
     */
    public void gotoPage(int index, boolean animated) {
        runJs(String.format("swipper.gotoPage(%s, %s)", index, animated));
    }

    public int getCurrPageIndex() {
        return this.currPageIndex;
    }

    public String getHref() {
        return this.href;
    }

    /**
     * True whenever layoutType is 1. Otherwise previous follows canScrollRight and next follows
     * canScrollLeft.
     */
    public boolean hasPreviousPage() {
        return 1 == this.layoutType || this.canScrollRight;
    }

    public boolean hasNextPage() {
        return 1 == this.layoutType || this.canScrollLeft;
    }

    public boolean canScrollUp() {
        return 1 == this.layoutType || this.canScrollUp;
    }

    public boolean canScrollDown() {
        return 1 == this.layoutType || this.canScrollDown;
    }
}
