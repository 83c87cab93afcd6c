package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * [img]: an image loaded through the view's image delegate.
 */
public class ImageRenderer extends ImageBlock {
    public ImageRenderer(UbbView ubbView, UbbNode node, ImageBlock.Delegate delegate) {
        super(ubbView, node, delegate);
    }
}
