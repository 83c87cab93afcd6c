/*
 * A row of a day-grouped task list, either a day header or a single task; which one it is depends
 * only on whether the task is null.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.common.Task;

/**
 * A row of a 精品班 task statistics list: either the title of a day or one task of that day.
 */
public class StatisticsItem {
    public final long dayTime;
    public final Task task;

    /**
     * Builds a day header; its task is null, and that is what isDay checks.
     */
    public StatisticsItem(long dayTime) {
        this.dayTime = dayTime;
        this.task = null;
    }

    /**
     * Builds a task row; its dayTime is 0 and is not read for task rows. A null task would make
     * this row count as a day.
     */
    public StatisticsItem(Task task) {
        this.dayTime = 0;
        this.task = task;
    }

    public boolean isDay() {
        return task == null;
    }
}
