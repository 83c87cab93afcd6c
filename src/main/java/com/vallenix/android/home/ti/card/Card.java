/*
 * Holds one home-page target card: the favorite quiz with its course set, an optional course list,
 * the selected course id, and per-course-prefix caches of menus, keypoints and unfinished
 * exercises. Accessors return -1, 0 or an empty prefix when the favorite quiz or its parts are
 * absent, and getCurrentCoursePrefix resolves the selected course id against courseList. The
 * parcel carries only the quiz, course list, selected course and two flags.
 */
package com.vallenix.android.home.ti.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.advert.RecLectureWrapper;
import com.vallenix.android.business.common.model.CourseSet;
import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.business.question.data.report.SimpleUserReport;
import com.vallenix.android.business.tiku.common.model.Course;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.home.banner.BannerData;
import com.vallenix.android.home.ti.keypoint.BriefExerciseInfo;
import com.vallenix.android.home.ti.keypoint.essay.EssayPdpgConstData;
import com.vallenix.android.home.ti.menu.MenuInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils2;

/**
 * 目标
 */
public class Card extends BaseData implements Parcelable {

    public static Card EMPTY_CARD = new Card();
    public boolean hasFreeVip = false;
    public FavoriteQuiz favoriteQuiz;
    public BannerData banner;
    public RecLectureWrapper recMiniBanner;
    public MenuInfo menuInfo;
    public EssayPdpgConstData essayPdpgConstData;
    public BriefExerciseInfo briefExerciseInfo;
    public boolean infoLoaded = false;
    public boolean courseCollapse = true;
    /**
     * These maps are keyed by course prefix; SubjectKeyPointView looks up the unfinished-exercise
     * map with getCurrentCoursePrefix.
     */
    public Map<String, MenuInfo> coursePrefixToMenu = new HashMap<>();
    public Map<String, List<Keypoint>> coursePrefixToKeyPoints = new HashMap<>();
    public Map<String, BriefExerciseInfo> coursePrefixToLastUnfinishedExercise = new HashMap<>();
    public List<CourseWithConfig> courseList;
    /**
     * CardViewModel sets this to 0 when courseList is empty, otherwise to an id present in
     * courseList.
     */
    public int currentCourse;
    public SimpleUserReport userReport;

    /**
     * The quiz name is joined with a hyphen only when a quiz exists, e.g. set "A" with quiz "B"
     * gives "A-B", and set "A" alone gives "A".
     */
    public String genCardTitle() {
        if (favoriteQuiz == null) {
            return "目标考试";
        } else {
            CourseSet courseSet = favoriteQuiz.getCourseSet();
            Quiz quiz = favoriteQuiz.getQuiz();
            String title = courseSet.getName();
            if (quiz != null) {
                title = String.format("%s-%s", courseSet.getName(), quiz.getName());
            }
            return title;
        }
    }

    /**
     * -1 marks a missing course set, while getQuizId uses 0 for a missing quiz.
     */
    public int getCourseSetId() {
        if (favoriteQuiz != null && favoriteQuiz.getCourseSet() != null) {
            return favoriteQuiz.getCourseSet().getId();
        }
        return -1;
    }

    public String getCourseSetPrefix() {
        if (favoriteQuiz != null && favoriteQuiz.getCourseSet() != null) {
            return favoriteQuiz.getCourseSet().getPrefix();
        }
        return "";
    }

    /**
     * 获取 当前 选择的科目id
     */
    public int getCurrentCourse() {
        return currentCourse;
    }

    /**
     * 基于 科目id ，计算课程prefix
     */
    public String getCurrentCoursePrefix() {
        // With no course list the course set prefix is used; otherwise the course whose id equals
        // currentCourse, falling back to the set prefix. E.g. course ids 11 and 12 with
        // currentCourse 12 give course 12's prefix; currentCourse 0 falls through to the set
        // prefix.
        int id = getCurrentCourse();
        if (CollectionUtils2.isEmpty(courseList)) {
            // 一个科目的情况，等于课程的prefix
            return favoriteQuiz.getCourseSet().getPrefix();
        }

        // 多科目筛选下，主目标，从 courseList 中选取
        for (Course c : courseList) {
            if (c.getId() == id) {
                return c.getPrefix();
            }
        }

        return favoriteQuiz.getCourseSet().getPrefix();
    }

    public String getKeCoursetSetPrefix() {
        if (favoriteQuiz != null && favoriteQuiz.getKeCourseSet() != null) {
            return favoriteQuiz.getKeCourseSet().getPrefix();
        }
        return "";
    }

    public int getQuizId() {
        if (favoriteQuiz != null && favoriteQuiz.getQuiz() != null) {
            return favoriteQuiz.getQuiz().getId();
        }
        return 0;
    }

    public boolean hasFreeVip() {
        return hasFreeVip;
    }

    public void setHasFreeVip(boolean hasFreeVip) {
        this.hasFreeVip = hasFreeVip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Card(Parcel): quiz, course list, course id,
        // then the two flags as single bytes, 1 for true.
        dest.writeParcelable(this.favoriteQuiz, flags);
        dest.writeTypedList(this.courseList);
        dest.writeInt(this.currentCourse);
        dest.writeByte((byte) (this.infoLoaded ? 1 : 0));
        dest.writeByte((byte) (this.courseCollapse ? 1 : 0));
    }

    public Card() {
    }

    /**
     * Field initializers still run first, so a card rebuilt from a parcel has empty maps and
     * hasFreeVip false.
     */
    public Card(Parcel in) {
        this.favoriteQuiz = in.readParcelable(FavoriteQuiz.class.getClassLoader());
        this.courseList = in.createTypedArrayList(CourseWithConfig.CREATOR);
        this.currentCourse = in.readInt();
        this.infoLoaded = in.readByte() != 0;
        this.courseCollapse = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
