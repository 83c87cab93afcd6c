/*
 * Builds the page list of a book-page pager from an exercise's page areas. Duplicate pageIds are
 * dropped, the remaining pages are sorted by pageIndex, and pageIds is kept parallel to the PDF
 * page indexes given to the base adapter. Each holder takes a bitmap from the shared pool, renders
 * its page into it on an IO thread, and shows it on the main thread. recycle cancels a pending
 * render and returns the bitmap; bind calls recycle first, so a reused holder never holds two
 * bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.pdf.base.PdfViewer;
import com.vallenix.android.smartpen.book.R;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The book pages an exercise's areas lie on, once each in page order, rendered from the book PDF.
 */
public class SmartpenPageAdapter extends BaseItemAdapter<BaseItemViewHolder> {

    public PageBitmapPool bitmapPool;
    public List<Long> pageIds = new ArrayList<>();

    public SmartpenPageAdapter(MuPdfUtils.PdfDocument document, PageBitmapPool bitmapPool, List<PageAreaInfo> pageAreas) {
        this.bitmapPool = bitmapPool;
        setPdfRender(document);
        List<PageAreaInfo> pages = new ArrayList<>();
        for (PageAreaInfo area : pageAreas) {
            // positionOfPage looks at the pageIds being built here, so only the first area seen
            // for each pageId is kept.
            if (positionOfPage(area.pageId) < 0) {
                pageIds.add(area.pageId);
                pages.add(area);
            }
        }
        // Sorting reorders only pages; pageIds stays in arrival order, so it is cleared and
        // rebuilt below to match. For example, areas (id 7, index 3), (id 4, index 1), (id 7,
        // index 3) give pageIds [4, 7] and page list [1, 3].
        Collections.sort(pages, (l, r) -> Integer.compare(l.pageIndex, r.pageIndex));
        pageIds.clear();
        List<Integer> pageList = new ArrayList<>();
        for (PageAreaInfo page : pages) {
            pageIds.add(page.pageId);
            pageList.add(page.pageIndex);
        }
        setPageList(pageList);
    }

    /**
     * Adapter position of the smart pen page, or -1 when the exercise has no area on it.
     */
    public int positionOfPage(long pageId) {
        // This is a linear search, and the boxed pageId matches through Long.equals.
        return pageIds.indexOf(pageId);
    }

    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageViewHolder(parent, bitmapPool);
    }

    public static class PageViewHolder extends BaseItemViewHolder {
        public PageBitmapPool bitmapPool;
        public Bitmap bitmap;
        public Disposable loadDisposable;

        public PageViewHolder(@NonNull ViewGroup parent, PageBitmapPool bitmapPool) {
            super(ViewUtils.inflateView(parent, R.layout.smartpen_book_page_item, false));
            this.bitmapPool = bitmapPool;
        }

        @Override
        public void bindPage(int position, int pageIndex, MuPdfUtils.PdfDocument document) {
            // Returns whatever the previous bind left, so the pool gets that bitmap back before a
            // new one is taken.
            recycle();
            PointF pageSize = PdfViewer.fitPageToScreen(document, pageIndex);
            // Sized to the page as fitted to the screen, with the fractional part of each
            // dimension dropped.
            bitmap = bitmapPool.acquire((int) pageSize.x, (int) pageSize.y);
            // The render and the callback capture this local, so a later bind that replaces the
            // field cannot point them at another bitmap.
            final Bitmap target = bitmap;
            SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) itemView;
            // The page renders on an IO thread and is shown only on the main thread. Disposing in
            // recycle stops delivery, so a bitmap already returned to the pool is not shown.
            loadDisposable = Observable.create(emitter -> {
                        document.renderPage(pageIndex, target);
                        emitter.onNext(1);
                        emitter.onComplete();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(it -> imageView.setImage(ImageSource.cachedBitmap(target)), Throwable::printStackTrace);
        }

        @Override
        public void recycle() {
            if (loadDisposable != null) {
                loadDisposable.dispose();
                loadDisposable = null;
            }
            if (bitmap != null) {
                bitmapPool.release(bitmap);
                bitmap = null;
            }
        }
    }
}
