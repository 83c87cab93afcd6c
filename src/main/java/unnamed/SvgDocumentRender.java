/*
 * Draws every svg node in the colour of its answer state, and the selected node overrides that
 * state. Text nodes go through a centred text renderer with the fill paint. The label from the
 * text style is written into the node only for that draw, and the node's own text is put back
 * afterwards. Other nodes go to the base renderer with the shared stroke paint recoloured, and the
 * old colour is restored after.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

import com.vallenix.android.question.common.view.graphics.AnswerState;

/**
 * Draws a document with its text nodes relabelled by the text style, the selected node
 * highlighted and, when a state function is given, every node coloured by its answer state.
 */
public class SvgDocumentRender extends SvgRender {
    public final SvgTextStyle textStyle;
    /**
     * May be null; then nodes draw black unless they are the selected node.
     */
    public final ClickLogFunction<SvgNode, AnswerState> stateFunction;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextLabelRenderer textRenderer = new TextLabelRenderer();

    public SvgDocumentRender(SvgResource resource, SvgTextStyle textStyle) {
        this(resource, textStyle, null);
    }

    public SvgDocumentRender(SvgResource resource, SvgTextStyle textStyle, ClickLogFunction<SvgNode, AnswerState> stateFunction) {
        super(resource);
        this.textStyle = textStyle;
        this.stateFunction = stateFunction;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textRenderer.setAlign(Paint.Align.CENTER);
    }

    /**
     * Gives an ARGB colour for a state; null and any state not listed give black.
     */
    public static int colorOf(AnswerState state) {
        if (state == null) {
            return Color.BLACK;
        }
        switch (state) {
            case selected:
                return 0xFF3C7CFC;
            case correct:
                return 0xFF29C38A;
            case incorrect:
                return 0xFFFF5555;
            case miss:
                return 0xFFFF9900;
            default:
                return Color.BLACK;
        }
    }

    @Override
    public void drawNode(CanvasMatrix canvas, SvgDocument document, SvgNode node, SvgElementFactory factory) {
        AnswerState state = stateFunction != null ? stateFunction.apply(node) : null;
        // This check comes after the state function, so a selected node always shows the selected
        // colour even when it also has an answer state.
        if (node == resource.getSelectedNode()) {
            state = AnswerState.selected;
        }
        int color = colorOf(state);
        if (node instanceof PositionedText) {
            PositionedText text = (PositionedText) node;
            String own = text.getText();
            if (textStyle != null && textStyle.labelFunction != null) {
                text.setText(textStyle.labelFunction.apply(text));
            }
            // Without a text style the paint keeps whatever size it already had.
            textPaint.setTextSize(textStyle != null ? textStyle.textSize : textPaint.getTextSize());
            textPaint.setColor(color);
            ShapeDrawHelper.drawWithTransform(textRenderer, canvas, text, textPaint);
            // Putting the own text back means later reads of the node, and the next label call,
            // see its original text and not the label.
            text.setText(own);
            return;
        }
        int oldColor = paint.getColor();
        paint.setColor(color);
        super.drawNode(canvas, document, node, factory);
        paint.setColor(oldColor);
    }
}
