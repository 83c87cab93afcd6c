/*
 * Builds the view block for each rich-text node of a UbbView. Input nodes become blank-span
 * drawers that start in the idle style. All other nodes are handed to UbbElementFactory, with this
 * factory passed along.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

public class ImageLoader implements UbbInputRenderFactory {

    public ImageLoader(UbbViewFactory.MaterialRenderCallback owner) {
    }

    @Override
    public SelectableBlock createBlock(UbbView ubbView, UbbNode richNode) {
        if(richNode instanceof InputElement) {
            BlankSpanDrawer render = new BlankSpanDrawer(ubbView, richNode);
            render.setBlankStyle(BlankStyle.IDLE);
            return render;
        }
        return UbbElementFactory.createElementView(this, ubbView, richNode);
    }
}
