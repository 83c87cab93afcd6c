/*
 * Content renderer that returns a zoomable image view at once and fills it in later. The bitmap
 * for the given page areas and book is loaded on the IO scheduler and set on the main thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import io.reactivex.schedulers.Schedulers;
import java.util.List;

public class PageAreaImageItem extends ContentRender {
    public final Context context;
    public final List<PageAreaInfo> pageAreas;
    public final PageBitmapPool loader;
    public final String bookId;

    public PageAreaImageItem(Context context, List<PageAreaInfo> pageAreas, PageBitmapPool loader, String bookId) {
        this.context = context;
        this.pageAreas = pageAreas;
        this.loader = loader;
        this.bookId = bookId;
    }

    @Override
    public View createView() {
        SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(context);
        PageBitmapLoader.load(pageAreas, bookId, loader)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadScheduler.getScheduler())
            .subscribe(bitmap -> {
                // cachedBitmap tells the view not to recycle the bitmap, so the pool can keep
                // using it.
                imageView.setImage(ImageSource.cachedBitmap(bitmap));
                // The view is made visible only once a bitmap arrives. On failure the error is
                // printed and the view stays as it was.
                ViewUtils.setVisible(imageView, true);
            }, throwable -> {
                throwable.printStackTrace();
            });
        return imageView;
    }
}
