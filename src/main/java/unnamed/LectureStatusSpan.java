/*
 * Replaces a range of text with a drawing of a View. getSize measures the view to reserve its
 * width plus marginEnd. draw measures again if needed, then paints the view at x, centred between
 * the line's top and bottom. The span measures and lays out the view itself, at the size the view
 * asks for.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws a status view (live, offline ...) in place of the text it covers, vertically centred on the
 * line, followed by a gap of marginEnd pixels.
 */
public class LectureStatusSpan extends ReplacementSpan {
    public final View view;
    public final int marginEnd;

    public LectureStatusSpan(View view) {
        this(view, 0);
    }

    public LectureStatusSpan(View view, int marginEnd) {
        this.view = view;
        this.marginEnd = marginEnd;
    }

    private void measureView() {
        // Measuring happens only when the view has no width yet or has asked for layout, so an
        // unchanged view is not measured again on every call.
        if (view.getMeasuredWidth() == 0 || view.isLayoutRequested()) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // UNSPECIFIED lets the view take the size it wants; layout then gives it bounds, so
            // draw paints at that size.
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        measureView();
        // The returned width is the space the text reserves; fm is left untouched, so the line
        // height comes from the text, not the view.
        return view.getMeasuredWidth() + marginEnd;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        measureView();
        // Saving and restoring keeps the translation from moving later drawing on the same canvas.
        canvas.save();
        // For example, top 0, bottom 60 and a 40px-high view give an offset of 10.
        canvas.translate(x, top + (bottom - top - view.getMeasuredHeight()) / 2f);
        view.draw(canvas);
        canvas.restore();
    }
}
