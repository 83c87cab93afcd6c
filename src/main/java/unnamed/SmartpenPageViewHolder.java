/*
 * Shows one PDF page rendered into a pooled bitmap and paints live pen points onto that same
 * bitmap. bindPage renders on an IO thread. Back on the main thread it shows the page and only
 * then registers pointListener with the view model for that page index. drawPoints draws each
 * batch as line segments and shows the bitmap again. recycle undoes these steps and runs at the
 * start of every bind, so a reused holder listens for one page at a time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.pdf.base.PdfViewer;
import com.vallenix.android.smartpen.book.R;
import com.vallenix.android.smartpen.table.FbPointBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One page of a smart-pen book: the rendered PDF page, with the strokes the pen writes on that
 * page drawn over it as they arrive.
 */
public class SmartpenPageViewHolder extends BaseItemViewHolder {
    public BookDetailViewModel viewModel;
    public PageBitmapPool bitmapPool;
    public Bitmap bitmap;
    public Disposable loadDisposable;
    /**
     * Stays -1 while no page is bound; recycle unregisters the listener only when a page index is
     * set.
     */
    public int pageIndex = -1;
    /**
     * The previous point of the current stroke. It is kept across batches, so a stroke split over
     * two deliveries stays joined; null means the next point starts a stroke.
     */
    public FbPointBean lastPoint;
    /**
     * One fixed instance, so removePointListener gets the same object that addPointListener was
     * given.
     */
    public ValueConsumer<List<FbPointBean>> pointListener = this::drawPoints;

    public SmartpenPageViewHolder(@NonNull ViewGroup parent, BookDetailViewModel viewModel, PageBitmapPool bitmapPool) {
        super(ViewUtils.inflateView(parent, R.layout.smartpen_book_page_item, false));
        this.viewModel = viewModel;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public void bindPage(int position, int pageIndex, MuPdfUtils.PdfDocument document) {
        recycle();
        this.pageIndex = pageIndex;
        PointF pageSize = PdfViewer.fitPageToScreen(document, pageIndex);
        bitmap = bitmapPool.acquire((int) pageSize.x, (int) pageSize.y);
        // Captured so the render and the callback keep using this bitmap even if a later bind
        // replaces the field.
        final Bitmap pageBitmap = bitmap;
        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) itemView;
        loadDisposable = Observable.create(emitter -> {
                    document.renderPage(pageIndex, pageBitmap);
                    emitter.onNext(1);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(it -> {
                    imageView.setImage(ImageSource.cachedBitmap(pageBitmap));
                    // strokes are drawn only onto a rendered page
                    viewModel.addPointListener(pageIndex, pointListener);
                }, Throwable::printStackTrace);
    }

    // draws the points as strokes; a point starts a new stroke when the pen was lifted before it
    public void drawPoints(List<FbPointBean> points) {
        // Points that arrive before the bitmap exists, or after recycle, are dropped.
        if (bitmap == null || CollectionUtils2.isEmpty(points)) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (FbPointBean point : points) {
            // A pen-up point draws nothing; it only breaks the stroke.
            if (point.stroke_end) {
                lastPoint = null;
                continue;
            }
            // Maps paper coordinates to bitmap pixels. For a 1000-pixel-wide bitmap and a paper
            // 200 units wide, x = 50 lands at pixel 250.
            float scaleX = bitmap.getWidth() / point.getPaperWidth();
            float scaleY = bitmap.getHeight() / point.getPaperHeight();
            // A segment needs a previous point. A stroke-start point only becomes the new anchor,
            // so it is never joined to the stroke before it.
            if (lastPoint != null && !point.stroke_start) {
                paint.setColor(point.getRealColor());
                // The pen thickness is multiplied by the display density, so the line scales with
                // the screen like a dp value.
                paint.setStrokeWidth(point.getRealThickness() * itemView.getResources().getDisplayMetrics().density);
                canvas.drawLine(lastPoint.x * scaleX, lastPoint.y * scaleY, point.x * scaleX, point.y * scaleY, paint);
            }
            lastPoint = point;
        }
        ((SubsamplingScaleImageView) itemView).setImage(ImageSource.cachedBitmap(bitmap));
    }

    @Override
    public void recycle() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        // Unregisters before the bitmap goes back to the pool, so no further batch paints on it.
        if (pageIndex >= 0) {
            viewModel.removePointListener(pageIndex, pointListener);
            pageIndex = -1;
        }
        lastPoint = null;
        if (bitmap != null) {
            bitmapPool.release(bitmap);
            bitmap = null;
        }
    }
}
