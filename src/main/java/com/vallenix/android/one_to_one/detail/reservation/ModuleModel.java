/*
 * Holds one module of a reservation detail as it arrives in JSON: a numeric module type, a status,
 * display text, a selection flag and an untyped moduleData payload. The payload stays a Gson
 * JsonElement until a caller picks the nested class that matches moduleType and calls getData,
 * which parses it again; the activity, for example, reads pre- and post-exercise modules as
 * Exercise. The nested classes give those payload shapes (question, lesson episode, exercise, base
 * theory, interview comment, materials, interview jams) and the records inside them. The type and
 * status constants are the values compared against moduleType and status.
 */
package com.vallenix.android.one_to_one.detail.reservation;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.one_to_one.home.Lesson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.JsonUtils2;

public class ModuleModel extends BaseData {
    /**
     * Values of moduleType. In the activity, openModule acts on 10, 20 and 30, matches 5 but does
     * nothing, and the page listener logs statistics for 10, 30 and 40.
     */
    public static final int TYPE_QUESTION = 5;
    public static final int TYPE_LESSON_EPISODE = 20;
    public static final int TYPE_PRE_EXERCISE = 10;
    public static final int TYPE_POST_EXERCISE = 30;
    public static final int TYPE_AIMED_EXERCISE = 60;
    public static final int TYPE_EXCLUSIVE_MATERIALS = 40;
    public static final int TYPE_BASE_THEORY = 50;
    public static final int TYPE_INTERVIEW_COMMENT = 80;
    public static final int TYPE_INTERVIEW_JAMS = 90;

    /**
     * Values of status. Only STATUS_FINISHED is checked in the activity: it picks the exercise
     * report over the exercise, and it enables the share button for a post-exercise module.
     */
    public static final int STATUS_LOCKED = 1;
    public static final int STATUS_FINISHED = 10;
    public static final int STATUS_UNLOCKED = 5;
    public static final int STATUS_CORRECTED = 20;

    public int moduleType;
    public int status;
    public String name;
    public String brief;
    public String progressHint;
    /**
     * The activity starts the pager on the first module whose flag is true; any later true flags
     * are ignored.
     */
    public boolean selected;
    /**
     * The only field here with a setter, so it can be changed after parsing.
     */
    public int index;
    /**
     * Raw payload whose shape depends on moduleType; it is kept unparsed so that one field can
     * carry any of the nested classes below.
     */
    public JsonElement moduleData;

    public String getBrief() {
        return brief;
    }

    /**
     * Turns the stored tree back into a JSON string and parses it into clazz through JsonUtils2;
     * returns null when no payload was sent. The caller must choose the class that matches
     * moduleType, for example Exercise for TYPE_PRE_EXERCISE, because nothing here checks that
     * they agree.
     */
    public <T> T getData(Class<T> clazz) {
        if (moduleData == null) {
            return null;
        }
        return JsonUtils2.fromJson(moduleData.toString(), clazz);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getModuleType() {
        return moduleType;
    }

    public String getName() {
        return name;
    }

    public String getProgressHint() {
        return progressHint;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Common base of most payload classes; its type comes from the payload itself and is a
     * separate value from the outer moduleType.
     */
    public static class Data extends BaseData {
        public int type;
    }

    public static class Question extends Data {
        /**
         * Fully qualified because the enclosing nested class is also named Question and would
         * otherwise shadow the other package's type.
         */
        public com.vallenix.android.one_to_one.detail.data.Question userQuestion;

        public com.vallenix.android.one_to_one.detail.data.Question getUserQuestion() {
            return userQuestion;
        }
    }

    public static class LessonEpisode extends Data {
        public Lesson lesson;

        public Lesson getLesson() {
            return lesson;
        }
    }

    /**
     * Payload for exercise modules. Every getter except getLessonContentHint reads through
     * tikuExercise, so that object must be present before they are called.
     */
    public static class Exercise extends Data {
        // 10, 申论
        public static final int DATA_TYPE_SHENLUN = 10;

        public TikuExercise tikuExercise;
        public String lessonContentHint;

        public int getDataType() {
            return tikuExercise.dataType;
        }

        public ExerciseInfo getExerciseReport() {
            return tikuExercise.exercise;
        }

        public String getLessonContentHint() {
            return lessonContentHint;
        }

        public ExerciseInfo getShenlunExerciseReport() {
            return tikuExercise.shenlunExercise;
        }

        public TikuExercise getTikuExercise() {
            return tikuExercise;
        }
    }

    /**
     * Passed whole to One2OneExerciseRouter, which opens either the exercise or its report from
     * it; it carries a dataType and two separate ExerciseInfo records.
     */
    public static class TikuExercise extends BaseData {
        public int dataType;
        public ExerciseInfo exercise;
        public ExerciseInfo shenlunExercise;

        public int getDataType() {
            return dataType;
        }

        public ExerciseInfo getExercise() {
            return exercise;
        }

        public ExerciseInfo getShenlunExercise() {
            return shenlunExercise;
        }
    }

    /**
     * Result and identity of one exercise: correct and total question counts, elapsed time, score
     * against the qualified score, and the ids and tikuPrefix that locate it.
     */
    public static class ExerciseInfo extends BaseData {
        public int correctCount;
        public long elapsedTime;
        public float qualifiedScore;
        public int questionCount;
        public float score;
        public int tikuCourseId;
        public int tikuExerciseId;
        public int id;
        public String tikuPrefix;

        public int getCorrectCount() {
            return correctCount;
        }

        public long getElapsedTime() {
            return elapsedTime;
        }

        public float getQualifiedScore() {
            return qualifiedScore;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public float getScore() {
            return score;
        }

        public int getTikuCourseId() {
            return tikuCourseId;
        }

        public int getTikuExerciseId() {
            return tikuExerciseId;
        }

        public String getTikuPrefix() {
            return tikuPrefix;
        }
    }

    public static class TheoryEpisode extends BaseData {
        public PrefixEpisode episode;
        public int episodeId;
        public String title;

        public PrefixEpisode getEpisode() {
            return episode;
        }

        public int getEpisodeId() {
            return episodeId;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Payload for base-theory modules; it holds its episodes as a list of TheoryEpisode records.
     */
    public static class BaseTheory extends Data {
        public List<TheoryEpisode> theoryEpisodes;

        public List<TheoryEpisode> getTheoryEpisodes() {
            return theoryEpisodes;
        }
    }

    /**
     * Uses its own status set, read from interviewStatus rather than the outer module status,
     * although some of the numbers (1, 5, 10, 20) are the same.
     */
    public static class InterviewComment extends Data {
        public static final int LOCKED = 1;
        public static final int WAIT_REMARK = 10;
        public static final int REMARKED = 20;
        public static final int GO_TO_FINISH = 5;
        public static final int OVER_TIME = 30;

        public int exerciseId;
        public int interviewStatus;
        public int totalQuestionNum;
        public String title;
        public String hint;
        public long examTimeMils;

        public long getExamTimeMils() {
            return examTimeMils;
        }

        public int getExerciseId() {
            return exerciseId;
        }

        public String getHint() {
            return hint;
        }

        public int getInterviewStatus() {
            return interviewStatus;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalQuestionNum() {
            return totalQuestionNum;
        }
    }

    public static class EpisodeMaterial extends BaseData {
        public PrefixEpisode episode;
        public String title;

        public PrefixEpisode getEpisode() {
            return episode;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class DocumentMaterial extends BaseData {
        public String format;
        public int id;
        public String title;

        public String getFormat() {
            return format;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Materials extends Data {
        @SerializedName(value = "additionalEpisodes")
        public List<EpisodeMaterial> episodeMaterials;
        @SerializedName(value = "additionalDocuments")
        public List<DocumentMaterial> documentMaterials;

        public List<DocumentMaterial> getDocumentMaterials() {
            return documentMaterials;
        }

        public List<EpisodeMaterial> getEpisodeMaterials() {
            return episodeMaterials;
        }
    }

    /**
     * Extends BaseData directly rather than Data, so type is declared here and not inherited; it
     * has no getters and is read through its public fields.
     */
    public static class InterviewJams extends BaseData {
        public int type;
        public String subTitle;
        public int status;
        public String tikuPrefix;
        public int userJamId;
    }
}
