/*
 * Value holder that pairs a list index with an optional Task, an optional DayTask and a duration.
 * The one-argument constructor leaves task and dayTask null. duration stays 0 unless the
 * four-argument constructor or a direct write sets it.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.common.DayTask;
import com.vallenix.android.module.jingpinban.common.Task;

public class TaskItem {

    public final int index;
    public final Task task;
    public final DayTask dayTask;
    /**
     * Not final, so it can change after construction.
     */
    public long duration;

    public TaskItem(int index){
        this.index = index;
        this.task = null;
        this.dayTask = null;
    }


    public long getDuration() {
        return duration;
    }

    public DayTask getDayTask() {
        return dayTask;
    }

    public Task getTask() {
        return task;
    }

    public int getIndex() {
        return index;
    }

    public TaskItem(int index, Task task, DayTask dayTask) {
        this.index = index;
        this.task = task;
        this.dayTask = dayTask;
    }

    public TaskItem(int index, Task task, DayTask dayTask , long duration) {
        this.index = index;
        this.task = task;
        this.dayTask = dayTask;
        this.duration = duration;
    }
}
