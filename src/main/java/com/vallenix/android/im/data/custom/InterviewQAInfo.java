/*
 * Carries one interview-practice exercise between Android components as a Parcelable: ids, a
 * status code, a prefix string and a nested quiz description. Both classes write their fields in a
 * fixed order in writeToParcel and read them back in that same order in their Parcel constructors.
 * A field added, removed or moved on one side must be changed on the other too, or later values
 * are read from the wrong slots. The outer object parcels the quiz as a nested Parcelable, which
 * the quiz's own CREATOR rebuilds.
 */
package com.vallenix.android.im.data.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class InterviewQAInfo implements Parcelable {

    // 练习未开始作答
    public static final int STATUS_STUDENT_EXERCISE_NOT_ANSWER = 0;
    // 练习作答中
    public static final int STATUS_STUDENT_EXERCISE_ANSWERING = 1;
    // 练习提交作答后上传视频中
    public static final int STATUS_STUDENT_EXERCISE_ANSWERED_UPLOADING = 2;
    // 练习已提交作答, 未批改
    public static final int STATUS_STUDENT_EXERCISE_ANSWERED_NOT_CORRECT = 3;
    // 练习已批改
    public static final int STATUS_STUDENT_EXERCISE_CORRECTED = 4;
    // 练习已过期
    public static final int STATUS_STUDENT_EXERCISE_EXPIRED = -10;

    public int exerciseId;
    /**
     * Holds one of the STATUS_ codes above: 0 to 4 as the exercise moves from not answered to
     * corrected, or -10 once expired; InterviewQAMessage reads it to pick its summary label.
     */
    public int status;
    public int courseId;
    public String kePrefix;
    public InterviewQAQuiz interviewQuiz;

    public int getCourseId() {
        return courseId;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public InterviewQAQuiz getInterviewQuiz() {
        return interviewQuiz;
    }

    public String getKePrefix() {
        return kePrefix;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.exerciseId);
        dest.writeInt(this.status);
        dest.writeInt(this.courseId);
        dest.writeString(this.kePrefix);
        // Writes the quiz together with its class name so readParcelable can find its CREATOR; a
        // null quiz is written as null and read back as null.
        dest.writeParcelable(this.interviewQuiz, flags);
    }

    public InterviewQAInfo() {
    }

    public InterviewQAInfo(Parcel in) {
        this.exerciseId = in.readInt();
        this.status = in.readInt();
        this.courseId = in.readInt();
        this.kePrefix = in.readString();
        // The quiz's class loader is passed so the nested CREATOR can be resolved when
        // unparcelling.
        this.interviewQuiz = in.readParcelable(InterviewQAQuiz.class.getClassLoader());
    }

    /**
     * Used by the platform to rebuild instances from a Parcel and to make typed arrays of them.
     */
    public static final Creator<InterviewQAInfo> CREATOR = new Creator<InterviewQAInfo>() {
        @Override
        public InterviewQAInfo createFromParcel(Parcel source) {
            return new InterviewQAInfo(source);
        }

        @Override
        public InterviewQAInfo[] newArray(int size) {
            return new InterviewQAInfo[size];
        }
    };

    /**
     * Describes the quiz itself; its eight fields are parcelled as string, string, long, int, int,
     * long, string, int, and the Parcel constructor below must keep that exact order.
     */
    public static class InterviewQAQuiz implements Parcelable {
        public String backgroundVod;
        public String desc;
        public long endTime;
        public int examTimeMils;
        public int id;
        public long startTime;
        public String title;
        public int totalQuestionNum;

        public String getBackgroundVod() {
            return backgroundVod;
        }

        public String getDesc() {
            return desc;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getExamTimeMils() {
            return examTimeMils;
        }

        public int getId() {
            return id;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalQuestionNum() {
            return totalQuestionNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.backgroundVod);
            dest.writeString(this.desc);
            dest.writeLong(this.endTime);
            dest.writeInt(this.examTimeMils);
            dest.writeInt(this.id);
            dest.writeLong(this.startTime);
            dest.writeString(this.title);
            dest.writeInt(this.totalQuestionNum);
        }

        public InterviewQAQuiz() {
        }

        public InterviewQAQuiz(Parcel in) {
            this.backgroundVod = in.readString();
            this.desc = in.readString();
            this.endTime = in.readLong();
            this.examTimeMils = in.readInt();
            this.id = in.readInt();
            this.startTime = in.readLong();
            this.title = in.readString();
            this.totalQuestionNum = in.readInt();
        }

        public static final Creator<InterviewQAQuiz> CREATOR = new Creator<InterviewQAQuiz>() {
            @Override
            public InterviewQAQuiz createFromParcel(Parcel source) {
                return new InterviewQAQuiz(source);
            }

            @Override
            public InterviewQAQuiz[] newArray(int size) {
                return new InterviewQAQuiz[size];
            }
        };
    }
}
