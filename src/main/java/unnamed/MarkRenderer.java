/*
 * Hooks that MarkLayout calls when its markRenderer is set: drawBackground before the text, then
 * drawMarks and drawMarkStrokes after it, and drawSelection while selecting. Every default except
 * drawBackground passes this renderer on to MarkPainter. An implementation can therefore override
 * one step and keep the rest.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

/**
 * Draws the marks (highlights, underlines) and the selection of a ubb text layout; by default as
 * MarkPainter does, so a renderer overrides only what it draws differently.
 */
public interface MarkRenderer {

    /** Drawn under the text. */
    default void drawBackground(MarkLayout layout, Canvas canvas, Paint paint, List<MarkInfo> marks) {
    }

    default void drawMarks(MarkLayout layout, Canvas canvas, Paint paint, List<MarkInfo> marks) {
        MarkPainter.drawMarks(this, layout, canvas, paint, marks);
    }

    /** Drawn over the text. */
    default void drawMarkStrokes(MarkLayout layout, Canvas canvas, Paint paint, List<MarkInfo> marks) {
        MarkPainter.drawMarksStub(this, layout, canvas, paint, marks);
    }

    default void drawSelection(MarkLayout layout, UbbView ubbView, Canvas canvas, SelectInfo selectInfo, Paint paint) {
        MarkPainter.drawSelection(this, layout, ubbView, canvas, selectInfo, paint);
    }
}
