/*
 * Response model for the camp info summary: two lists of directories, regular and special, each
 * holding exercise stats that may nest further sub-exercises through optimizationExercises.
 * CampInfoDialog's tree code reads these lists, and it writes each stat's parent while flattening
 * so that later lookups can climb one level.
 */
package com.vallenix.android.training_camp.dialog;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class CampInfoSummary extends BaseData {
    public List<Directory> exerciseDirectories;
    public List<Directory> specialExerciseDirectories;

    public List<Directory> getExerciseDirectories() {
        return exerciseDirectories;
    }

    public List<Directory> getSpecialExerciseDirectories() {
        return specialExerciseDirectories;
    }


    public static class Directory extends BaseData {
        public int type;
        public String name;
        public List<ExerciseSimpleStat> containsExercises;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public List<ExerciseSimpleStat> getContainsExercises() {
            return containsExercises;
        }
    }

    /**
     * One node of the level tree: a level under a Directory or a sub-exercise under another stat,
     * depending on the list it came from.
     */
    public static class ExerciseSimpleStat extends BaseData {
        public long exerciseId;
        public int showIndex;
        public String name;
        /** 0-未答完, >0 已答完 */
        public int status;
        /** 正确率 */
        public float correctRatio;

        /** 当前层的子项 */
        public List<ExerciseSimpleStat> optimizationExercises;
        /** 上级 */
        public BaseData parent;

        public long getExerciseId() {
            return exerciseId;
        }

        public int getShowIndex() {
            return showIndex;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Matches the status comment: any positive status counts as finished, and 0 counts as
         * unfinished.
         */
        public boolean isFinished() {
            return status > 0;
        }

        public float getCorrectRatio() {
            return correctRatio;
        }

        public List<ExerciseSimpleStat> getOptimizationExercises() {
            return optimizationExercises;
        }

        public BaseData getParent() {
            return parent;
        }

        public void setParent(BaseData parent) {
            this.parent = parent;
        }

    }
}
