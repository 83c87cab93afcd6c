/*
 * Exam-subject tree shaped like City: each subject may have child subjects, a Kp with its
 * quiz-bank type, and a needSelectCity flag that SubjectList sets. querySelectedSubject follows
 * the selected subject level by level. Parceling writes Selectable state first, then id, name,
 * flag, optional kp and children, and the Parcel constructor reads them back in that same order.
 */
package com.vallenix.android.module.account.subject;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试科目；children 为下一级科目。
 */
public class Subject extends Selectable {
    public long id;
    public String name;
    public boolean needSelectCity;
    public Kp kp;
    public ArrayList<Subject> children;

    public Subject() {
    }

    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isNeedSelectCity() {
        return needSelectCity;
    }

    public void setNeedSelectCity(boolean needSelectCity) {
        this.needSelectCity = needSelectCity;
    }

    public Kp getKp() {
        return kp;
    }

    public ArrayList<Subject> getChildren() {
        return children;
    }

    /**
     * The selected subject of each level, from the top level down.
     */
    public static List<Subject> querySelectedSubject(List<Subject> subjects) {
        // Descends through the first selected subject at each level and stops when a level has
        // none selected or children is null. For example, a selected top subject whose children
        // contain no selected entry yields a one-element list.
        List<Subject> selected = new ArrayList<>();
        List<Subject> level = subjects;
        while (level != null) {
            Subject found = null;
            for (Subject subject : level) {
                if (subject.isSelected()) {
                    found = subject;
                    break;
                }
            }
            if (found == null) {
                break;
            }
            selected.add(found);
            level = found.getChildren();
        }
        return selected;
    }

    /**
     * 科目对应的题库类型。
     */
    public static class Kp {
        public long typeId;

        public long getTypeId() {
            return typeId;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeByte((byte) (this.needSelectCity ? 1 : 0));
        // A presence byte precedes kp's type id so that a null kp comes back as null; the
        // constructor reads this byte before deciding whether a long follows, and any change in
        // order would shift every later field.
        dest.writeByte((byte) (this.kp != null ? 1 : 0));
        if (this.kp != null) {
            dest.writeLong(this.kp.typeId);
        }
        dest.writeTypedList(this.children);
    }

    public Subject(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.name = in.readString();
        this.needSelectCity = in.readByte() != 0;
        if (in.readByte() != 0) {
            this.kp = new Kp();
            this.kp.typeId = in.readLong();
        }
        this.children = in.createTypedArrayList(Subject.CREATOR);
    }

    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel source) {
            return new Subject(source);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };
}
