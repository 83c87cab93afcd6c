/*
 * Holds a teacher's comment on a composition: a list of titled paragraphs for the analysis and
 * another for suggestions.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExerciseAnalysis extends BaseData {

    /**
     * The JSON key differs from the field name, so Gson needs this annotation to fill the field.
     */
    @SerializedName("teacherCommentVO")
    public CompositionAnalysis compositionAnalysis;

    public static class ParagraphDetail extends BaseData {

        public String content;
        public String title;

    }

    public static class CompositionAnalysis extends BaseData {

        public List<ParagraphDetail> analyseParagraphDetails;
        public List<ParagraphDetail> suggestionParagraphDetails;
    }
}
