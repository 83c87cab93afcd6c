/*
 * Displays a row of tags in a FlowLayout, where each TagItem supplies its text and a background
 * drawable. createAdapter wraps the items in a TagAdapter. For each position the adapter builds a
 * single-line, centred, 11sp TextView that is 20dp high and ellipsizes at the end, and sets its
 * enabled state from isItemEnabled.
 */
package com.vallenix.android.module.vip.course.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.vallenix.android.module.vip.R;
import com.vallenix.android.ui.FlowLayout;

import unnamed.DensityUtils;

public class MemberTagFlowLayout extends FlowLayout<MemberTagFlowLayout.TagItem> {

    public MemberTagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MemberTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberTagFlowLayout(Context context) {
        super(context);
    }

    @Override
    public FlowLayout<MemberTagFlowLayout.TagItem>.ItemAdapter createAdapter(TagItem[] items) {
        return new TagAdapter(items);
    }

    public static final class TagItem {
        public String text;
        @DrawableRes
        public int backgroundRes;

        public TagItem(String text, @DrawableRes int backgroundRes) {
            this.text = text;
            this.backgroundRes = backgroundRes;
        }
    }

    /**
     * Inner (non-static) class, so it can reach the enclosing layout's context and resources when
     * building tag views.
     */
    public class TagAdapter extends FlowLayout<MemberTagFlowLayout.TagItem>.ItemAdapter {
        public TagAdapter(TagItem[] items) {
            super(items);
        }

        @Override
        public CharSequence toText(TagItem item) {
            return item.text;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TagItem item = getItem(position);
            // A fresh TextView is created on every call. convertView is ignored, so nothing is
            // recycled.
            TextView view = new TextView(MemberTagFlowLayout.this.getContext());
            view.setEnabled(isItemEnabled(position));
            view.setTextColor(MemberTagFlowLayout.this.getResources().getColor(R.color.vip_episode_tag_txt));
            // Each tag takes its own background from the item, while the text colour is the same
            // for every tag.
            view.setBackgroundResource(item.backgroundRes);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            view.setText(toText(item));
            view.setGravity(Gravity.CENTER);
            view.setHeight(DensityUtils.dp2px(20));
            return view;
        }
    }
}
