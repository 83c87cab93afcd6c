/*
 * Takes up a zero-width rectangle one line high, so layout and selection have a rect for the
 * break; it paints nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.Collections;
import java.util.List;

/**
 * [br]: an empty piece one text line high where the pen is; the text after it starts a new line.
 */
public class BreakRenderer extends SelectableBlock {
    public final Rect rect = new Rect();

    public BreakRenderer(UbbView ubbView, UbbNode node) {
        super(ubbView, node);
    }

    @Override
    public void layout(int x, int y, int availableWidth, List<Rect> lastLine) {
        // Left and right both equal x, so the rect is zero wide; its height comes from
        // BlockRenderer.lineHeight.
        rect.set(x, y, x, y + BlockRenderer.lineHeight(ubbView));
    }

    @Override
    public List<Rect> getRects() {
        // The same rect instance every time, so it always holds the latest layout.
        return Collections.singletonList(rect);
    }

    @Override
    public void draw(Canvas canvas) {
    }
}
