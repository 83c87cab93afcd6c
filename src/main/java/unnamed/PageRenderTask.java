package unnamed;

import android.graphics.Bitmap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Renders one PDF page into a pooled bitmap of a fixed size off the main thread and hands it to a
 * consumer on the main thread. cancel() stops a pending render and gives the bitmap back to the pool.
 */
public class PageRenderTask {

    public final BookDetailViewModel pdfSource;
    public final BitmapPool2 bitmapPool;
    public final int width;
    public final int height;
    public Bitmap bitmap;
    public Disposable disposable;

    public PageRenderTask(BookDetailViewModel pdfSource, BitmapPool2 bitmapPool, int width, int height) {
        this.pdfSource = pdfSource;
        this.bitmapPool = bitmapPool;
        this.width = width;
        this.height = height;
    }

    public void render(MuPdfUtils.PdfDocument document, int pageIndex, Consumer<Bitmap> consumer) {
        cancel();
        if (width <= 0 || height <= 0) {
            return;
        }
        final Bitmap target = bitmapPool.acquire(width, height);
        bitmap = target;
        disposable = Observable.create(emitter -> {
                    document.renderPage(pageIndex, target);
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
            bitmapPool.release(bitmap);
            bitmap = null;
        }
    }
}
