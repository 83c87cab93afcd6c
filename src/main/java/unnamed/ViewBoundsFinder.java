/*
 * Picks child views by how their start and end positions compare with the parent's start and end.
 * findView and checkView read the positions through a ViewProvider and load them into one shared
 * SnapChecker, then set flags and call matches(). The checker's flags persist between uses, so
 * each test resets them first. A flag word packs the accepted comparison outcomes for four pairs
 * of edges.
 */
package unnamed;

import android.view.View;

/**
 * Finds a child view whose edges stand in a given relation to the parent's edges, using the four
 * edge positions supplied by a ViewProvider.
 */
public class ViewBoundsFinder {
    public final ViewProvider viewProvider;
    /**
     * Shared mutable state: findView and checkView overwrite its bounds and flags on every use.
     */
    public SnapChecker snapChecker;

    public ViewBoundsFinder(ViewProvider viewProvider) {
        this.viewProvider = viewProvider;
        this.snapChecker = new SnapChecker();
    }

    /**
     * Scans children from beginIndex toward index, excluding index, stepping +1 or -1. If both are
     * equal, nothing is scanned and null is returned. The first child matching aligned is returned
     * at once; otherwise the last child matching uAligned is returned, or null. A flag of 0 skips
     * that test.
     */
    public View findView(int beginIndex, int index, int aligned, int uAligned) {
        View view = null;

        int begin = viewProvider.getParentStart();
        int end = viewProvider.getParentEnd();
        // Example: beginIndex 5 and index 0 give step -1 and visit 5, 4, 3, 2, 1; beginIndex 0 and
        // index 3 visit 0, 1, 2.
        int step = index > beginIndex ? 1 : -1;
        for (int i = beginIndex; i != index; i += step) {
            View child = viewProvider.getChildAt(i);
            int snapBegin = viewProvider.getChildStart(child);
            int snapEnd = viewProvider.getChildEnd(child);
            snapChecker.setBounds(begin, end, snapBegin, snapEnd);

            if (aligned != 0) {
                // addFlag ORs into flags, so reset is required before each test.
                snapChecker.reset();
                snapChecker.addFlag(aligned);
                if (snapChecker.matches()) {
                    return child;
                }
            }

            // Later matches overwrite view, so the uAligned match kept is the one scanned last,
            // the one closest to index.
            if (uAligned != 0) {
                snapChecker.reset();
                snapChecker.addFlag(uAligned);
                if (snapChecker.matches()) {
                    view = child;
                }
            }
        }

        return view;
    }

    /**
     * Tests one child against one flag word; for example, target 0x6003 is true for a child lying
     * within the parent's edges.
     */
    public boolean checkView(View child, int target) {
        int begin = viewProvider.getParentStart();
        int end = viewProvider.getParentEnd();
        int snapBegin = viewProvider.getChildStart(child);
        int snapEnd = viewProvider.getChildEnd(child);
        snapChecker.setBounds(begin, end, snapBegin, snapEnd);

        // A zero target always gives false here, although matches() with no flags would accept
        // anything.
        if (target != 0) {
            snapChecker.reset();
            snapChecker.addFlag(target);
            return snapChecker.matches();
        }

        return false;
    }

    /**
     * Supplies children by index and their edge coordinates, so the finder works on whatever axis
     * the provider measures.
     */
    public interface ViewProvider {
        View getChildAt(int i);

        int getParentStart();

        int getParentEnd();

        int getChildStart(View view);

        int getChildEnd(View view);
    }

    /**
     * Compares one child's start and end with the parent's start and end.
     */
    public static class SnapChecker {
        /**
         * Four 4-bit groups, from low to high: child start vs parent start, child start vs parent
         * end, child end vs parent start, child end vs parent end. A group of zero is not checked,
         * so flags of 0 make matches() true.
         */
        public int flags = 0;

        public int parentStart;

        public int parentEnd;

        public int childStart;

        public int childEnd;

        public void setBounds(int parentStart, int parentEnd, int childStart, int childEnd) {
            this.parentStart = parentStart;
            this.parentEnd = parentEnd;
            this.childStart = childStart;
            this.childEnd = childEnd;
        }

        public void reset() {
            this.flags = 0;
        }

        public void addFlag(int flag) {
            this.flags |= flag;
        }

        // Each 4-bit group of flags holds the accepted comparison results of one child edge against one parent edge.
        public boolean matches() {
            // Example: flags 0x6003 accept start greater or equal (1|2 in group 0) and end equal
            // or less ((2|4)<<12). With childStart 10, parentStart 0, childEnd 90 and parentEnd
            // 100, group 0 gives 1, which is in the flags; groups 1 and 2 are zero and skipped;
            // group 3 gives 4<<12 = 0x4000, which is in the flags; so the result is true.
            if (((flags & 0x7) != 0)
                    && ((compareBounds(childStart, parentStart) << 0)
                            & flags) == 0) {
                return false;
            }

            if (((flags & 0x70) != 0)
                    && ((compareBounds(childStart, parentEnd) << 4)
                            & flags) == 0) {
                return false;
            }

            if (((flags & 0x700) != 0)
                    && ((compareBounds(childEnd, parentStart) << 8) & flags)
                            == 0) {
                return false;
            }

            if (((flags & 0x7000) != 0)
                    && ((compareBounds(childEnd, parentEnd) << 12) & flags)
                            == 0) {
                return false;
            }

            return true;
        }

        // 1 when greater, 2 when equal, 4 when less.
        public int compareBounds(int bound1, int bound2) {
            // Exactly one bit is returned, so a flag group can accept several outcomes ORed
            // together, for example 3 for greater-or-equal.
            return bound1 > bound2 ? 1 : (bound1 == bound2 ? 2 : 4);
        }
    }
}
