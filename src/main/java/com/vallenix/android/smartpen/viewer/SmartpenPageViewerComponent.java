/*
 * Shows a book's PDF pages in a horizontal RecyclerView that snaps to one page, inside the given
 * container. A "current/total" counter updates on every scroll, and the view jumps to the page
 * that live pen points land on. loadPages() fetches the book and downloads its PDF when it is not
 * on disk. It then runs bindPages() on the main thread, which opens the document, builds the
 * adapter and registers the pen callback once. The scroll listener, pen callback and bindPages()
 * share adapter and pdfSource. When the lifecycle owner is destroyed, the callback is
 * unregistered, the document released and the bitmap pool cleared.
 */
package com.vallenix.android.smartpen.viewer;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilor.bpen.model.PointData;
import com.vallenix.android.pdf.PdfView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.smartpen.data.Book;
import com.vallenix.android.smartpen.data.PageAreaInfo;
import com.vallenix.android.smartpen.exercise.R;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.PageBitmapPool;
import unnamed.BookDetailViewModel;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.FileUtils3;
import unnamed.HttpDownloader;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LoadResult;
import unnamed.MuPdfUtils;
import io.reactivex.Observable;
import androidx.recyclerview.widget.PagerSnapHelper;
import unnamed.PenCallback;
import unnamed.CurrentPenManager;
import io.reactivex.schedulers.Schedulers;
import unnamed.SmartPenApiFactory;
import unnamed.SmartpenPageAdapter;
import unnamed.ViewUtils;

public class SmartpenPageViewerComponent {
    public ViewGroup container;
    public List<PageAreaInfo> pageAreas;
    public long bookId;

    public MuPdfUtils.PdfDocument pdfSource;
    public SmartpenPageAdapter adapter;
    public PenCallback realTimeListener;
    public PageBitmapPool cacheHolder;

    public RecyclerView pageView;
    public TextView pageIndexView;

    public SmartpenPageViewerComponent(LifecycleOwner lifecycleOwner, ViewGroup container, List<PageAreaInfo> pageAreas) {
        this.container = container;
        this.pageAreas = pageAreas;
        // Registered first, so cleanup runs even if bindPages never ran; each step checks for null
        // because any of those objects may not exist yet.
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (realTimeListener != null) {
                    CurrentPenManager.getInstance().removeDelegate(realTimeListener);
                }
                if (pdfSource != null) {
                    pdfSource.release();
                }
                if (cacheHolder != null) {
                    cacheHolder.clear();
                }
            }
        });

        // bookId comes from the first area only, so an empty pageAreas list throws
        // IndexOutOfBoundsException here.
        this.bookId = pageAreas.get(0).bookId;
        ViewUtils.inflateView(container, R.layout.smartpen_viewer);

        pageView = container.findViewById(R.id.page_view);
        pageIndexView = container.findViewById(R.id.page_index);

        Context context = container.getContext();
        Resources res = context.getResources();

        LinearLayoutManager lm = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        pageView.setLayoutManager(lm);

        DividerItemDecoration dv = new DividerItemDecoration(context, 1);
        dv.setDrawable(res.getDrawable(com.vallenix.android.pdf.R.drawable.pdf_page_divider_horizontal));

        // The scroll listener uses this helper to find the page nearest the horizontal center.
        final OrientationHelper snapHelper = OrientationHelper.createHorizontalHelper(lm);
        // Makes each fling settle on a single page, so the counter matches one visible page.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(pageView);
        pageView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling before bindPages() has set the adapter leaves the counter untouched.
                if (adapter == null) {
                    return;
                }
                // A negative result is clamped to 0, so the counter then shows "1/N". Center
                // position 2 of 10 pages shows "3/10".
                int centerPosition = PdfView.CenterItemFinder.findCenterPosition(recyclerView, snapHelper);
                if (centerPosition < 0) {
                    centerPosition = 0;
                }
                pageIndexView.setText(String.format("%s/%s",
                        centerPosition + 1, adapter.getItemCount()));
            }
        });
    }

    /**
     * Requests the book record and passes it on to downloadBookPdf.
     */
    public final Observable<LoadResult> prepareBook(final long bookId) {
        Observable<BaseRsp<Book>> observable = SmartPenApiFactory.createSmartPenApi().getBook(bookId);
        return downloadBookPdf(observable);
    }

    public final Observable<LoadResult> downloadBookPdf(Observable<BaseRsp<Book>> observable) {
        return observable.flatMap(rsp -> {
            final Book book = rsp.getDataWhenSuccess();
            String pdfPath = BookDetailViewModel.buildPdfPath(book.id);
            // A file already at the path counts as downloaded, and no network request is made.
            if (FileUtils3.isFileExists(pdfPath)) {
                return Observable.just(LoadResult.SUCCESS);
            }

            // The blocking download runs inside an inner observable subscribed on the io
            // scheduler. A return value of 1 maps to SUCCESS and any other value to FAILURE.
            return Observable.just(1).flatMap(i -> {
                HttpDownloader downloader = new HttpDownloader(book.pdfUrl, pdfPath);
                return Observable.just(downloader.download());
            }).subscribeOn(Schedulers.io()).map(i -> {
                if (1 == i) {
                    return LoadResult.SUCCESS;
                }
                return LoadResult.FAILURE;
            });
        });
    }

    /**
     * Must run on the main thread because it sets the RecyclerView adapter. Calling it again
     * releases the old document before opening a new one, keeps the same bitmap pool and replaces
     * the adapter.
     */
    public final void bindPages() {
        if (pdfSource != null) {
            pdfSource.release();
        }
        pdfSource = MuPdfUtils.openDocument(BookDetailViewModel.buildPdfPath(bookId));
        if (cacheHolder == null) {
            cacheHolder = new PageBitmapPool();
        }
        adapter = new SmartpenPageAdapter(pdfSource, cacheHolder, pageAreas);
        pageView.setAdapter(adapter);

        if (realTimeListener == null) {
            realTimeListener = new PenCallback() {

                @Override
                public void notifyRealTimePointData(List<PointData> pointDataList) {
                    // scroll to the page of the first point
                    long pageId = pointDataList.get(0).getPage_id();
                    // Only the first point of each batch is used, so an empty list would throw.
                    // Only a non-negative position scrolls the view.
                    int index = adapter.positionOfPage(pageId);
                    if (index >= 0) {
                        pageView.scrollToPosition(index);
                    }
                }

            };
            // The null check keeps the callback from being added twice on repeated binds;
            // onDestroy removes it.
            CurrentPenManager.getInstance().addDelegate(realTimeListener);
        }
    }

    /**
     * Nothing runs until subscribed. The whole chain subscribes on io and binding is posted to the
     * main thread. The result is emitted either way, so on FAILURE the pages stay unbound and the
     * caller must react.
     */
    public Observable<LoadResult> loadPages() {
        return prepareBook(bookId).subscribeOn(Schedulers.io())
                .flatMap(loadResult -> {
                    if (loadResult.isSuccess()) {
                        AppContextHolder.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                bindPages();
                            }
                        });
                    }
                    return Observable.just(loadResult);
                });
    }
}
