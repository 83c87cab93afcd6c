/*
 * Draws link lines while the question is answered, sharing one caller-supplied Paint that it
 * switches to stroke style. Each draw call sets its own colour and path effect.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.linkup.LinkUpView;

/**
 * Lines of a link-up view being answered: links of the active item in blue, the others lighter, and
 * the line being dragged dashed.
 */
public class LinkUpInteractivePainter implements LinkUpView.LineRenderer {
    public final Paint paint;
    public final DashPathEffect dash = new DashPathEffect(new float[]{DensityUtils.dp(4f), DensityUtils.dp(4f)}, 0);

    public LinkUpInteractivePainter(Paint paint) {
        this.paint = paint;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void drawLink(Canvas canvas, float fromX, float fromY, float toX, float toY, int fromIndex, int toIndex, int activeIndex) {
        // Clears any dash so a settled link is drawn solid.
        paint.setPathEffect(null);
        paint.setColor(fromIndex == activeIndex || toIndex == activeIndex ? ResourceUtils.getColor(R.color.fb_blue) : 0xFFB9D0FF);
        canvas.drawLine(fromX, fromY, toX, toY, paint);
    }

    @Override
    public void drawPending(Canvas canvas, float fromX, float fromY, float toX, float toY) {
        paint.setPathEffect(dash);
        paint.setColor(ResourceUtils.getColor(R.color.fb_blue));
        canvas.drawLine(fromX, fromY, toX, toY, paint);
        // Resets the effect after drawing so later users of the shared paint do not inherit the
        // dash.
        paint.setPathEffect(null);
    }
}
