/*
 * Holds the ability-distribution section of an interview report, built from a payload element
 * whose type is 7 (ABILITY_DISTRIBUTION). It carries a list of scored ability dimensions, a hint
 * text and a flag saying whether the list should be shown.
 */
package com.vallenix.android.module.interview_jams.report.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 能力分布.
 */
public class AbilityData extends ReportItem {
    public List<Ability> factorAbilities;
    public String hint;
    /**
     * Read through isShow(), not through a getter named after the field.
     */
    public boolean showFactorAbilities;

    /**
     * Declared as a non-static inner class, so each Ability instance belongs to an enclosing
     * AbilityData instance.
     */
    public class Ability extends BaseData {
        public long id;
        public String name;
        public String suggest;
        //总分
        public float totalScore;
        //能力维度的得分
        public float userScore;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSuggest() {
            return suggest;
        }

        public float getTotalScore() {
            return totalScore;
        }

        public float getUserScore() {
            return userScore;
        }
    }

    public List<Ability> getFactorAbilities() {
        return factorAbilities;
    }

    public String getHint() {
        return hint;
    }

    public boolean isShow() {
        return showFactorAbilities;
    }
}
