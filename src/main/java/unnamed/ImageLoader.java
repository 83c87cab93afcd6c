package unnamed;

import com.vallenix.android.question.common.fragment.PickArgumentFragment;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

/**
 * Renders input nodes as idle blanks and leaves everything else to the default renderer; the owner
 * argument is unused.
 */
public class ImageLoader implements UbbRendererFactory {

    public ImageLoader(PickArgumentFragment.ContentBinder owner) {
    }

    @Override
    public Item createRenderer(UbbView ubbView, RichNode richNode) {
        if(richNode instanceof UbbInputNode) {
            BlankRender render = new BlankRender(ubbView, richNode);
            render.setBlankStyle(BlankStyle.IDLE);
            return render;
        }
        return UbbRenderHelper.defaultRenderer(this, ubbView, richNode);
    }
}
