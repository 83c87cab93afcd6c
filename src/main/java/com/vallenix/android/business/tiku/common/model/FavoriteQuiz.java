/*
 * Holds a course set, its chosen quiz, a KeCourseSet and an icon string, and parcels them in a
 * fixed order that the Parcel constructor reads back. Identity depends on ids only: equals, the
 * int overload and hashCode all compare the course set id and the quiz id, and a null course set
 * or quiz counts as 0. Because keCourseSet and icon never affect equality, two favourites with the
 * same ids match in sets and maps even when their other fields differ.
 */
package com.vallenix.android.business.tiku.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.common.model.CourseSet;
import com.vallenix.android.business.common.model.KeCourseSet;
import com.vallenix.android.business.common.model.Quiz;

/**
 * A course set (and quiz) the user added to the question bank home; one home card each.
 */
public class FavoriteQuiz implements Parcelable {
    public CourseSet courseSet;
    public Quiz quiz;
    public KeCourseSet keCourseSet;
    public String icon;

    public FavoriteQuiz(CourseSet courseSet, Quiz quiz, KeCourseSet keCourseSet, String icon) {
        this.courseSet = courseSet;
        this.quiz = quiz;
        this.keCourseSet = keCourseSet;
        this.icon = icon;
    }

    public FavoriteQuiz(Parcel in) {
        // Reads the fields in the order writeToParcel wrote them: course set, quiz, KeCourseSet,
        // icon.
        this.courseSet = in.readParcelable(CourseSet.class.getClassLoader());
        // quiz was written with writeSerializable, so it is read back the same way and cast to
        // Quiz.
        this.quiz = (Quiz) in.readSerializable();
        this.keCourseSet = in.readParcelable(KeCourseSet.class.getClassLoader());
        this.icon = in.readString();
    }

    public CourseSet getCourseSet() {
        return courseSet;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    public KeCourseSet getKeCourseSet() {
        return keCourseSet;
    }

    public String getIcon() {
        return icon;
    }

    /** 0 when the course set has no quiz chosen. */
    public int getQuizId() {
        return quiz == null ? 0 : quiz.getId();
    }

    /** This course set and quiz, by id. */
    public boolean equals(int courseSetId, int quizId) {
        // A null course set counts as id 0, so equals(0, 0) is true for a favourite that has
        // neither a course set nor a quiz.
        int ownCourseSetId = courseSet == null ? 0 : courseSet.getId();
        return ownCourseSetId == courseSetId && getQuizId() == quizId;
    }

    /** Same course set and same quiz. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof FavoriteQuiz)) {
            return false;
        }
        FavoriteQuiz other = (FavoriteQuiz) o;
        int courseSetId = courseSet == null ? 0 : courseSet.getId();
        int otherCourseSetId = other.courseSet == null ? 0 : other.courseSet.getId();
        return courseSetId == otherCourseSetId && getQuizId() == other.getQuizId();
    }

    @Override
    public int hashCode() {
        // Uses the same two ids as equals, so equal objects get the same hash. For example, course
        // set 5 and quiz 3 give 5 * 31 + 3 = 158.
        return (courseSet == null ? 0 : courseSet.getId()) * 31 + getQuizId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.courseSet, flags);
        dest.writeSerializable(this.quiz);
        dest.writeParcelable(this.keCourseSet, flags);
        dest.writeString(this.icon);
    }

    public static final Creator<FavoriteQuiz> CREATOR = new Creator<FavoriteQuiz>() {
        @Override
        public FavoriteQuiz createFromParcel(Parcel source) {
            return new FavoriteQuiz(source);
        }

        @Override
        public FavoriteQuiz[] newArray(int size) {
            return new FavoriteQuiz[size];
        }
    };
}
