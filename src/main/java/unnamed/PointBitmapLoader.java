/*
 * Builds an Observable that, on subscribe, queries stored pen points for one page and paper type.
 * It draws them with PenDrawOperator onto new ARGB bitmaps sized from the paper's millimetre
 * dimensions. Server points are read in pages keyed by serverPointId, carrying the last drawn
 * point across pages; local sync points follow on one more bitmap. The emitter's disposed state is
 * checked before each page and before the local part, so unsubscribing stops further queries.
 */
package unnamed;

import android.graphics.Bitmap;

import com.vallenix.android.smartpen.table.FbPointBean;
import com.vallenix.android.smartpen.table.PointServerBean;
import com.vallenix.android.smartpen.table.PointSyncBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The strokes already written on a pen page, drawn onto a transparent bitmap of the paper: first
 * the points synced back from the server, 1000 at a time, then the points not uploaded yet. Each
 * part is emitted on a bitmap of its own, since the renderer draws every emitted bitmap onto the page.
 */
public class PointBitmapLoader {
    /**
     * Pixels per millimetre, so a 210 mm wide paper gives a 1260 px wide bitmap.
     */
    public static final float PX_PER_MM = 6f;
    public static final int PAGE_LIMIT = 1000;

    // The points are found by page id and paper type alone; the bitmaps are fresh ones left to the
    // GC, since the caller draws them on another thread after they are emitted.
    public static Observable<Bitmap> load(MuPdfUtils.PdfDocument pdfDocument, long examId, int pageIndex, long pdfPageId, int type, PageBitmapPool pool) {
        return Observable.create(emitter -> {
            float paperWidth = FbPointBean.getPaperWidth(type);
            float paperHeight = FbPointBean.getPaperHeight(type);
            // An unknown paper size completes at once, with no query and no bitmap.
            if (paperWidth <= 0 || paperHeight <= 0) {
                emitter.onComplete();
                return;
            }
            int width = Math.round(paperWidth * PX_PER_MM);
            int height = Math.round(paperHeight * PX_PER_MM);
            FbPointBean lastPoint = null;
            // Starts at 0 for the first query; after that it holds the last serverPointId
            // returned.
            long cursor = 0;
            while (!emitter.isDisposed()) {
                List<PointServerBean> points = PointServerDao.queryPoints(pdfPageId, type, cursor, PAGE_LIMIT);
                if (CollectionUtils2.isEmpty(points)) {
                    break;
                }
                PenDrawOperator drawOperator = new PenDrawOperator(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
                // a stroke may go on from the previous part
                drawOperator.lastPoint = lastPoint;
                drawOperator.drawPoints(new ArrayList<FbPointBean>(points));
                lastPoint = drawOperator.lastPoint;
                emitter.onNext(drawOperator.bitmap);
                // The next query is passed this page's last serverPointId.
                cursor = points.get(points.size() - 1).serverPointId;
                // A short page means nothing is left. A page of exactly 1000 costs one extra,
                // empty query, which then ends the loop.
                if (points.size() < PAGE_LIMIT) {
                    break;
                }
            }
            // the local points are strokes of their own
            List<PointSyncBean> localPoints = PointSyncDao.queryByPageAndType(pdfPageId, type);
            if (!emitter.isDisposed() && !CollectionUtils2.isEmpty(localPoints)) {
                PenDrawOperator drawOperator = new PenDrawOperator(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
                drawOperator.drawPoints(new ArrayList<FbPointBean>(localPoints));
                emitter.onNext(drawOperator.bitmap);
            }
            emitter.onComplete();
        });
    }
}
