/*
 * Tracks which nodes of a keypoint tree are picked as a set of ids and turns that into question
 * counts. toggle sets or clears a keypoint with all its descendants, then updateParents walks the
 * whole tree from the roots so that a parent's id is in the set exactly when all of its children
 * are. Counts come from selectedCountUnder, which stops descending at the first picked node, so a
 * picked parent is counted once by its own total.
 */
package unnamed;

import com.vallenix.android.business.question.data.QKeypoint;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The keypoints picked for export. Picking a keypoint picks its whole subtree; counts are in
 * questions.
 */
public class KeypointSelection implements KeypointSelector {
    public final List<QKeypoint> keypoints;
    public final Set<Integer> selectedIds = new HashSet<>();

    public KeypointSelection(List<QKeypoint> keypoints) {
        this.keypoints = keypoints;
    }

    @Override
    public boolean isSelected(QKeypoint keypoint) {
        return selectedIds.contains(keypoint.getId());
    }

    @Override
    public boolean hasSelectedChildren(QKeypoint keypoint) {
        if (keypoint.getChildren() == null) {
            return false;
        }
        for (QKeypoint child : keypoint.getChildren()) {
            if (isSelected(child) || hasSelectedChildren(child)) {
                return true;
            }
        }
        return false;
    }

    public boolean isAllSelected(QKeypoint keypoint) {
        return isSelected(keypoint);
    }

    public boolean isPartSelected(QKeypoint keypoint) {
        return !isSelected(keypoint) && hasSelectedChildren(keypoint);
    }

    /**
     * The question count the selection would have after toggling keypoint.
     */
    public int indexOf(QKeypoint keypoint) {
        // Picking adds the keypoint's total and drops what is already counted below it: current 7,
        // keypoint count 5 with a picked child of 2 gives 7 + 5 - 2 = 10; unpicking subtracts the
        // keypoint's total.
        return isSelected(keypoint) ? getSelectedCount() - keypoint.getCount()
                : getSelectedCount() + keypoint.getCount() - selectedCountUnder(keypoint);
    }

    public void toggle(QKeypoint keypoint) {
        boolean select = !isSelected(keypoint);
        setSubtree(keypoint, select);
        // Ancestors are only corrected by this full pass from the roots, so toggling a child can
        // pick or clear its parent.
        updateParents(keypoints);
    }

    /**
     * The question count if every keypoint of list were picked.
     */
    public int countSelected(List<QKeypoint> list) {
        // Adds only the counts of the list's own entries, not those of their children.
        int count = 0;
        if (list != null) {
            for (QKeypoint keypoint : list) {
                count += keypoint.getCount();
            }
        }
        return count;
    }

    public void selectAll(List<QKeypoint> list) {
        if (list == null) {
            return;
        }
        // Parents are not recomputed here; each listed keypoint and its subtree is picked
        // directly.
        for (QKeypoint keypoint : list) {
            setSubtree(keypoint, true);
        }
    }

    /**
     * Questions under the picked keypoints, each top-most picked keypoint counted once.
     */
    public int getSelectedCount() {
        int count = 0;
        for (QKeypoint keypoint : keypoints) {
            count += selectedCountUnder(keypoint);
        }
        return count;
    }

    public final int selectedCountUnder(QKeypoint keypoint) {
        // A picked node stands for its whole subtree: a picked parent of 10 with children of 4 and
        // 6 gives 10, not 20.
        if (isSelected(keypoint)) {
            return keypoint.getCount();
        }
        int count = 0;
        if (keypoint.getChildren() != null) {
            for (QKeypoint child : keypoint.getChildren()) {
                count += selectedCountUnder(child);
            }
        }
        return count;
    }

    public final void setSubtree(QKeypoint keypoint, boolean select) {
        if (select) {
            selectedIds.add(keypoint.getId());
        } else {
            selectedIds.remove(keypoint.getId());
        }
        if (keypoint.getChildren() != null) {
            for (QKeypoint child : keypoint.getChildren()) {
                setSubtree(child, select);
            }
        }
    }

    /**
     * A parent is picked exactly when all its children are.
     */
    public final boolean updateParents(List<QKeypoint> list) {
        boolean all = true;
        for (QKeypoint keypoint : list) {
            if (keypoint.getChildren() != null && keypoint.getChildren().length > 0) {
                // Children are settled first, so a parent's state follows its children's updated
                // states; leaves keep whatever state they had.
                boolean childrenAll = updateParents(java.util.Arrays.asList(keypoint.getChildren()));
                if (childrenAll) {
                    selectedIds.add(keypoint.getId());
                } else {
                    selectedIds.remove(keypoint.getId());
                }
            }
            // An empty list returns true; the loop does not stop at the first unpicked node, so
            // every subtree in the list is still updated.
            all &= isSelected(keypoint);
        }
        return all;
    }
}
