/*
 * Shows an EPUB book as one pager page per content resource, with each page rendered by its own
 * EpubWebView. Page counts are found by laying out every resource in a hidden web view. The counts
 * then go into a ChapterManager, which maps between a page number in the whole book, chapters,
 * anchors and progress. setBook must come before any navigation. Progress, the current chapter and
 * anchor-based jumps need the ChapterManager, which is built asynchronously by loadChapters. A
 * custom touch dispatch decides per gesture whether the pager may take a drag. Each view loads
 * book resources through a local base URL that its WebViewClient serves from the book.
 */
package com.vallenix.android.epub;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.domain.TOCReference;

import unnamed.ChapterManager;
import unnamed.ClickLogFunction;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.EpubPageViewHolder;
import unnamed.LogFacade;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ViewUtils;

public class EpubView extends FrameLayout {
    public Book book;
    public ChapterManager chapterManager;
    public EpubWebView.ClickWordListener clickWordListener;
    public EpubWebView.Config config;
    public Listener listener;
    /**
     * Note lists are grouped per pager page by hrefIndex, which is the content index. They must be
     * set before getNotesAt or setNoteList runs.
     */
    public List<Note> notes;
    public PageAdapter adapter;
    /**
     * A value of -1 means that no gesture is in progress. The first event after that records the
     * start point.
     */
    public float touchDownX = -1.0f;
    public float touchDownY = -1.0f;
    public ViewPager2 viewPager;

    /**
     * A target inside the book: a content href, plus an optional fragment id within that resource.
     */
    public static class Anchor {
        public String fragmentId;
        public String href;
        public int index;

        public Anchor() {
        }

        public Anchor(String href, String fragmentId) {
            this.href = href;
            this.fragmentId = fragmentId;
        }
    }

    /**
     * A table-of-contents node. pageIndex is the page within its own resource where the entry
     * starts. It is 0 when the entry has no fragment id.
     */
    public static class Chapter2 {
        public List<Chapter2> children;
        public int order;
        public int pageIndex;
        public TOCReference tocReference;

        public Chapter2(TOCReference tOCReference) {
            this.children = new ArrayList<>();
            this.tocReference = tOCReference;
        }

        public String getHref() {
            TOCReference tOCReference = this.tocReference;
            if (tOCReference == null || tOCReference.getResource() == null) {
                return null;
            }
            return this.tocReference.getResource().getHref();
        }
    }

    /**
     * Adds page-change reporting to the highlight callbacks, for the page number counted across
     * the whole book.
     */
    public interface Listener extends EpubWebView.HighlightListener {
        void onPageChanged(int pageIndexInBook);
    }

    /**
     * Creates one web-view page per book content resource. It also keeps a map from position to
     * the web view currently bound there, so the EpubView can reach a visible page.
     */
    public static class PageAdapter extends RecyclerView.Adapter {
        public Book book;
        public EpubWebView.ClickWordListener clickWordListener;
        public EpubWebView.Config config;
        public Listener listener;
        public EpubView view;
        /**
         * Holds only bound pages. A position without an entry has no live web view, and callers
         * treat null as "not available".
         */
        public Map<Integer, EpubWebView> webViews = new HashMap<>();
        /**
         * The pending target handed to every page on bind. Changing it has an effect only after
         * the pages are rebound.
         */
        public Anchor anchor;

        public PageAdapter(EpubView epubView, Listener listener) {
            this.view = epubView;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // With no book there are zero pages, so the pager shows nothing until setBook has run.
            Book book = this.book;
            if (book == null) {
                return 0;
            }
            return book.getContents().size();
        }

        public EpubWebView getWebViewAt(int position) {
            return this.webViews.get(Integer.valueOf(position));
        }

        public void setBook(Book book) {
            this.book = book;
        }

        public void setClickWordListener(EpubWebView.ClickWordListener clickWordListener) {
            this.clickWordListener = clickWordListener;
        }

        public void setConfig(EpubWebView.Config config) {
            this.config = config;
        }

        public void setAnchor(Anchor anchor) {
            this.anchor = anchor;
        }

        public void setListener(Listener listener) {
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            EpubPageViewHolder epubPageViewHolder = (EpubPageViewHolder) viewHolder;
            epubPageViewHolder.bindPage(position, this.anchor);
            // A recycled web view may still be mapped under its old position. Removing that entry
            // first keeps each view under only its newest position.
            this.webViews.values().remove(epubPageViewHolder.itemView);
            this.webViews.put(Integer.valueOf(position), (EpubWebView) epubPageViewHolder.itemView);
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // In-book links from the page come back here and are turned into a navigateTo call.
            return new EpubPageViewHolder(this.view, this.book, this.config, this.listener, this.clickWordListener, uri -> {
                // The URI path has a leading slash, and the book's hrefs are relative. For
                // example, "/text/ch2.xhtml#s1" becomes href "text/ch2.xhtml" and fragment "s1".
                view.navigateTo(uri.getPath().substring(1), uri.getFragment());
                return Boolean.TRUE;
            });
        }
    }

    public EpubView(@NonNull Context context) {
        this(context, null);
    }

    public static int pageIndexInBookOf(EpubView epubView) {
        return epubView.getCurrPageIndexInBook();
    }

    /**
     * Returns 0 when the current page has no bound view or the chapter manager is not built yet.
     */
    private int getCurrPageIndexInBook() {
        int currentItem = this.viewPager.getCurrentItem();
        EpubWebView webViewAt = this.adapter.getWebViewAt(currentItem);
        if (webViewAt == null) {
            return 0;
        }
        ChapterManager manager = this.chapterManager;
        if (manager == null) {
            return 0;
        }
        // Adds the pages of all earlier resources to the page inside the current resource. For
        // example, an offset of 12 plus page 3 gives page 15 of the book.
        return manager.getPageOffset(webViewAt.getHref()) + webViewAt.getCurrPageIndex();
    }

    /**
     * Does nothing until the chapter manager exists. When it does, it stores the anchor for the
     * new page before telling the listener.
     */
    public void handlePageSelected(int pageIndexInBook) {
        if (this.chapterManager != null) {
            this.adapter.setAnchor(this.chapterManager.getAnchorAt(pageIndexInBook));
            Listener listener2 = this.listener;
            if (listener2 != null) {
                listener2.onPageChanged(pageIndexInBook);
            }
        }
    }

    public void loadChapters(Consumer<List<Chapter2>> consumer) {
        // The work creates and lays out web views, which Android allows only on the main thread,
        // so both the work and its result run there. Failures are only printed, and the consumer
        // is then not called.
        buildChapterManager(this, this.book, this.config).subscribeOn(MainThreadScheduler.getScheduler()).observeOn(MainThreadScheduler.getScheduler()).subscribe(manager -> {
            this.chapterManager = manager;
            consumer.accept(manager.chapters);
        }, e -> e.printStackTrace());
    }

    public final void scrollToAnchor(Anchor anchor) {
        // Every content resource whose href matches becomes the current item, so the last match
        // wins. With no match the page stays where it is.
        for (int i = 0; i < this.book.getContents().size(); i++) {
            if (this.book.getContents().get(i).getHref().equals(anchor.href)) {
                this.viewPager.setCurrentItem(i);
            }
        }
        // The anchor is stored and all pages are rebound so the target page can scroll to the
        // fragment. This happens even when no content resource matched.
        this.adapter.setAnchor(anchor);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The data is decoded as UTF-8 and loaded under the local base URL, so relative links and
     * images inside the page resolve to requests that resolveResource can answer. An IOException
     * only prints a trace, and the view stays empty.
     */
    public static void loadResourceData(EpubWebView epubWebView, Resource resource) {
        try {
            epubWebView.setHref(resource.getHref());
            String html = new String(resource.getData(), "utf-8");
            epubWebView.loadDataWithBaseURL("http://127.0.0.1:9527", html, "text/html", "utf-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(epubWebView, "http://127.0.0.1:9527", html, "text/html", "utf-8", null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean viewPagerScrollEnabled;
        LogFacade.debug("Test", "dispatchTouchEvent");
        // The first event of a gesture only records the start point. The pager keeps whatever
        // input state it had.
        if (this.touchDownX < 0.0f || this.touchDownY < 0.0f) {
            this.touchDownX = motionEvent.getX();
            this.touchDownY = motionEvent.getY();
            return super.dispatchTouchEvent(motionEvent);
        } else if (motionEvent.getAction() == 1) {
            this.touchDownX = -1.0f;
            this.touchDownY = -1.0f;
            return super.dispatchTouchEvent(motionEvent);
        } else {
            EpubWebView webViewAt = this.adapter.getWebViewAt(this.viewPager.getCurrentItem());
            if (webViewAt == null) {
                return super.dispatchTouchEvent(motionEvent);
            }
            // The pager may only take the drag once the page view cannot move further in that direction
            if (this.config.direction == EpubWebView.Config.Direction.HORIZONTAL) {
                float x = motionEvent.getX() - this.touchDownX;
                LogFacade.debug("Test", "deltaX: " + x);
                // A drag counts only beyond 30 pixels. The pager is then enabled only if the page
                // view reports a previous page (drag to the right) or a next page (drag to the
                // left). For example, a drag of 20 pixels disables the pager whatever the page
                // state.
                viewPagerScrollEnabled = Math.abs(x) > 30.0f && (x > 0.0f ? webViewAt.hasPreviousPage() : webViewAt.hasNextPage());
            } else {
                float y = motionEvent.getY() - this.touchDownY;
                LogFacade.debug("Test", "deltaY: " + y);
                // This is the vertical version of the same rule. It uses canScrollUp for a
                // downward drag and canScrollDown for an upward drag.
                viewPagerScrollEnabled = Math.abs(y) > 30.0f && (y > 0.0f ? webViewAt.canScrollUp() : webViewAt.canScrollDown());
            }
            LogFacade.debug("Test", "viewPagerScrollEnable: " + viewPagerScrollEnabled);
            // The setting is re-evaluated on every move event, so the choice can change within one
            // gesture.
            this.viewPager.setUserInputEnabled(viewPagerScrollEnabled);
            return super.dispatchTouchEvent(motionEvent);
        }
    }

    /**
     * Selects the notes whose hrefIndex equals the given pager position. It returns a new list
     * each time.
     */
    public List<Note> getNotesAt(int hrefIndex) {
        List<Note> arrayList = new ArrayList<>();
        for (Note note : this.notes) {
            if (note.hrefIndex == hrefIndex) {
                arrayList.add(note);
            }
        }
        return arrayList;
    }

    public boolean navigateTo(String href, String fragmentId) {
        scrollToAnchor(new Anchor(href, fragmentId));
        return true;
    }

    public ChapterManager getChapterManager() {
        return this.chapterManager;
    }

    /**
     * Needs a built chapter manager. Before loadChapters has finished, this dereferences null.
     */
    public Chapter2 getCurrChapter() {
        return this.chapterManager.getChapterAt(getCurrPageIndexInBook());
    }

    public String getCurrHref() {
        EpubWebView webViewAt = this.adapter.getWebViewAt(this.viewPager.getCurrentItem());
        return webViewAt != null ? webViewAt.getHref() : "";
    }

    public float getCurrProgress() {
        if (this.chapterManager == null) {
            return -1.0f;
        }
        // The result is a fraction from the book's page position. For example, page 15 of 60 gives
        // 0.25. It returns -1 while the chapter manager is missing.
        return ((float) getCurrPageIndexInBook()) / ((float) this.chapterManager.getTotalPages());
    }

    public int getHrefIndex() {
        return this.viewPager.getCurrentItem();
    }

    public int getTheme() {
        return this.config.theme;
    }

    public void scrollToProgress(float progress) {
        scrollToAnchor(this.chapterManager.getAnchorByProgress(progress));
    }

    /**
     * Setting the book does not build the chapter manager. Progress and chapter queries stay
     * unavailable until loadChapters finishes.
     */
    public void setBook(Book book, EpubWebView.Config config, List<Note> list) {
        this.book = book;
        this.config = config;
        this.notes = list;
        this.viewPager.setOrientation(config.direction == EpubWebView.Config.Direction.HORIZONTAL ? ViewPager2.ORIENTATION_HORIZONTAL : ViewPager2.ORIENTATION_VERTICAL);
        this.adapter.setConfig(config);
        this.adapter.setBook(book);
        this.adapter.notifyDataSetChanged();
    }

    public void setClickWordListener(EpubWebView.ClickWordListener clickWordListener) {
        this.clickWordListener = clickWordListener;
        this.adapter.setClickWordListener(clickWordListener);
    }

    /**
     * The config object is shared with the adapter and is changed in place. Page counts depend on
     * layout direction, so the chapter manager is rebuilt afterwards.
     */
    public void setDirection(EpubWebView.Config.Direction direction, Consumer<List<Chapter2>> consumer) {
        this.viewPager.setOrientation(direction == EpubWebView.Config.Direction.HORIZONTAL ? ViewPager2.ORIENTATION_HORIZONTAL : ViewPager2.ORIENTATION_VERTICAL);
        EpubWebView.Config config2 = this.config;
        config2.direction = direction;
        this.adapter.setConfig(config2);
        this.adapter.notifyDataSetChanged();
        loadChapters(list -> {
            if (consumer != null) {
                consumer.accept(list);
            }
        });
    }

    public void setFontSizeType(int fontSizeType, Consumer<List<Chapter2>> consumer) {
        // fontSizeType indexes the list of scale factors in the config. An index outside that list
        // throws.
        float floatValue = EpubWebView.Config.fontScales.get(fontSizeType).floatValue();
        EpubWebView.Config config2 = this.config;
        // If the size is unchanged, the current chapters are returned without a rebuild. This path
        // needs a non-null consumer and a built chapter manager.
        if (config2.fontSize == floatValue) {
            consumer.accept(this.chapterManager.chapters);
            return;
        }
        config2.fontSize = floatValue;
        this.adapter.setConfig(config2);
        this.adapter.notifyDataSetChanged();
        loadChapters(list -> {
            if (consumer != null) {
                consumer.accept(list);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        this.adapter.setListener(listener);
    }

    /**
     * Highlights are pushed only to pages that are bound right now. Other pages get their notes
     * when they are bound later.
     */
    public void setNoteList(List<Note> list) {
        this.notes = list;
        int i = 0;
        while (i < this.adapter.getItemCount()) {
            EpubWebView webViewAt = this.adapter.getWebViewAt(i);
            if (webViewAt != null) {
                webViewAt.setHightlight(getNotesAt(i));
            }
            i++;
        }
    }

    public void setTheme(int theme) {
        // theme indexes the list of theme colours, and the same index is stored in the config for
        // the pages.
        setBackgroundColor(EpubWebView.Config.themeColors.get(theme).intValue());
        EpubWebView.Config config2 = this.config;
        config2.theme = theme;
        this.adapter.setConfig(config2);
        this.adapter.notifyDataSetChanged();
    }

    public EpubView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The zip combiner ignores the emitted values. It exists only to wait until every resource has
     * finished, and then passes on the shared manager.
     */
    public static ChapterManager mergeChapterManagers(ChapterManager chapterManager, Object[] objArr) throws Exception {
        return chapterManager;
    }

    public static EpubWebView mergeWebViews(EpubWebView epubWebView, Object[] objArr) throws Exception {
        return epubWebView;
    }

    /**
     * build() runs once, after every resource has reported its page count and fragment positions.
     */
    public static ChapterManager finishBuild(ChapterManager chapterManager, ChapterManager merged) throws Exception {
        chapterManager.build();
        return chapterManager;
    }

    // Lays out every content resource in a hidden web view to count its pages
    public static Observable<ChapterManager> buildChapterManager(FrameLayout frameLayout, Book book, EpubWebView.Config config) {
        // One shared manager collects results from every resource. Each resource gets its own
        // observable that lays it out, counts its pages, finds fragment pages and then removes the
        // view. With no content resources, zip emits nothing, so build and the consumer never run.
        ChapterManager chapterManager = new ChapterManager(book);
        List<Observable<?>> arrayList = new ArrayList<>();
        for (Resource resource : book.getContents()) {
            // A fresh web view is created for each resource. It is given no link handler, because
            // it is only used for measuring.
            arrayList.add(Observable.create(emitter -> {
                EpubWebView createWebView = createWebView(frameLayout.getContext(), book, null);
                createWebView.setConfig(config);
                String href = resource.getHref();
                createWebView.setLayoutListener(new EpubWebView.LayoutListener() {
                    @Override
                    public void onLayoutEnd(int pageCount) {
                        // The page count is recorded under the href before emitting. This keeps
                        // the per-href counts in place ahead of build().
                        chapterManager.setPageCount(href, pageCount);
                        List result = new ArrayList<>();
                        result.add(href);
                        result.add(createWebView);
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                });
                ViewUtils.addMatchParentView(frameLayout, createWebView);
                // The view is laid out so pages can be counted, but it is not drawn.
                createWebView.setVisibility(View.INVISIBLE);
                loadResourceData(createWebView, resource);
            }).flatMap(obj -> {
                List result = (List) obj;
                String href = (String) result.get(0);
                EpubWebView epubWebView = (EpubWebView) result.get(1);
                List<Chapter2> chapters = chapterManager.getChaptersByHref(href);
                if (CollectionUtils2.isEmpty(chapters)) {
                    return Observable.just(epubWebView);
                }
                return loadFragments(epubWebView, chapters);
            }).flatMap(epubWebView -> {
                frameLayout.removeView(epubWebView);
                return Observable.just(Boolean.TRUE);
            }));
        }
        // zip waits for every resource's observable to emit once before the manager is finished.
        return Observable.zip(arrayList, objArr -> mergeChapterManagers(chapterManager, objArr))
                .map(merged -> finishBuild(chapterManager, merged));
    }

    public static Observable<EpubWebView> loadFragments(EpubWebView epubWebView, List<Chapter2> list) {
        List arrayList = new ArrayList<>();
        for (Chapter2 chapter2 : list) {
            // An entry without a fragment id starts at the top of its resource, so its page index
            // is 0 without asking the view.
            if (CollectionUtils2.isEmptyString(chapter2.tocReference.getFragmentId())) {
                chapter2.pageIndex = 0;
            } else {
                // The web view reports the page asynchronously. The callback writes the index into
                // the chapter and then completes that observable.
                arrayList.add(Observable.create(emitter -> epubWebView.getFragmentPageIndex(chapter2.tocReference.getFragmentId(), pageIndex -> {
                    chapter2.pageIndex = pageIndex;
                    emitter.onNext(pageIndex);
                    emitter.onComplete();
                })));
            }
        }
        // When no entry needs a lookup, the view is passed on at once. Otherwise the view is
        // passed on after every lookup has answered.
        return CollectionUtils2.isEmpty(arrayList) ? Observable.just(epubWebView) : Observable.zip(arrayList, objArr -> mergeWebViews(epubWebView, objArr));
    }

    /**
     * Builds a web view whose client serves book resources from the local base URL and keeps all
     * navigation away from the web view itself. clickLogFunction may be null.
     */
    public static EpubWebView createWebView(Context context, Book book, ClickLogFunction<Uri, Boolean> clickLogFunction) {
        EpubWebView epubWebView = new EpubWebView(context);
        epubWebView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        epubWebView.setWebViewClient(new WebViewClient() {
            @Override
            @Nullable
            @RequiresApi(api = 21)
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                return resolveResource(webView, webResourceRequest.getUrl());
            }

            @Override
            @RequiresApi(api = 21)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
            }

            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                return resolveResource(webView, Uri.parse(url));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                boolean handled;
                // Links under the local base URL go to the handler. With no handler they count as
                // handled, so the page never leaves the book.
                if (url.startsWith("http://127.0.0.1:9527")) {
                    Uri parse = Uri.parse(url);
                    ClickLogFunction handler = clickLogFunction;
                    if (handler != null) {
                        handled = ((Boolean) handler.apply(parse)).booleanValue();
                    } else {
                        handled = true;
                    }
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    // External web links open through the app router's "/browser" route with the
                    // address as the "url" parameter. The result of that call decides whether the
                    // link counts as handled.
                    handled = Router.getInstance().open(webView.getContext(), new RouteRequest.RouteRequestBuilder().setPath("/browser").putParam("url", url).build());
                } else {
                    // Any other scheme counts as handled and is dropped, so the web view never
                    // tries to open it.
                    handled = true;
                }
                if (handled || super.shouldOverrideUrlLoading(webView, url)) {
                    return true;
                }
                return false;
            }

            // Serves book resources for requests to the local base URL
            public final WebResourceResponse resolveResource(WebView webView, Uri uri) {
                WebResourceResponse webResourceResponse = null;
                if (uri.toString().startsWith("http://127.0.0.1:9527")) {
                    // The leading slash is stripped from the path to match the book's relative
                    // hrefs. For example, "/images/a.png" is looked up as "images/a.png".
                    Resource byHref = book.getResources().getByHref(uri.getPath().substring(1));
                    if (byHref != null) {
                        try {
                            // The resource stream is returned with an empty MIME type. An
                            // IOException leaves the response null, and the request falls back to
                            // default handling.
                            webResourceResponse = new WebResourceResponse("", "utf-8", byHref.getInputStream());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (webResourceResponse != null) {
                    return webResourceResponse;
                }
                // Requests outside the local base URL, or for hrefs missing from the book, go to
                // the default handling.
                return super.shouldInterceptRequest(webView, uri.toString());
            }
        });
        return epubWebView;
    }

    public EpubView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.epub_view, this, true);
        ViewPager2 viewPager2 = (ViewPager2) findViewById(R.id.epub_page_viewpager);
        this.viewPager = viewPager2;
        // Pager dragging starts disabled. dispatchTouchEvent enables it per gesture.
        viewPager2.setUserInputEnabled(false);
        this.config = new EpubWebView.Config();
        // The listener is still null here. setListener must be called later to pass the real one
        // to the adapter.
        PageAdapter pageAdapter = new PageAdapter(this, this.listener);
        this.adapter = pageAdapter;
        pageAdapter.setConfig(this.config);
        this.adapter.setClickWordListener(this.clickWordListener);
        this.viewPager.setAdapter(this.adapter);
        this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                EpubView epubView = EpubView.this;
                // The page number in the book is computed from the bound view of the newly
                // selected position. If that view is not mapped yet, the result is 0.
                epubView.handlePageSelected(EpubView.pageIndexInBookOf(epubView));
            }
        });
    }
}
