/*
 * Wraps the list of experience lesson contents for one subject; each content is a selectable item
 * with an id and a title, and it is always enabled and never exclusive.
 */
package com.vallenix.android.one_to_one.reservation.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.TitledSelectableItem;

public class SubjectExperienceContents extends BaseData {

    public List<ExperienceContent> experienceContents;

    public List<ExperienceContent> getExperienceContents() {
        return experienceContents;
    }

    public static class ExperienceContent extends BaseData implements TitledSelectableItem {
        public int id;
        public String title;
        /**
         * Changed by the confirm dialog as the user picks among the contents.
         */
        public boolean selected;

        /**
         * Matched on title against any TitledSelectableItem, even one of another type; a null title
         * throws.
         */
        public boolean equals(TitledSelectableItem item) {
            return title.equals(item.getTitle());
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isEnable() {
            return true;
        }

        /**
         * Since false is returned, single choice has to come from the list handling; the confirm
         * dialog gets it by rebinding every item on each toggle.
         */
        public boolean isExclusive() {
            return false;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
