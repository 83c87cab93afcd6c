/*
 * Supplies the course-status look for BaseFilterGroup: the selection layout config, the item
 * layout resource, and how one ArticleTag fills an item view.
 */
package com.vallenix.android.moment.home.zhaokao.filter.coursestatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.zhaokao.filter.BaseFilterGroup;
import com.vallenix.android.ui.selectable.SelectableGroup;

import unnamed.DensityUtils2;

public class CourseStatusFilterGroup extends BaseFilterGroup {
    public CourseStatusFilterGroup(Context context) {
        super(context);
    }

    public CourseStatusFilterGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseStatusFilterGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public SelectableGroup.LayoutConfig createSelectableStyle(boolean isMultiSelect) {
        // Three columns with equal 15dp horizontal and vertical spacing; only the multiple flag
        // comes from the caller, and cancelable is always false.
        SelectableGroup.LayoutConfig.LayoutConfigBuilder builder = new SelectableGroup.LayoutConfig.LayoutConfigBuilder();
        builder.setSpanCount(3);
        builder.setHorizontalSpacing(DensityUtils2.dp2px(15.0F));
        builder.setVerticalSpacing(DensityUtils2.dp2px(15.0F));
        builder.setMultiple(isMultiSelect);
        builder.setCancelable(false);
        return builder.build();
    }

    @Override
    public void bindTagView(View view, ArticleTag tag) {
        // The item layout must contain a TextView with id title; its selected state copies the
        // tag's flag, so the model's selection shows through the view's own selected state.
        TextView textView = view.findViewById(R.id.title);
        textView.setText(tag.getName());
        textView.setSelected(tag.isSelected());
    }

    @Override
    public int getLayoutId() {
        return R.layout.moment_zhaokao_tag_course_item;
    }
}
