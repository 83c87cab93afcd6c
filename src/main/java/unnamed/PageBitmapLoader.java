/*
 * Builds the answer bitmap lazily inside Observable.fromCallable, so the work runs on whatever
 * scheduler the subscriber uses. The bitmap is sized from the areas' millimetre box at PX_PER_MM,
 * taken from the pool or newly created, and whitened. Every stored stroke of each distinct page is
 * then drawn in through a single PageBitmapDrawer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import com.vallenix.android.smartpen.data.PageAreaInfo;
import com.vallenix.android.smartpen.table.FbPointBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The bitmap of the answer areas of a page: white, with the strokes already written on those
 * pages drawn in. The key names the answer the bitmap belongs to.
 */
public class PageBitmapLoader {
    /**
     * Pixels per millimetre of the loaded bitmap; the drawer recomputes the same ratio from the
     * bitmap width.
     */
    public static final float PX_PER_MM = 6f;

    public static Observable<Bitmap> load(List<PageAreaInfo> areas, String key, PageBitmapPool pool) {
        return Observable.fromCallable(() -> {
            RectF bounds = PageBitmapDrawer.bounds(areas);
            // A 40 × 25 mm box gives 240 × 150 px. A zero-size box still yields a 1 × 1 bitmap,
            // since Bitmap cannot be created with a zero dimension.
            int width = Math.max(1, Math.round(bounds.width() * PX_PER_MM));
            int height = Math.max(1, Math.round(bounds.height() * PX_PER_MM));
            // without a pool the bitmap is made fresh
            Bitmap bitmap = pool != null ? pool.obtain(width, height) : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Whitened whichever way the bitmap was obtained, so it always starts blank.
            bitmap.eraseColor(Color.WHITE);
            PageBitmapDrawer drawer = new PageBitmapDrawer(bitmap, areas);
            List<Long> drawnPages = new ArrayList<>();
            for (PageAreaInfo area : areas) {
                // Several areas may lie on one page, and pages are told apart by pageId alone;
                // each page's points are queried and drawn only once.
                if (drawnPages.contains(area.pageId)) {
                    continue;
                }
                drawnPages.add(area.pageId);
                drawer.drawPoints(new ArrayList<FbPointBean>(PointSyncDao.queryByPageAndType(area.pageId, area.pageType)));
            }
            return bitmap;
        });
    }
}
