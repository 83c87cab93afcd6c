/*
 * Abstract base for page-indicator drawers. Subclasses hold data of type S, report the selected
 * and unselected widths, and implement drawing of the background and the selected and unselected
 * parts. drawIndicator is the shared entry point, and valueController is supplied separately.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/**
 * 指示器的抽象父类
 */
public abstract class IndicatorDrawer<S extends y7a> {

    /**
     * Assigned here only through setValueController, so it stays null until that setter is called
     * or the public field is set.
     */
    public c8a valueController;
    public S data;

    public IndicatorDrawer(S data) {
        this.data = data;
    }

    public abstract int getUnselectedWidth();

    public abstract int getSelectedWidth();

    public void setValueController(@NonNull c8a drawable) {
        valueController = drawable;
    }

    /**
     * 绘制指示器
     */
    public void drawIndicator(@NonNull Canvas canvas, @FloatRange(from = 0.0, to = 1.0) float value) {
        // Calls e() on the data first, then draws only the background with the value. Drawing the
        // selected and unselected parts is left to subclasses.
        data.e();
        //绘制背景
        drawBackground(canvas, value);
    }

    /**
     * 绘制未选中资源
     */
    public abstract void drawUnselected(@NonNull Canvas canvas, @NonNull Paint paint);

    /**
     * 绘制选中部分
     */
    public abstract void drawSelected(@NonNull Canvas canvas, @NonNull Paint paint, @FloatRange(from = 0.0, to = 1.0) float rate, @FloatRange(from = 0.0, to = 1.0) float value, @ColorInt int endColor);

    /**
     * 绘制底色
     */
    public abstract void drawBackground(@NonNull Canvas canvas, @FloatRange(from = 0.0, to = 1.0) float value);
}
