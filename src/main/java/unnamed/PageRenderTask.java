/*
 * Each render first cancels the previous one, takes a bitmap from the pool, draws the page on an
 * io thread and delivers the bitmap on the main scheduler. The bitmap and a per-render state
 * counter are kept in fields so cancel can dispose the subscription. The counter also decides who
 * returns the bitmap to the pool: the worker if a draw is running, cancel otherwise.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Renders one PDF page into a pooled bitmap of a fixed size off the main thread and hands it to a
 * consumer on the main thread. cancel() stops a pending render and gives the bitmap back to the pool.
 */
public class PageRenderTask {

    public final BookDetailViewModel pdfSource;
    public final PageBitmapPool bitmapPool;
    public final int width;
    public final int height;
    public Bitmap bitmap;
    public Disposable disposable;
    // 0 = not started, 1 = rendering, 2 = finished or cancelled
    private AtomicInteger renderState;

    public PageRenderTask(BookDetailViewModel pdfSource, PageBitmapPool bitmapPool, int width, int height) {
        this.pdfSource = pdfSource;
        this.bitmapPool = bitmapPool;
        this.width = width;
        this.height = height;
    }

    public void render(MuPdfUtils.PdfDocument document, int pageIndex, Consumer<Bitmap> consumer) {
        cancel();
        // A zero or negative size renders nothing and never calls the consumer. The cancel just
        // above has still returned the previous bitmap to the pool.
        if (width <= 0 || height <= 0) {
            return;
        }
        final Bitmap target = bitmapPool.acquire(width, height);
        final AtomicInteger state = new AtomicInteger(0);
        bitmap = target;
        renderState = state;
        disposable = Observable.create(emitter -> {
                    // Moving from 0 to 1 claims the render. If cancel has already set 2, this
                    // fails and the worker leaves, because cancel has released the bitmap.
                    if (!state.compareAndSet(0, 1)) {
                        return;
                    }
                    try {
                        document.renderPage(pageIndex, target);
                    } finally {
                        // This fails only when cancel swapped in 2 during the draw. Cancel then
                        // skipped the release, so it happens here.
                        if (!state.compareAndSet(1, 2)) {
                            bitmapPool.release(target);
                        }
                    }
                    emitter.onNext(target);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(it -> consumer.accept(target), Throwable::printStackTrace);
    }

    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (bitmap != null) {
            // State 0 or 2 means no one else will release the bitmap, so cancel does it. State 1
            // means a draw is running, and the worker's finally block releases it instead. A
            // finished render is released too, so a consumer must not hold the bitmap past the
            // next render or cancel.
            if (renderState == null || renderState.getAndSet(2) != 1) {
                bitmapPool.release(bitmap);
            }
            bitmap = null;
            renderState = null;
        }
    }
}
