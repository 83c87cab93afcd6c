package unnamed;

import com.vallenix.android.ubb.UbbView;

public interface UbbInputRenderFactory {
    /**
     * Creates the render Item for a RichNode hosted in the given UbbView.
     */
    Item createRenderer(UbbView host, RichNode richNode);
}
