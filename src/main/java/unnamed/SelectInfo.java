/*
 * Holds the start and end of a selection, with INVALID and reset marking the unset state as -1,
 * -1. Equality compares both fields. isCollapsed is true for the unset state and whenever start
 * equals end.
 */
package unnamed;

public class SelectInfo {
    public static final SelectInfo INVALID = new SelectInfo(-1, -1);

    public int start;

    public int end;

    public SelectInfo() {

    }

    public SelectInfo(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public void reset() {
        start = -1;
        end = -1;
    }

    public boolean isCollapsed() {
        if (SelectInfo.INVALID.equals(this)) {
            return true;
        }
        return this.start == this.end;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SelectInfo)) {
            return false;
        }
        SelectInfo selectInfo = (SelectInfo) obj;
        return selectInfo.start == start && selectInfo.end == end;
    }

    @Override
    public String toString() {
        return String.format("SelectInfo: %s, %s", start, end);
    }
}
