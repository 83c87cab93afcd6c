/*
 * Supplies the item views of a LinkUpView: createItemView builds a rounded, bordered frame with
 * centred text and adds it to the parent, and bindView recolours it for the current state. Indices
 * run through the left elements first and continue into the right ones.
 */
package unnamed;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.accessory.LinkUpAccessory;
import com.vallenix.android.question.common.view.linkup.LinkUpView;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import java.util.List;

/**
 * Link-up items as plain text buttons: the accessory's left elements, then its right elements,
 * coloured by the shared LinkUpStyle.
 */
public class LinkUpButtonAdapter implements LinkUpView.ItemAdapter {
    public final LinkUpAccessory accessory;
    public final LinkUpStyle linkUpStyle;

    public LinkUpButtonAdapter(LinkUpAccessory accessory, LinkUpStyle style) {
        this.accessory = accessory;
        this.linkUpStyle = style;
    }

    @Override
    public View createItemView(ViewGroup parent, int index) {
        RoundCornerShadowLayout itemView = new RoundCornerShadowLayout(parent.getContext());
        itemView.setRadius(DensityUtils.dp(8f));
        itemView.setBorderWidth(DensityUtils.dp(1f));
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = DensityUtils.dp(10f);
        textView.setPadding(padding, padding, padding, padding);
        List<String> elements = accessory.getLeftElements();
        int i = index;
        // Example: with 3 left and 2 right elements, index 4 maps to right element 1. An index of
        // 5 or more throws from get.
        if (i >= elements.size()) {
            i -= elements.size();
            elements = accessory.getRightElements();
        }
        textView.setText(elements.get(i));
        itemView.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The item is added to the parent here as well as returned. Adding it again elsewhere
        // would fail, because a view can have only one parent.
        parent.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return itemView;
    }

    @Override
    public void bindView(View view, int index, int activeIndex, int touchIndex) {
        RoundCornerShadowLayout shadowLayout = (RoundCornerShadowLayout) view;
        // Child 0 is the TextView added in createItemView, so the view passed in must come from
        // createItemView.
        TextView textView = (TextView) shadowLayout.getChildAt(0);
        // One style object serves every item, so its colours are read right after update, before
        // another bind changes them.
        linkUpStyle.update(view.getResources(), index, activeIndex, touchIndex);
        shadowLayout.setBgColor(linkUpStyle.getFillColor());
        shadowLayout.setShadowColor(linkUpStyle.getShadowColor());
        shadowLayout.setBorderColor(linkUpStyle.getBorderColor());
        textView.setTextColor(linkUpStyle.getTextColor());
    }
}
