/*
 * Shows majors as a filter list by overriding three hooks that BaseFilterGroup declares: the
 * selection layout, the row layout id, and how one ArticleTag is drawn into an inflated row. The
 * drawing depends only on the tag's name and its selected flag.
 */
package com.vallenix.android.moment.home.zhaokao.filter.major;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.zhaokao.filter.BaseFilterGroup;
import com.vallenix.android.ui.selectable.SelectableGroup;

public class MajorGroup extends BaseFilterGroup {
    public MajorGroup(Context context) {
        super(context);
    }

    public MajorGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MajorGroup(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public SelectableGroup.LayoutConfig createSelectableStyle(boolean isMultiSelect) {
        // One tag per row with no vertical gap between rows; whether several majors may be picked
        // follows isMultiSelect.
        SelectableGroup.LayoutConfig.LayoutConfigBuilder layoutConfigBuilder = new SelectableGroup.LayoutConfig.LayoutConfigBuilder();
        layoutConfigBuilder.setSpanCount(1);
        layoutConfigBuilder.setVerticalSpacing(0);
        layoutConfigBuilder.setMultiple(isMultiSelect);
        layoutConfigBuilder.setCancelable(true);
        return layoutConfigBuilder.build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.moment_zhaokao_tag_major_item;
    }

    @Override
    public void bindTagView(View view, ArticleTag articleTag) {
        // The row reflects the tag's selected flag. Selected shows the check view (VISIBLE 0) and
        // the light highlight background. Unselected hides the check view (GONE 8) and falls back
        // to white.
        TextView textView = (TextView) view.findViewById(R.id.title);
        textView.setText(articleTag.getName());
        textView.setSelected(articleTag.isSelected());
        view.findViewById(R.id.select).setVisibility(articleTag.isSelected() ? 0 : 8);
        view.setBackgroundResource(articleTag.isSelected() ? R.color.moment_ebf1fe : R.color.fb_white);
    }
}
