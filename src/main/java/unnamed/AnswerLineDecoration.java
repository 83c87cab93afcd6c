/*
 * Draws the symmetry answer lines inside a rect: a dashed border, then every line except the
 * selected one in a color picked from its AnswerState, then the selected line on top with filled
 * circles at both ends. Drag handling from LineRenderer is gated by enabled, and selectedListener
 * hears true when a drag starts and false when it ends. A single Paint is reconfigured step by
 * step, so each stage sets every property it relies on before drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.graphics.AnswerState;

import java.util.List;

public class AnswerLineDecoration extends LineRenderer {

    /**
     * Shared by every draw stage; color, style, width and path effect carry over between calls
     * unless a stage resets them.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float circleRadius = DensityUtils.dp2px(12f);
    /**
     * Starts false, so startDrag refuses every drag until setEnabled(true) is called.
     */
    public boolean enabled;
    public final Consumer<Boolean> selectedListener;
    /**
     * Supplies the state of each unselected line, which picks its color and, for miss, its dash.
     */
    public final ClickLogFunction<SymmetryLine, AnswerState> answerStateOf;

    public AnswerLineDecoration(Consumer<Boolean> l, ClickLogFunction<SymmetryLine, AnswerState> function) {
        this.selectedListener = l;
        this.answerStateOf = function;
    }

    @Override
    public void draw(Canvas canvas,
                     List<SymmetryLine> lines,
                     SymmetryLine selectedLine,
                     Rect rect) {
        paint.setColor(0xFFE4E8EF);
        paint.setStrokeWidth(DensityUtils.dp2px(1f));
        paint.setStyle(Paint.Style.STROKE);
        // Border dash pattern: 20px drawn, then a 20px gap.
        paint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));
        canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(DensityUtils.dp2px(2f));

        for (SymmetryLine answer : lines) {
            // The selected line is skipped here and drawn last so it stays above the others.
            if (answer == selectedLine) {
                continue;
            }

            // Cleared on each pass because the miss case installs a dash that would otherwise
            // carry into the lines drawn after it.
            paint.setPathEffect(null);
            AnswerState state = answerStateOf.apply(answer);

            switch (state) {
                case correct:
                    paint.setColor(ResourceUtils.getColor(R.color.option_solution_bg_correct));
                    break;
                case incorrect:
                    paint.setColor(ResourceUtils.getColor(R.color.option_solution_bg_incorrect));
                    break;
                case miss:
                    paint.setColor(ResourceUtils.getColor(R.color.option_solution_bg_miss));
                    paint.setPathEffect(new DashPathEffect(new float[]{30, 10}, 0));
                    break;
                default:
                    paint.setColor(0xB3B9D0FF);
            }
            canvas.drawLine(answer.getStartX(rect), answer.getStartY(rect), answer.getEndX(rect), answer.getEndY(rect), paint);
        }

        // With no selection, only the border and the state-colored lines appear.
        if (selectedLine != null) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ResourceUtils.getColor(R.color.fb_blue));
            paint.setStrokeWidth(1);
            canvas.drawCircle(selectedLine.getStartX(rect), selectedLine.getStartY(rect), circleRadius, paint);
            canvas.drawCircle(selectedLine.getEndX(rect), selectedLine.getEndY(rect), circleRadius, paint);
            paint.setStrokeWidth(DensityUtils.dp2px(2f));
            canvas.drawLine(selectedLine.getStartX(rect), selectedLine.getStartY(rect), selectedLine.getEndX(rect), selectedLine.getEndY(rect), paint);
        }
    }

    @Override
    public void endDrag() {
        // The listener is told before the base class ends the drag.
        selectedListener.accept(false);
        super.endDrag();
    }

    @Override
    public boolean startDrag(float x, float y) {
        // A disabled decoration returns false without asking the base class, so selectedListener
        // is not called.
        if (!enabled) {
            return false;
        }
        boolean result = super.startDrag(x, y);
        if (result) {
            selectedListener.accept(true);
        }
        return result;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
