/*
 * Rasterises one PDF page into a pooled bitmap, then keeps drawing pen strokes onto that same
 * bitmap and hands each updated bitmap to a caller-supplied consumer. render cancels the previous
 * page's flow and listener, then runs createRenderFlow on an io thread: the page is drawn first,
 * then loaded point bitmaps are painted over it. Only when that flow ends is a pen listener
 * registered, drawing live and batch points for this page. release unregisters, cancels and
 * returns the bitmap to the pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.util.Consumer;

import com.dalrilor.bpen.model.PointData;
import com.vallenix.android.smartpen.table.FbPointBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class PenPageRenderer {

    public Disposable renderDisposable;
    /**
     * Obtained from the pool on the first render with a valid size and reused by later renders
     * until release returns it.
     */
    public Bitmap renderBitmap;
    public PenCallback penListener;
    public int width;
    public int height;
    /**
     * Set to -1 by release, which makes the next render skip removing a listener.
     */
    public int pageIndex;
    public PageBitmapPool bitmapPool;

    public PenPageRenderer(PageBitmapPool pool, int width, int height) {
        this.bitmapPool = pool;
        this.width = width;
        this.height = height;
    }

    public void render(MuPdfUtils.PdfDocument pdfDocument, long examId, int pageIndex, long pdfPageId, int type, Consumer<Bitmap> bitmapConsumer) {
        if (this.renderDisposable != null) {
            this.renderDisposable.dispose();
        }
        // Drops the previous page's listener so its points stop being drawn onto the reused
        // bitmap.
        if (this.pageIndex >= 0 && this.penListener != null) {
            CurrentPenManager.getInstance().removeDelegate(this.penListener);
        }
        this.pageIndex = pageIndex;
        // With a zero size the method returns before a bitmap is obtained or a listener is
        // created, so the consumer is never called.
        if (this.width == 0 || this.height == 0) {
            LogInitializer.cloudLogger.error(LogTags.LOG_PAPER_PRACTICE_ERROR, String.format("%s render pageIndex:%s illegal size width:%s height:%s", PenPageRenderer.class.getSimpleName(), pageIndex, this.width, this.height));
            return;
        }
        if (this.renderBitmap == null) {
            this.renderBitmap = this.bitmapPool.obtain(this.width, this.height);
        }
        PenDrawOperator penDrawOperator = new PenDrawOperator(this.renderBitmap);
        penDrawOperator.reset();
        this.penListener = new PenCallback() {
            @Override
            public void notifyRealTimePointData(List<PointData> batchPoints) {
                handlePoints(batchPoints);
            }

            @Override
            public void notifyBatchPointData(List<PointData> pointDatas) {
                handlePoints(pointDatas);
            }

            public final void handlePoints(List<PointData> pointDatas) {
                if (!CollectionUtils2.isEmpty(pointDatas)) {
                    ArrayList arrayList = new ArrayList();
                    for (PointData pointData : pointDatas) {
                        // Only points whose page id equals this page's pdfPageId are converted;
                        // points for other pages are dropped.
                        if (pointData.getPage_id() == pdfPageId) {
                            arrayList.add(BeanConverter.convert(pointData, FbPointBean.class));
                        }
                    }
                    if (!CollectionUtils2.isEmpty(arrayList)) {
                        // Checked because release sets the bitmap to null.
                        if (PenPageRenderer.this.renderBitmap == null) {
                            LogInitializer.cloudLogger.error(LogTags.LOG_PAPER_PRACTICE_ERROR, String.format("pen listener render point bitmap is null, pageId:%s, pageType:%s", pdfPageId, type));
                            return;
                        }
                        penDrawOperator.drawPoints(arrayList);
                        // The consumer is posted to the UI thread with the shared bitmap itself,
                        // not a copy.
                        AppContextHolder.getInstance().runOnUiThread(() -> bitmapConsumer.accept(PenPageRenderer.this.renderBitmap));
                    }
                }
            }
        };
        // Pen points are only listened for once page rendering has ended, whether or not it succeeded
        this.renderDisposable = createRenderFlow(pdfDocument, examId, pageIndex, pdfPageId, type, this.renderBitmap, this.bitmapPool).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler()).doOnTerminate(() -> CurrentPenManager.getInstance().addDelegate(PenPageRenderer.this.penListener))
                .subscribe(bitmap -> bitmapConsumer.accept(bitmap), throwable -> LogInitializer.cloudLogger.error(LogTags.LOG_PAPER_PRACTICE_ERROR, String.format("%s render pageIndex:%s failed: %s", PenPageRenderer.class.getSimpleName(), pageIndex, throwable)));
    }

    /**
     * The listener is removed and the flow cancelled before recycling, so neither draws onto a
     * bitmap already back in the pool.
     */
    public void release() {
        if (this.penListener != null) {
            CurrentPenManager.getInstance().removeDelegate(this.penListener);
        }
        this.pageIndex = -1;
        if (this.renderDisposable != null) {
            this.renderDisposable.dispose();
        }
        if (this.renderBitmap != null) {
            this.bitmapPool.recycle(this.renderBitmap);
            this.renderBitmap = null;
        }
    }

    // Emits the rendered page first, then the same bitmap again each time a point bitmap has been drawn onto it
    public static Observable<Bitmap> createRenderFlow(final MuPdfUtils.PdfDocument pdfDocument, final long examId, final int pageIndex, final long pdfPageId, final int type, final Bitmap bitmap, final PageBitmapPool pool) {
        // Holds the inner point-bitmap subscription, created inside the emitter, so doOnDispose
        // can cancel it when the outer flow is disposed.
        final AtomicReference<Disposable> atomicReference = new AtomicReference<>();
        return Observable.<Bitmap>create(emitter -> {
            // Rendering runs synchronously on the subscribing io thread, and the page is emitted
            // before any point bitmap is loaded.
            pdfDocument.renderPage(pageIndex, bitmap);
            emitter.onNext(bitmap);
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final Canvas canvas = CanvasUtils.createCanvas(bitmap);
            final Paint paint = CanvasUtils.createPaint();
            // The outer flow completes only when the point loader completes, and a loader error is
            // passed on as the outer error.
            atomicReference.set(PointBitmapLoader.load(pdfDocument, examId, pageIndex, pdfPageId, type, pool).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).doOnComplete(() -> emitter.onComplete()).subscribe(pointBitmap -> {
                // Each point bitmap is scaled to cover the whole page, so a 500x700 point bitmap
                // is stretched onto a 1000x1400 page rect.
                canvas.drawBitmap(pointBitmap, new Rect(0, 0, pointBitmap.getWidth(), pointBitmap.getHeight()), rect, paint);
                emitter.onNext(bitmap);
            }, throwable -> emitter.onError(throwable)));
        }).doOnDispose(() -> {
            if (atomicReference.get() != null) {
                atomicReference.get().dispose();
            }
        }).subscribeOn(Schedulers.io());
    }
}
