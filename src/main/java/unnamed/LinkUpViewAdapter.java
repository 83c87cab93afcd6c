/*
 * Supplies item views for a link-up view: each item shows one string from the accessory's left or
 * right element list, parsed as UBB markup into a UbbView, with images tinted in the current text
 * color. createItemView inflates, attaches and fills one view per index. bindView later restyles
 * that view for an index, state and mode through the shared style object, and the same style
 * object serves every item. Tint filters are cached per color across all items of one adapter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.question.data.accessory.LinkUpAccessory;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.linkup.LinkUpView;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkUpViewAdapter implements LinkUpView.ItemAdapter{

    public final LinkUpStyle linkUpStyle;
    public final LinkUpAccessory accessory;
    /**
     * Keyed by text color, so redraws reuse one PorterDuffColorFilter per color instead of
     * allocating a new one on each draw.
     */
    public final Map<Integer, ColorFilter> colorFilterCache = new HashMap<>();

    public LinkUpViewAdapter(LinkUpAccessory accessory, LinkUpStyle style) {
        this.accessory = accessory;
        this.linkUpStyle = style;
    }

    @Override
    public View createItemView(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.question_linkup_ubb_item, viewGroup, false);
        // inflate was called with attachToParent false, so the view is attached here; the caller
        // must not add the returned view again, because Android refuses a child that already has a
        // parent.
        viewGroup.addView(itemView);
        UbbView ubbView = itemView.findViewById(R.id.ubb_item_view);
        // Indices cover the left list first, then the right: with 3 left elements, index 4 picks
        // the right list and is rebased below to 4 - 3 = 1.
        List<String> elements =
                i < accessory.getLeftElements().size() ? accessory.getLeftElements() : accessory.getRightElements();
        if (i >= accessory.getLeftElements().size()) {
            i -= accessory.getLeftElements().size();
        }
        String element = elements.get(i);
        UbbParser ubbParser = new UbbParser();
        ubbView.setUbb(ubbParser.parse(element),
                new UbbClickListener(ubbView, new UbbInputRenderFactory() {
                    @Override
                    public SelectableBlock createBlock(UbbView ubbView, UbbNode node) {
                        // Paragraph nodes have their style type set to 1 and then go through the
                        // standard element factory like any other node.
                        if (node instanceof ParagraphElement) {
                            ((ParagraphElement) node)
                                    .getStyle()
                                    .setType(1);
                            return UbbElementFactory.createElementView(this, ubbView, node);
                        } else if (node instanceof ImageElement) {
                            return new ImageRenderer(ubbView, node, ubbView.getImageDelegate()) {
                                @Override
                                public void drawImage(Canvas canvas, Bitmap bitmap, Rect rect, Paint paint) {
                                    // Tint the image with the current text color
                                    ColorFilter colorFilter = colorFilterCache.get(ubbView.getTextColor());
                                    // Filters are created lazily, one per distinct text color;
                                    // SRC_IN keeps the image's alpha and replaces its colors with
                                    // the text color.
                                    if (colorFilter == null) {
                                        colorFilter = new PorterDuffColorFilter(ubbView.getTextColor(), PorterDuff.Mode.SRC_IN);
                                        colorFilterCache.put(ubbView.getTextColor(), colorFilter);
                                    }
                                    paint.setColorFilter(colorFilter);
                                    super.drawImage(canvas, bitmap, rect, paint);
                                    // The filter is cleared after drawing, so later uses of the
                                    // same Paint object are not tinted.
                                    paint.setColorFilter(null);
                                }

                                @Override
                                public void drawOverlay(Canvas canvas, Rect rect, Paint paint) {
                                    // Draw nothing
                                }
                            };
                        }
                        return UbbElementFactory.createElementView(this, ubbView, node);
                    }
                }));
        return itemView;
    }

    @Override
    public void bindView(View view, int index, int state, int mode) {
        // The cast requires the view passed in to be a RoundCornerShadowLayout; any other view
        // throws ClassCastException here.
        RoundCornerShadowLayout shadowLayout = (RoundCornerShadowLayout) view;
        UbbView textView = view.findViewById(R.id.ubb_item_view);
        // The style is updated for this index, state and mode first, and the four colors applied
        // below are then read from it.
        linkUpStyle.update(view.getResources(), index, state, mode);
        shadowLayout.setBgColor(linkUpStyle.getFillColor());
        shadowLayout.setShadowColor(linkUpStyle.getShadowColor());
        shadowLayout.setBorderColor(linkUpStyle.getBorderColor());
        textView.setTextColor(linkUpStyle.getTextColor());
    }
}
