/*
 * Immutable pairing of a Task with its DayTask and the index at which the item is rendered.
 */
package unnamed;

import com.vallenix.android.module.shuatiban.common.DayTask;
import com.vallenix.android.module.shuatiban.common.Task;

public class DayTaskItem {
    public final Task task;
    public final DayTask dayTask;

    /**
     * 渲染顺序索引位置
     */
    public final int position;

    /**
     * Argument order differs from field order: the position comes first.
     */
    public DayTaskItem(int pos, Task task, DayTask dayTask) {
        this.position = pos;
        this.task = task;
        this.dayTask = dayTask;
    }

    public DayTask getDayTask() {
        return dayTask;
    }

    public Task getTask() {
        return task;
    }

    public int getPosition() {
        return position;
    }
}
