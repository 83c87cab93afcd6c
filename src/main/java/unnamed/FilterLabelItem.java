/*
 * Plain mutable row; every field starts as zero, null or false, so a fresh item is a group title.
 */
package unnamed;

/**
 * One row of the course filter: type 0 is a group title, 1 a label of the group named by groupTitle,
 * 2 a divider between groups.
 */
public class FilterLabelItem {
    public int type;
    public String name;
    public String value;
    public String groupTitle;
    public boolean selected;
    public boolean hasMore;
}
