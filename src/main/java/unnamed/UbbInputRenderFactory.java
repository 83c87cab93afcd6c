package unnamed;

import com.vallenix.android.ubb.UbbView;

public interface UbbInputRenderFactory {
    /**
     * Creates the block that renders a node hosted in the given UbbView.
     */
    SelectableBlock createBlock(UbbView host, UbbNode node);
}
