/*
 * Holds one user exercise entry: its id, title, question count, status, time and timed flag, along
 * with an optional manual review report and a tiku exercise. The tiku exercise in turn holds a
 * data type plus two possible result shapes, XingceExercise with correct and total counts and
 * ShenlunExercise with a score and a qualified score. The nested types are plain holders whose
 * getters return the public fields unchanged; isReviewed is the only one that derives a value.
 */
package com.vallenix.android.module.vip_lecture.home.data;

import com.vallenix.android.common.data.BaseData;

public class UserExercise extends BaseData {

    /**
     * 专项练习id
     */
    public long exerciseId;
    /**
     * 是否人工批改模考
     */
    public boolean manualReviewed;
    /**
     * 模考批改详情
     */
    public ManualReviewExerciseReport manualReviewReport;
    /**
     * Number of questions on the entry itself, separate from the questionCount inside
     * XingceExercise.
     */
    public int questionCount;
    /**
     * No status constants are defined in this class, so callers must know the meaning of each
     * value.
     */
    public int status;
    public TikuExercise tikuExercise;
    /**
     * A raw long whose unit and epoch are not set here.
     */
    public long time;
    /**
     * 是否在线模考
     */
    public boolean timed;
    public String title;

    public long getExerciseId() {
        return exerciseId;
    }

    public ManualReviewExerciseReport getManualReviewReport() {
        return manualReviewReport;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getStatus() {
        return status;
    }

    public TikuExercise getTikuExercise() {
        return tikuExercise;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public boolean isManualReviewed() {
        return manualReviewed;
    }

    public boolean isTimed() {
        return timed;
    }

    /**
     * Manual grading result with a score out of dfullMark, plus a coach status that isReviewed
     * reads.
     */
    public static class ManualReviewExerciseReport extends BaseData {

        public double dfullMark;
        public double score;

        /**
         * 1：批改完成，0：未批改
         */
        public int coachStatus;

        public double getDfullMark() {
            return dfullMark;
        }

        public double getScore() {
            return score;
        }

        /**
         * Only coachStatus 1 counts as reviewed, so 0 or any other value gives false.
         */
        public boolean isReviewed() {
            return coachStatus == 1;
        }
    }

    /**
     * Holds both result shapes side by side; dataType is stored but nothing in this class uses it
     * to pick between them.
     */
    public static class TikuExercise extends BaseData {

        /**
         * 数据类型
         */
        public int dataType;

        /**
         * Either field may be null if the response leaves it out; the getters return it as is.
         */
        public XingceExercise exercise;
        public ShenlunExercise shenlunExercise;

        public int getDataType() {
            return dataType;
        }

        public XingceExercise getExercise() {
            return exercise;
        }

        public ShenlunExercise getShenlunExercise() {
            return shenlunExercise;
        }
    }

    /**
     * 行测结果
     */
    public static class XingceExercise extends BaseData {

        /**
         * 做对题目数
         */
        public int correctCount;
        /**
         * 答题时间
         */
        public long elapsedTime;
        /**
         * 对应试卷id
         */
        public long id;
        /**
         * 题目数量
         */
        public int questionCount;
        /**
         * 对应的tikuCourseId
         */
        public int tikuCourseId;
        /**
         * 题库侧的练习id
         */
        public long tikuExerciseId;
        /**
         * tiku的prefix
         */
        public String tikuPrefix;

        /**
         * With questionCount 20 and correctCount 15, a caller would get an accuracy of 15/20 =
         * 75%; no such ratio is computed here.
         */
        public int getCorrectCount() {
            return correctCount;
        }

        public long getElapsedTime() {
            return elapsedTime;
        }

        public long getId() {
            return id;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getTikuCourseId() {
            return tikuCourseId;
        }

        public long getTikuExerciseId() {
            return tikuExerciseId;
        }

        public String getTikuPrefix() {
            return tikuPrefix;
        }
    }

    /**
     * 申论结果
     */
    public static class ShenlunExercise extends BaseData {

        /**
         * 答题时间
         */
        public long elapsedTime;
        /**
         * 对应试卷id
         */
        public long id;
        /**
         * 合格分
         */
        public double qualifiedScore;
        /**
         * 分数
         */
        public double score;
        /**
         * 对应的tikuCourseId
         */
        public int tikuCourseId;
        /**
         * 题库侧的练习id
         */
        public long tikuExerciseId;
        /**
         * tiku的prefix
         */
        public String tikuPrefix;

        public long getElapsedTime() {
            return elapsedTime;
        }

        public long getId() {
            return id;
        }

        /**
         * Stored next to score so callers can compare them, for example a score of 60.0 against a
         * qualified score of 60.0; no comparison is made in this class.
         */
        public double getQualifiedScore() {
            return qualifiedScore;
        }

        public double getScore() {
            return score;
        }

        public int getTikuCourseId() {
            return tikuCourseId;
        }

        public long getTikuExerciseId() {
            return tikuExerciseId;
        }

        public String getTikuPrefix() {
            return tikuPrefix;
        }
    }
}
