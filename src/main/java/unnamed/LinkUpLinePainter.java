/*
 * Colours each drawn link by looking its pair of indices up in the result link state. activeIndex
 * is ignored, and drawPending draws nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.linkup.LinkUpView;

/**
 * Lines of a graded link-up view: a link the correct answer also has is drawn as correct, any other
 * as incorrect. Nothing is dragged in this mode.
 */
public class LinkUpLinePainter implements LinkUpView.LineRenderer {
    public final LinkUpView.LinkState resultState;
    public final Paint paint;

    public LinkUpLinePainter(LinkUpView.LinkState resultState, Paint paint) {
        this.resultState = resultState;
        this.paint = paint;
        // Only the style of the shared paint is set here; its width is left as the caller set it.
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void drawLink(Canvas canvas, float fromX, float fromY, float toX, float toY, int fromIndex, int toIndex, int activeIndex) {
        // Without a result state, every link counts as incorrect.
        boolean correct = resultState != null && resultState.contains(fromIndex, toIndex);
        paint.setColor(ResourceUtils.getColor(correct ? R.color.option_solution_bg_correct : R.color.option_solution_bg_incorrect));
        canvas.drawLine(fromX, fromY, toX, toY, paint);
    }

    @Override
    public void drawPending(Canvas canvas, float fromX, float fromY, float toX, float toY) {
    }
}
