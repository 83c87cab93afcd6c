/*
 * Holds solutions together with one shared material list; each solution names its materials by
 * position in that list.
 */
package com.vallenix.android.question.common.data;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class MixSolutionWrapper extends BaseData {
    public List<MixSolution> solutions;
    public List<Material> materials;

    public static class MixSolution extends Solution {

        /**
         * List of index in #MixSolutionWrapper#materials
         */
        public List<Integer> materialIndexes;

        /**
         * Fields are copied by Solution's constructor; materialIndexes stays null until assigned.
         */
        public MixSolution(Question question, PureSolution pureSolution) {
            super(question, pureSolution);
        }
    }
}
