/*
 * Block for a ubb node that has no visible content. It ignores layout, reports no rectangles and
 * draws nothing, so it takes up no space in the flow.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.Collections;
import java.util.List;

/**
 * A node with nothing to show: takes no room and draws nothing.
 */
public class EmptyRenderer extends SelectableBlock {
    public EmptyRenderer(UbbView ubbView, UbbNode node) {
        super(ubbView, node);
    }

    @Override
    public void layout(int x, int y, int availableWidth, List<Rect> lastLine) {
    }

    @Override
    public List<Rect> getRects() {
        // No rectangles means the block adds nothing to the line being laid out.
        return Collections.emptyList();
    }

    @Override
    public void draw(Canvas canvas) {
    }
}
