/*
 * Builds a UbbView for fixed ubb text and renders it with text colours remapped to the theme.
 * renderUbb parses the text, rewrites the colour of every block element under the top-level nodes,
 * then hands the document to the view with a default UbbClickListener. createView attaches the
 * optional mark processor, the scroll container and a StyledImageProcessor before calling it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.essay.module.R;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

/**
 * Builds a UbbView for one piece of UBB text, with an optional mark processor and a scroll
 * container for the view.
 */
public class UbbTextViewFactory extends ViewFactory {

    public final Context context;
    public final ViewGroup scrollContainer;
    public final String ubbText;
    public final UbbMarkProcessor markProcessor;

    public UbbTextViewFactory(Context context, ViewGroup scrollContainer, String ubbText, UbbMarkProcessor markProcessor) {
        this.context = context;
        this.scrollContainer = scrollContainer;
        this.ubbText = ubbText;
        this.markProcessor = markProcessor;
    }

    // Black and dark gray text is replaced by the theme's dark color
    public static void resolveTextColors(List<UbbNode> nodes, Resources resources) {
        // Only opaque values match: Color.BLACK (0xFF000000) and 0xFF333333 become
        // R.color.fb_dark, while 0xFF222222 or a transparent 0x00333333 keep their value.
        recolor(nodes, color -> color == Color.BLACK || color == 0xFF333333 ? resources.getColor(R.color.fb_dark) : color);
    }
    /**
     * Walks the node tree depth-first and rewrites each block element's color through colorMapper.
     * Null or empty lists return at once, and nodes that are neither containers nor elements are
     * left alone.
     */
    public static void recolor(List<UbbNode> nodes, ClickLogFunction<Integer, Integer> colorMapper) {
        if (ListUtils.isEmpty(nodes)) {
            return;
        }

        for (UbbNode node : nodes) {
            // A container's own style is left alone; only its children are visited.
            if (node instanceof BlockContainer) {
                BlockContainer blockContainer = (BlockContainer) node;
                recolor(blockContainer.getChildren(), colorMapper);
            }
            else if (node instanceof BlockElement) {
                StyleState styleState = ((BlockElement) node).getStyle();
                if (styleState != null) {
                    // The style object is changed in place, so anything else holding the same
                    // StyleState sees the new colour.
                    styleState.setColor(colorMapper.apply(styleState.getColor()));
                }
            }
        }
    }
    /**
     * Colors are remapped after parsing and before setUbb, so the view never draws the raw black
     * or 0xFF333333 values.
     */
    public static void renderUbb(UbbView view, String ubbText) {
        Document2 doc = new UbbParser().parse(ubbText);
        resolveTextColors(doc.getNodes(), view.getResources());
        UbbClickListener renderConfig = new UbbClickListener(view);
        view.setUbb(doc, renderConfig);
    }

    @Override
    public View createView() {
        UbbView ubbView = UbbViewFactory.createUbbView(this.context);
        // The mark processor is optional; when it is null the view gets no mark handling.
        if (this.markProcessor != null) {
            this.markProcessor.attachView(ubbView);
        }
        ubbView.setScrollView(this.scrollContainer);
        // Set before renderUbb, so the view has the image processor when the document is handed
        // over.
        ubbView.setImageProcessor(new StyledImageProcessor("shenlun"));
        renderUbb(ubbView, this.ubbText);
        return ubbView;
    }

}
