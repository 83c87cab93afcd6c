/*
 * Filter panel that shows one list of course-status tags and reads the choice back from the tags
 * themselves. show stores the list and runs setupViews. resetContent sets each tag's selection
 * from its exclusive flag and rebuilds the content, and getSelectedTags turns the selection into
 * tag groups.
 */
package com.vallenix.android.moment.home.zhaokao.filter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.zhaokao.filter.coursestatus.CourseStatusContent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils;

public class CourseStatusFilterView extends BaseFilterView {

    /**
     * The selection lives on these tag objects, and show stores the caller's list itself, so
     * changes here are seen by anyone holding the same list.
     */
    public List<ArticleTag> tags;

    public CourseStatusFilterView(Context context) {
        super(context);
    }

    public CourseStatusFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseStatusFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void refreshContent() {
        filterContainer.removeAllViews();
        if (ListUtils.isEmpty(tags)) {
            return;
        }
        CourseStatusContent courseStatusContent = new CourseStatusContent(getContext());
        courseStatusContent.setTags(tags);
        filterContainer.addView(courseStatusContent);
    }

    @Override
    public void resetContent() {
        // This requires show to have run first; afterwards exactly the exclusive tags are
        // selected.
        for (ArticleTag tag : tags) {
            tag.setSelected(tag.isExclusive());
        }
        refreshContent();
    }

    public void show(int customHeight, List<ArticleTag> tags) {
        this.tags = tags;
        super.setupViews(customHeight);
    }

    public List<List<ArticleTag>> getSelectedTags() {
        List<List<ArticleTag>> selectedTags = new ArrayList<>();
        for (ArticleTag tag : tags) {
            // Each selected non-exclusive tag becomes its own one-tag group: with A and the
            // exclusive tag B both selected, the result is [[A]].
            if (tag.isSelected() && !tag.isExclusive()) {
                List<ArticleTag> selectedGroup = new ArrayList<>();
                selectedGroup.add(tag);
                selectedTags.add(selectedGroup);
            }
        }
        return selectedTags;
    }

    public List<ArticleTag> getTags() {
        return tags;
    }
}
