/*
 * Holds a scored writing result for one question: the score against fullMark, an overall comment
 * and a list of suggestions. Each suggestion is tied to a character range of the text by
 * startCharOffset and endCharOffset and tagged with one of three types.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class WritingAnalysis extends BaseData {

    public int questionId;
    public double score;
    public double fullMark;
    public String comment;
    public List<Suggestion> suggestionLabels;

    public static class Suggestion extends BaseData {
        public static final int TYPE_ERROR = 1;
        public static final int TYPE_SUCC = 2;
        public static final int TYPE_TIP = 3;

        public String title;
        public String suggestion;
        public String explains;
        public int startCharOffset;
        public int endCharOffset;
        public int type;

        /**
         * Stores type as given, without checking it against the three constants.
         */
        public Suggestion(
                int type, String title, String suggestion, String explains,
                int startCharOffset, int endCharOffset
        ) {
            this.type = type;
            this.title = title;
            this.suggestion = suggestion;
            this.explains = explains;
            this.startCharOffset = startCharOffset;
            this.endCharOffset = endCharOffset;
        }

    }

}
