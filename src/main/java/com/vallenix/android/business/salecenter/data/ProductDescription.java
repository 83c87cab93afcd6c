/*
 * Holds the sale-page content of a product: content and head summaries, navigation entries, module
 * groups, title tags and the selected teacher. checkSame returns false for any argument, so no
 * other description is ever treated as the same as this one. SaleElementGroup tags each module
 * with a type code. TitleTags formats a prefix and its tags into a single display line.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.business.sales_view.SalesElement;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacherResult;
import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils;

public class ProductDescription extends SalesViewDescription {
    public ContentSummary contentSummary;
    public SalesElement headSummary;
    public List<SaleElementGroup> modules;
    public List<NavData> navs;
    public TitleTags titleTags;
    public SelectTeacherResult selectedTeacher;

    public ContentSummary getContentSummary() {
        return contentSummary;
    }

    public SalesElement getHeadSummary() {
        return headSummary;
    }

    public List<SaleElementGroup> getModules() {
        return modules;
    }

    public List<NavData> getNavs() {
        return navs;
    }

    public SelectTeacherResult getSelectedTeacher() {
        return selectedTeacher;
    }

    public TitleTags getTitleTags() {
        return titleTags;
    }

    public void setContentSummary(ContentSummary contentSummary) {
        this.contentSummary = contentSummary;
    }

    public void setSelectedTeacher(SelectTeacherResult selectedTeacher) {
        this.selectedTeacher = selectedTeacher;
    }

    public void setTitleTags(TitleTags titleTags) {
        this.titleTags = titleTags;
    }

    @Override
    public boolean checkSame(SalesViewDescription salesViewDescription) {
        return false;
    }

    public static class NavData extends BaseData {
        public long nav2ModuleId;
        public String title;

        public long getNav2ModuleId() {
            return nav2ModuleId;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class SaleElementGroup extends BaseData {
        /**
         * Codes compared against the type field of a group.
         */
        public static final int TYPE_SUMMARY = 5;
        public static final int TYPE_TEACHER = 10;
        public static final int TYPE_SERVICE = 20;
        public static final int TYPE_PLAN = 30;
        public static final int TYPE_COMMENT = 40;
        public static final int TYPE_DETAIL = 50;
        public static final int TYPE_BUY_TIPS = 60;
        public static final int TYPE_SELECT_TEACHER = 70;
        public List<SalesElement> elements;
        public boolean hasDetail;
        public long id;
        public String title;
        public int type;

        public List<SalesElement> getElements() {
            // A null list yields a fresh empty list on each call, so anything added to it is not
            // stored in the group.
            return elements == null ? new ArrayList<>() : elements;
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public boolean isHasDetail() {
            return hasDetail;
        }
    }

    public static class TitleTags extends BaseData {
        public final String title;
        public final List<String> tags;
        /**
         * Chooses the prefix written by getTagsStr.
         */
        public final boolean isLabelValue;

        public TitleTags(String title, List<String> tags, boolean isLabelValue) {
            this.title = title;
            this.tags = tags;
            this.isLabelValue = isLabelValue;
        }

        public String getTagsStr() {
            StringBuilder tagsStr = new StringBuilder();
            // "已选：" ("selected:") when the tags are chosen values, "选择：" ("choose:") otherwise.
            tagsStr.append(isLabelValue ? "已选：" : "选择：");
            if (ListUtils.isNotEmpty(tags)) {
                for (String tagStr : tags) {
                    tagsStr.append(tagStr);
                    tagsStr.append("・");
                }
                // Removes the separator left after the last tag, e.g. tags A and B with
                // isLabelValue true give "已选：A・B"; null or empty tags give only the prefix.
                tagsStr.delete(tagsStr.length() - 1, tagsStr.length());
            }
            return tagsStr.toString();
        }

        public String getTitle() {
            return title;
        }
    }
}
