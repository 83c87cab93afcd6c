/*
 * Holds one e-book category entry with its title, course id, ordering value and list of
 * sub-categories. Each sub-category carries its own id, member type, status and ordering. Both
 * levels are plain mutable beans that extend BaseData and implement Serializable, so they can be
 * passed around in serialized form.
 */
package com.vallenix.android.module.vip.ebook.list.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

public class CategoryItemBean extends BaseData implements Serializable {
    /**
     * Sub-categories of this entry. Stays null until set, since no default list is created here.
     */
    public List<CatsBean> cats;
    public int courseId;
    /**
     * Member type values are kept as boxed Integers, so elements can be null. Nothing here checks
     * them against any CatsBean memberType.
     */
    public List<Integer> jumpMemberTypes;
    public int ordinal;
    public String title;

    public List<CatsBean> getCats() {
        return cats;
    }

    public int getCourseId() {
        return courseId;
    }

    public List<Integer> getJumpMemberTypes() {
        return jumpMemberTypes;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public String getTitle() {
        return title;
    }

    public void setCats(List<CatsBean> cats) {
        this.cats = cats;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setJumpMemberTypes(List<Integer> jumpMemberTypes) {
        this.jumpMemberTypes = jumpMemberTypes;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Nested sub-category bean. Its getters and setters only read and write the public fields, so
     * callers may use either.
     */
    public static class CatsBean extends BaseData implements Serializable {
        public int eBookCourseId;
        public int id;
        /**
         * Marked transient, so Java serialization skips it and it reads back as 0 after
         * deserialization. It has to be set again on the rebuilt object.
         */
        public transient int localParentMemberType;
        public int memberType;
        public int ordinal;
        public int status;
        public String title;

        public int getEBookCourseId() {
            return eBookCourseId;
        }

        public int getId() {
            return id;
        }

        public int getLocalParentMemberType() {
            return localParentMemberType;
        }

        public int getMemberType() {
            return memberType;
        }

        public int getOrdinal() {
            return ordinal;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setEBookCourseId(int eBookCourseId) {
            this.eBookCourseId = eBookCourseId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLocalParentMemberType(int localParentMemberType) {
            this.localParentMemberType = localParentMemberType;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public void setOrdinal(int ordinal) {
            this.ordinal = ordinal;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
