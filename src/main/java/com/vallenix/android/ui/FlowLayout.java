/*
 * Turns an array of items into wrapping tag TextViews on top of FbFlowLayout. setItems asks the
 * subclass's createAdapter for an ItemAdapter, clears all children and adds one styled TextView
 * per item. Tapping a tag passes its item to the delegate and then reports the click to the
 * Sensors Analytics helper. Tag colors, background, text size and spacing come from XML attributes
 * or built-in defaults, and the tag spacing replaces the base layout's spacing.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallenix.android.app.ui.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.DensityUtils;

public abstract class FlowLayout<T> extends FbFlowLayout {
    public static final int DEFAULT_TAG_HORIZONTAL_SPACING = DensityUtils.dp2px(20.0F);
    public static final int DEFAULT_TAG_VERTICAL_SPACING = DensityUtils.dp2px(15.0F);

    public int tagBackground;
    public int tagTextColor;
    public float tagTextSize;
    public float tagHorizontalSpacing;
    public float tagVerticalSpacing;
    public Delegate<T> delegate;

    public interface Delegate<T> {
        void onItemClick(T item);
    }

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs from FbFlowLayout's constructors, before this class's constructor bodies; the fields
     * set here have no initializers, so nothing resets them afterward. With null attrs the base
     * method returns early, but this one still applies every default.
     */
    @Override
    public void initAttributes(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initAttributes(context, inflater, attrs);
        TypedArray array = getContext().obtainStyledAttributes(
                attrs, R.styleable.FlowLayout, 0, 0);
        // Stores a resource id, resolved later with getColorStateList, so a tag's enabled state
        // can select its text color.
        tagTextColor = array.getResourceId(
                R.styleable.FlowLayout_tagTextColor, R.color.flowlayout_tag_item_text);
        tagTextSize = array.getDimension(R.styleable.FlowLayout_tagTextSize,
                getResources().getDimension(R.dimen.text_normal));
        tagBackground = array.getResourceId(R.styleable.FlowLayout_tagBackgroud,
                R.drawable.flowlayout_tag_item_bg);
        tagHorizontalSpacing = array.getDimension(
                R.styleable.FlowLayout_tagHorizontalSpacing, DEFAULT_TAG_HORIZONTAL_SPACING);
        tagVerticalSpacing = array.getDimension(
                R.styleable.FlowLayout_tagVerticalSpacing, DEFAULT_TAG_VERTICAL_SPACING);

        // Float pixel sizes are truncated here, e.g. 20.7 becomes 20.
        setHorizontalSpacing((int) tagHorizontalSpacing);
        setVerticalSpacing((int) tagVerticalSpacing);
    }

    /**
     * Inner class, so each view it builds uses this layout's context, tag styles and delegate.
     */
    public abstract class ItemAdapter extends BaseAdapter {
        public final T[] items;

        public ItemAdapter(T[] items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // Null items count as empty, so setAdapter then just clears the children.
            return items == null ? 0 : items.length;
        }

        @Override
        public T getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public boolean isItemEnabled(int position) {
            return true;
        }

        public abstract CharSequence toText(T item);

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final T item = getItem(position);
            TextView textView = new TextView(getContext());
            textView.setEnabled(isItemEnabled(position));
            textView.setTextColor(getResources().getColorStateList(tagTextColor));
            textView.setBackgroundResource(tagBackground);
            // Long labels stay on one line and end in an ellipsis.
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
            textView.setText(toText(item));
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Clicks with no delegate are still reported to the tracker.
                    if (delegate != null) {
                        delegate.onItemClick(item);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return textView;
        }
    }

    public void setItems(T[] items) {
        setAdapter(createAdapter(items));
    }

    private void setAdapter(ItemAdapter adapter) {
        // Previous tags are removed first, so repeated setItems calls replace the tags rather than
        // add to them.
        removeAllViews();
        for (int i = 0;  i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, FlowLayout.this));
        }
    }

    public abstract ItemAdapter createAdapter(T[] items);

    public void setDelegate(Delegate<T> delegate) {
        this.delegate = delegate;
    }
}
