/*
 * Filter panel for choosing a degree and majors, built around one DegreeMajorContent. show stores
 * the tags, the activity and the current groups, then runs setupViews. refreshContent picks the
 * degree and major groups out of majorGroups and hands them to a new content view, which it tags
 * so later calls can find it. Reset and the two selection getters go through that tagged view, and
 * they do nothing or return null when it is absent.
 */
package com.vallenix.android.moment.home.zhaokao.filter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.home.zhaokao.filter.major.DegreeMajorContent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils;

public class MajorFilterView extends BaseFilterView {

    public List<ArticleTag> tags;
    public FbActivity activity;
    public List<List<ArticleTag>> majorGroups;

    public MajorFilterView(Context context) {
        super(context);
    }

    public MajorFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MajorFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private DegreeMajorContent getDegreeMajorContent() {
        // This returns null when refreshContent has not added the content, as happens when the
        // tags are empty.
        return filterContainer.findViewWithTag("degree_major_content");
    }

    @Override
    public void refreshContent() {
        filterContainer.removeAllViews();
        if (ListUtils.isEmpty(tags)) {
            return;
        }

        DegreeMajorContent degreeMajorContent = new DegreeMajorContent(getContext());
        ArticleTag degreeArticleTag = null;
        List<ArticleTag> majorTags = new ArrayList<>();
        // Type 9 groups hold the degree, type 10 groups the majors
        for (List<ArticleTag> majorGroup : majorGroups) {
            if (majorGroup.size() > 0) {
                if (majorGroup.get(0).getType() == 9) {
                    // Only the first tag of the degree group is kept.
                    degreeArticleTag = majorGroup.get(0);
                } else if (majorGroup.get(0).getType() == 10) {
                    majorTags = majorGroup;
                }
            }
        }
        // majorTags stays an empty list when no major group is found, while the degree may be
        // null.
        degreeMajorContent.setup(activity, tags, degreeArticleTag, majorTags);
        degreeMajorContent.setTag("degree_major_content");
        filterContainer.addView(degreeMajorContent);
    }

    @Override
    public void resetContent() {
        DegreeMajorContent degreeMajorContent = getDegreeMajorContent();
        if (degreeMajorContent != null) {
            degreeMajorContent.onBack();
        }
    }

    public void show(int customHeight, FbActivity activity, List<ArticleTag> tags, List<List<ArticleTag>> majorGroups) {
        this.tags = tags;
        this.activity = activity;
        // All three fields must be set before setupViews, because it calls refreshContent at once.
        this.majorGroups = majorGroups;

        super.setupViews(customHeight);
    }

    public ArticleTag getSelectedDegree() {
        DegreeMajorContent degreeMajorContent = getDegreeMajorContent();
        if (degreeMajorContent != null) {
            return degreeMajorContent.getSelectedDegree();
        }
        return null;
    }

    public List<ArticleTag> getSelectedMajor() {
        DegreeMajorContent degreeMajorContent = getDegreeMajorContent();
        if (degreeMajorContent != null) {
            return degreeMajorContent.getSelectedMajor();
        }
        return null;
    }

    public List<ArticleTag> getTags() {
        return tags;
    }
}
