/*
 * Bundles the data for a teacher's reservation page: the current subject, the teacher, aggregate
 * stats and the teacher's subjects grouped into sets. The nested TeacherStat and TeacherSubjectSet
 * types are plain holders. The static forEachSubject flattens the grouped subjects into a single
 * pass for a consumer the caller supplies, so callers need neither nested loops nor their own
 * checks for empty groups.
 */
package com.vallenix.android.one_to_one.reservation.data;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.Consumer;

public class O2OTeacherInfo extends BaseData {

    public O2OSubject subject;
    public Teacher teacher;
    public TeacherStat one2OneTeacherStat;
    public List<TeacherSubjectSet> teacherSubjects;

    public static class TeacherStat extends BaseData {
        public boolean showReservedLessonCount;
        public int reservedLessonCount;
        public float avgStar;
        public long teacherId;

        public float getAvgStar() {
            return avgStar;
        }

        public int getReservedLessonCount() {
            return reservedLessonCount;
        }

        public boolean isShowReservedLessonCount() {
            return showReservedLessonCount;
        }

        public long getTeacherId() {
            return teacherId;
        }
    }

    public static class TeacherSubjectSet extends BaseData {
        public int courseId;
        public String title;
        public List<O2OSubject> subjects;

        public int getCourseId() {
            return courseId;
        }

        public List<O2OSubject> getSubjects() {
            return subjects;
        }

        public String getTitle() {
            return title;
        }
    }

    public O2OSubject getSubject() {
        return subject;
    }

    /**
     * The only setter on the outer type, so a caller can replace the current subject after the
     * data has been loaded.
     */
    public void setSubject(O2OSubject subject) {
        this.subject = subject;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public TeacherStat getOne2OneTeacherStat() {
        return one2OneTeacherStat;
    }

    public List<TeacherSubjectSet> getTeacherSubjects() {
        return teacherSubjects;
    }

    /**
     * Visits subjects set by set, in list order; for example, sets A{s1,s2}, B{} and C{s3} give
     * s1, s2, s3. Empty lists at either level are skipped, but a null subject inside a list is
     * still passed to the consumer.
     */
    public static void forEachSubject(List<TeacherSubjectSet> teacherSubjectSets, Consumer<O2OSubject> subjectConsumer) {
        if (CollectionUtils2.isEmpty(teacherSubjectSets)) {
            return;
        }
        for (TeacherSubjectSet subjectSet : teacherSubjectSets) {
            if (CollectionUtils2.isEmpty(subjectSet.getSubjects())) {
                continue;
            }
            for (O2OSubject subject : subjectSet.getSubjects()) {
                subjectConsumer.accept(subject);
            }
        }
    }
}
