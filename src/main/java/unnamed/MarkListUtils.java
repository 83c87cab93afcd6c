/*
 * Keeps lists of MarkInfo ranges free of duplicates by treating two marks with equal start and end
 * as the same mark, whatever their color or style. add and remove return fresh lists and leave the
 * input untouched, while persist sorts the given list in place. toMarkList builds marks from
 * per-character offsets stored as strings, and normalize merges overlapping ones into a sorted
 * list of disjoint ranges.
 */
package unnamed;

import com.vallenix.android.ubb.MarkInfo;

import java.util.ArrayList;
import java.util.List;

/** Lists of text marks (highlights) of a ubb text; a mark is identified by its range. */
public class MarkListUtils {

    public static boolean sameRange(MarkInfo a, MarkInfo b) {
        // Null on either side never matches, so contains and remove pass over null marks.
        return a != null && b != null && a.start == b.start && a.end == b.end;
    }

    public static boolean contains(List<MarkInfo> marks, MarkInfo mark) {
        if (marks == null) {
            return false;
        }
        for (MarkInfo m : marks) {
            if (sameRange(m, mark)) {
                return true;
            }
        }
        return false;
    }

    /** A new list holding the marks and the given one; a mark with the same range is replaced. */
    public static List<MarkInfo> add(List<MarkInfo> marks, MarkInfo mark) {
        // Replacing keeps one mark per range; the new mark goes to the end, not into text order.
        List<MarkInfo> result = remove(marks, mark);
        result.add(mark);
        return result;
    }

    /**
     * Marks from an answer that stores every marked character's offset as a blank: runs of
     * consecutive offsets become one mark each, in text order. Null or unreadable blanks give none.
     */
    public static List<MarkInfo> toMarkList(String[] blanks) {
        List<MarkInfo> marks = new ArrayList<>();
        if (blanks == null) {
            return marks;
        }
        java.util.TreeSet<Integer> offsets = new java.util.TreeSet<>();
        for (String blank : blanks) {
            // Only all-digit strings count, so values such as -1 or 3a are skipped, and duplicates
            // collapse in the sorted set.
            if (blank != null && blank.trim().matches("\\d+")) {
                offsets.add(Integer.parseInt(blank.trim()));
            }
        }
        MarkInfo current = null;
        for (int offset : offsets) {
            // E.g. offsets 2, 3, 4, 7 give the marks 2..5 and 7..8.
            if (current != null && current.end == offset) {
                current.end = offset + 1;
            } else {
                current = new MarkInfo(offset, offset + 1);
                marks.add(current);
            }
        }
        return marks;
    }

    /**
     * A new list of the marks in text order, overlapping or touching marks joined into one; empty
     * marks are dropped.
     */
    public static List<MarkInfo> normalize(List<MarkInfo> marks) {
        List<MarkInfo> sorted = new ArrayList<>();
        if (marks != null) {
            for (MarkInfo mark : marks) {
                if (mark != null && mark.end > mark.start) {
                    sorted.add(mark);
                }
            }
        }
        // Sorts the filtered copy, so the caller's list keeps its order.
        persist(sorted);
        List<MarkInfo> result = new ArrayList<>();
        MarkInfo current = null;
        for (MarkInfo mark : sorted) {
            // Using <= also joins marks that only touch, e.g. 0..3 and 3..5 become 0..5; the
            // joined mark keeps the first mark's color and style.
            if (current != null && mark.start <= current.end) {
                current.end = Math.max(current.end, mark.end);
            } else {
                // Copies the mark so widening current never changes the caller's MarkInfo.
                current = new MarkInfo(mark.start, mark.end);
                current.color = mark.color;
                current.style = mark.style;
                result.add(current);
            }
        }
        return result;
    }

    /** Puts the marks in text order, so what is saved from them follows the text. */
    public static void persist(List<MarkInfo> marks) {
        if (marks != null) {
            // When two marks start together, the shorter one comes first.
            java.util.Collections.sort(marks, (a, b) -> a.start != b.start ? Integer.compare(a.start, b.start) : Integer.compare(a.end, b.end));
        }
    }

    /** A new list without the marks of the given mark's range. */
    public static List<MarkInfo> remove(List<MarkInfo> marks, MarkInfo mark) {
        List<MarkInfo> result = new ArrayList<>();
        if (marks != null) {
            for (MarkInfo m : marks) {
                if (!sameRange(m, mark)) {
                    result.add(m);
                }
            }
        }
        return result;
    }
}
