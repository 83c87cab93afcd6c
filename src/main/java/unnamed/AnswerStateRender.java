/*
 * Draws each SVG node of a resource through a shared LineDrawer, coloured by the answer state that
 * stateFunction returns for that node. prepareDraw must run before drawNode so that the drawer has
 * the current view matrix. Text nodes bypass the line drawing and use the parent's rendering. Taps
 * go through the parent's render listener and are passed on as cell clicks.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.vallenix.android.graphics.svg.SVGView;
import com.vallenix.android.question.common.view.graphics.AnswerState;

/**
 * Draws the shapes of a document as lines coloured by their answer state (unselected, selected,
 * correct, incorrect, missed); a tap on a shape is reported to the cell click listener.
 */
public class AnswerStateRender extends SvgRender {
    public final LineDrawer lineDrawer;
    public final ClickLogFunction<SvgNode, AnswerState> stateFunction;

    public AnswerStateRender(SvgResource resource, LineDrawer lineDrawer, ClickLogFunction<SvgNode, AnswerState> stateFunction) {
        super(resource);
        this.lineDrawer = lineDrawer;
        this.stateFunction = stateFunction;
    }

    @Override
    public void prepareDraw(Matrix matrix, Rect bounds, float vw, float vh) {
        super.prepareDraw(matrix, bounds, vw, vh);
        // The drawer gets the same matrix as the parent, so the lines line up with the rest of the
        // drawing.
        lineDrawer.transform(matrix);
    }

    @Override
    public void drawNode(CanvasMatrix canvas, SvgDocument document, SvgNode node, SvgElementFactory factory) {
        // Positioned text is drawn by SvgRender itself and never gets a state colour.
        if (node instanceof PositionedText) {
            super.drawNode(canvas, document, node, factory);
            return;
        }
        // Without a stateFunction every node gets the colour that SvgDocumentRender.colorOf
        // returns for a null state.
        AnswerState state = stateFunction != null ? stateFunction.apply(node) : null;
        // The paint is shared by all nodes, so the colour must be set right before each draw;
        // otherwise a node would keep the previous node's colour.
        lineDrawer.getPaint().setColor(SvgDocumentRender.colorOf(state));
        lineDrawer.draw(canvas, factory, node);
    }

    /** The listener hears the node tapped (never null) and the view showing it. */
    public void setOnCellClick(OnCellClickListener listener) {
        // Passing null clears the render listener instead of wrapping a null listener.
        setRenderListener(listener == null ? null : (svgView, node) -> {
            // Taps that hit no node are dropped here, so the listener only ever sees a node.
            if (node != null) {
                listener.onCellClick(node, svgView);
            }
        });
    }

    public interface OnCellClickListener {
        void onCellClick(SvgNode node, SVGView svgView);
    }
}
