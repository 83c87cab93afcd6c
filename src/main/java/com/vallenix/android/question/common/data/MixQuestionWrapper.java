/*
 * Holds questions together with one shared material list; each question names its materials by
 * position in that list instead of carrying copies.
 */
package com.vallenix.android.question.common.data;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class MixQuestionWrapper extends BaseData {
    public List<MixQuestion> questions;
    public List<Material> materials;

    public static class MixQuestion extends Question {

        /**
         * List of index in #MixQuestionWrapper#materials
         */
        public List<Integer> materialIndexes;
    }
}
