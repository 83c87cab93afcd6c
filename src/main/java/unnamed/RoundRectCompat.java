/*
 * Installs a global round-rect painter in PaintStyles that draws with Canvas.drawRoundRect using
 * the same radius on both axes; it affects every user of PaintStyles.roundRect once setupPainter
 * runs.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class RoundRectCompat extends ResultBaseView {

    @Override
    public void setupPainter() {
        PaintStyles.roundRect = new PaintStyles.RoundRectPainter() {
            @Override
            public void draw(Canvas canvas, RectF rect, float radius, Paint paint) {
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        };
    }
}
