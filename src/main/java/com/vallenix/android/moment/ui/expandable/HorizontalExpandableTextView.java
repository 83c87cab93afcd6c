/*
 * Expandable text whose expand control sits on the same row as the text, so ellipsize also
 * reserves the control's width. When the expand view is a TextView it shows expandText while
 * collapsed and collectText while expanded, and it uses the same pixel text size as the content.
 */
package com.vallenix.android.moment.ui.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.vallenix.android.moment.R;

public class HorizontalExpandableTextView extends AbstractExpandableTextView {

    public HorizontalExpandableTextView(Context context) {
        super(context);
    }

    public HorizontalExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.moment_expandable_horizontal_text;
    }

    @Override
    public int getExpandViewOrientation() {
        return HORIZONTAL;
    }

    /**
     * The label is set after super.collapse() so it matches the state just applied.
     */
    @Override
    public void collapse() {
        super.collapse();
        if (expandView instanceof TextView) {
            ((TextView) expandView).setText(expandText);
        }
    }

    @Override
    public void expand() {
        super.expand();
        if (expandView instanceof TextView) {
            ((TextView) expandView).setText(collectText);
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Applies the same pixel size read from the attributes, keeping the control's text the
        // same size as the content.
        if (expandView instanceof TextView) {
            ((TextView) expandView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }
}
