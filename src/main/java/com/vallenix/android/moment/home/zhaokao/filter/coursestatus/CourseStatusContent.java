/*
 * Inflates a layout holding one CourseStatusFilterGroup and hands it a tag list, deriving single-
 * or multi-select mode from the first tag's type.
 */
package com.vallenix.android.moment.home.zhaokao.filter.coursestatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;

import java.util.List;

public class CourseStatusContent extends FbLinearLayout {

    @BindView(R.id.filter_group)
    public CourseStatusFilterGroup filterGroup;

    public CourseStatusContent(Context context) {
        super(context);
    }

    public CourseStatusContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseStatusContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Inflation must come before binding, because binding looks up filter_group among the
        // children just added and requires it to exist.
        inflater.inflate(R.layout.moment_zhaokao_course_status_content, this);
        ButterKnife.bind(this);
    }

    public void setTags(List<ArticleTag> tags) {
        // The list must hold at least one tag; only its first element decides the mode, e.g. a
        // first tag of type 2 builds a multi-select group, and that type is then stored on the
        // group via setTag.
        ArticleTag selectedTag = tags.get(0);
        boolean isMultiSelect = selectedTag.getType() == 2;
        filterGroup.setTags(tags, isMultiSelect);
        filterGroup.setTag(selectedTag.getType());
    }
}
