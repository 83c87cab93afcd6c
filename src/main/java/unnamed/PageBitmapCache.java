/*
 * Renders PDF pages into bitmaps of a fixed height and keeps up to ten of them in an LRU cache
 * keyed by page index. loadPages builds the list for a page range inside the observable chain.
 * renderPage returns a cached bitmap at once, or renders on the io scheduler and delivers on the
 * main-thread scheduler. Evicted bitmaps are recycled only after released is true, which release
 * sets before emptying the cache.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Build;
import android.util.LruCache;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

public class PageBitmapCache {

    public LruCache<Integer, Bitmap> cache;
    public Context context;
    public MuPdfUtils.PdfDocument document;
    public boolean thumbnail;
    public boolean released;

    public PageBitmapCache(Context context, MuPdfUtils.PdfDocument document, boolean thumbnail, boolean released) {
        this.context = context;
        this.document = document;
        this.thumbnail = thumbnail;
        this.released = released;

        // The default size of each entry is 1, so the limit of 10 is a count of pages.
        cache = new LruCache<Integer, Bitmap>(10) {
            @Override
            public void entryRemoved(boolean evicted, Integer key, Bitmap oldValue, Bitmap newValue) {
                // Recycling is skipped for explicit removals and while released is false, so
                // bitmaps that callers still hold stay usable.
                if (evicted && !oldValue.isRecycled() && PageBitmapCache.this.released) {
                    oldValue.recycle();
                }
            }
        };
    }

    public Observable<List<Bitmap>> loadPages(int startPage, int endPage) {
        // endPage is clamped to the last page. An empty or null document gives an upper bound of
        // -1, so a range starting at 0 yields an empty list.
        return Observable.just(new int[]{startPage, endPage > getPageCount() - 1 ? getPageCount() - 1 : endPage})
                .flatMap(new Function<int[], ObservableSource<List<Bitmap>>>() {
                    @Override
                    public ObservableSource<List<Bitmap>> apply(int[] pageRange) {
                        List<Bitmap> bitmapList = new ArrayList<>();
                        for (int i = pageRange[0]; i <= pageRange[1]; i++) {
                            Bitmap bitmap = cache.get(i);
                            if (bitmap != null) {
                                bitmapList.add(bitmap);
                            } else {
                                try {
                                    PointF size = scaleToFit(document.getPageSize(i));
                                    bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
                                    document.renderPage(i, bitmap);
                                    cache.put(i, bitmap);
                                    bitmapList.add(bitmap);
                                } catch (Exception ex) {
                                    ToastLogger.logPdfBitmapFailed(ex.getMessage());
                                }
                            }
                        }
                        return Observable.just(bitmapList);
                    }
                });
    }

    public void renderPage(final int page, final boolean watermark, Observer<Bitmap> observer) {
        // An out-of-range page, including every page when the document is null, gives a single
        // onNext(null) on the calling thread.
        if (page < 0 || page > getPageCount() - 1) {
            observer.onNext(null);
            return;
        }

        Bitmap bitmap = cache.get(page);
        if (bitmap != null) {
            // A recycled cached bitmap is removed so the page is rendered again.
            if (!bitmap.isRecycled()) {
                observer.onNext(bitmap);
                return;
            }
            cache.remove(page);
        }

        Observable.<Bitmap>create(emitter -> {
            try {
                PointF size = scaleToFit(document.getPageSize(page));
                Bitmap bitmap1 = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
                document.renderPage(page, bitmap1);
                emitter.onNext(bitmap1);
                // With a watermark, the same bitmap object is drawn on and emitted a second time,
                // so the observer gets two onNext calls carrying one object.
                if (watermark) {
                    ImageWatermarker.addWatermark(bitmap1, UserManager.getInstance().requireUserId() + "", (int) (bitmap1.getHeight() * 0.02));
                    emitter.onNext(bitmap1);
                }
                // Cached only after it has been emitted, and it holds the watermark when one was
                // requested.
                cache.put(page, bitmap1);
            } catch (Exception ex) {
                ToastLogger.logPdfBitmapFailed(ex.getMessage());
                emitter.onError(ex);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler()).subscribe(observer);
    }

    public final PointF scaleToFit(PointF size) {
        // Target height is 360 for thumbnails, 640 on low-memory devices and 1080 otherwise, and
        // the width keeps the aspect ratio. For example, a 600x800 page at 1080 becomes 810x1080.
        float scaledHeight = thumbnail ? 360 : isLowMemory() ? 640 : 1080;
        float ratio = scaledHeight / size.y;
        return new PointF(size.x * ratio, scaledHeight);
    }

    public int getPageCount() {
        return document != null ? document.getPageCount() : 0;
    }

    public final boolean isLowMemory() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        // Devices with less than 3 GB of memory get smaller pages.
        return info.totalMem < 3L * 1024 * 1024 * 1024 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public void release() {
        // Set before evictAll, so the eviction callback recycles every cached bitmap.
        released = true;
        if (cache != null) {
            cache.evictAll();
        }
    }
}
