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
 * the points synced back from the server, 1000 at a time, then the points not uploaded yet. The
 * same bitmap is emitted after each part is drawn in.
 */
public class PointBitmapLoader {
    public static final float PX_PER_MM = 6f;
    public static final int PAGE_LIMIT = 1000;

    // The points are found by page id and paper type alone; the bitmap is a fresh one left to the
    // GC, since the caller draws it on another thread after it is emitted.
    public static Observable<Bitmap> load(MuPdfUtils.PdfDocument pdfDocument, long examId, int pageIndex, long pdfPageId, int type, BitmapPool2 pool) {
        return Observable.create(emitter -> {
            float paperWidth = FbPointBean.getPaperWidth(type);
            float paperHeight = FbPointBean.getPaperHeight(type);
            if (paperWidth <= 0 || paperHeight <= 0) {
                emitter.onComplete();
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(Math.round(paperWidth * PX_PER_MM), Math.round(paperHeight * PX_PER_MM), Bitmap.Config.ARGB_8888);
            PenDrawOperator drawOperator = new PenDrawOperator(bitmap);
            long cursor = 0;
            while (!emitter.isDisposed()) {
                List<PointServerBean> points = PointServerDao.queryPoints(pdfPageId, type, cursor, PAGE_LIMIT);
                if (CollectionUtils2.isEmpty(points)) {
                    break;
                }
                drawOperator.drawPoints(new ArrayList<FbPointBean>(points));
                emitter.onNext(bitmap);
                cursor = points.get(points.size() - 1).serverPointId;
                if (points.size() < PAGE_LIMIT) {
                    break;
                }
            }
            // the local points are strokes of their own
            drawOperator.reset();
            List<PointSyncBean> localPoints = PointSyncDao.queryByPageAndType(pdfPageId, type);
            if (!emitter.isDisposed() && !CollectionUtils2.isEmpty(localPoints)) {
                drawOperator.drawPoints(new ArrayList<FbPointBean>(localPoints));
                emitter.onNext(bitmap);
            }
            emitter.onComplete();
        });
    }
}
