/*
 * A schedule list row that is either a header holding a timestamp or an item holding a task, told
 * apart by kind.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.common.Task;

public class ScheduleItem {
    public static final int HEADER = 2;
    public static final int ITEM = 3;

    public final int kind;
    public long timestamp;
    public Task task;

    /**
     * Header rows leave task null.
     */
    public ScheduleItem(long timestamp) {
        kind = HEADER;
        this.timestamp = timestamp;
    }

    /**
     * Item rows leave timestamp at 0.
     */
    public ScheduleItem(Task t) {
        kind = ITEM;
        task = t;
    }

    public int getKind() {
        return kind;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Task getTask() {
        return task;
    }
}
