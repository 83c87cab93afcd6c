/*
 * Callback that receives the view and the svg node the user selected.
 */
package unnamed;

import com.vallenix.android.graphics.svg.SVGView;

/**
 * Told when the user selects a node of the svg a view shows.
 */
public interface SvgRenderListener {
    void onNodeSelected(SVGView svgView, SvgNode node);
}
