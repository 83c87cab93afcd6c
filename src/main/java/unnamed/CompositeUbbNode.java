/*
 * Presents the EditableBlock children of a parent node as one continuous run of text and ignores
 * children of other types. Range queries walk the children in order and convert the caller's start
 * and end into each child's local positions by subtracting the text length of the children already
 * passed. A walk stops once the end is used up. Hit tests go to the first editable child
 * containing the point, and index results add the counts of the editable children before it.
 */
package unnamed;

import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class CompositeUbbNode extends UbbParentNode implements EditableBlock {
    public CompositeUbbNode(UbbView ubbView, UbbNode ubbNode) {
        super(ubbView, ubbNode);
    }

    /**
     * Treats end as a position, not a length. Each child's share of the remaining range is
     * measured with getTitleAt(0, remaining) before both bounds shift. If the first child's
     * getTitleAt(0, 4) is three characters, a request for (2, 4) asks that child for (2, 4) and
     * the second child for (0, 1).
     */
    @Override
    public String getTitleAt(int start, int end) {
        StringBuilder sb = new StringBuilder();
        int remaining = end;
        int skip = start;
        for (SelectableBlock selectableBlock : this.children) {
            if (remaining <= 0) {
                break;
            } else if (selectableBlock instanceof EditableBlock) {
                EditableBlock editableBlock = (EditableBlock) selectableBlock;
                String titleAt = editableBlock.getTitleAt(0, remaining);
                sb.append(editableBlock.getTitleAt(Math.max(0, skip), remaining));
                remaining -= titleAt.length();
                skip -= titleAt.length();
            }
        }
        return sb.toString();
    }

    @Override
    public List<Rect> getRectsAt(int start, int end) {
        ArrayList arrayList = new ArrayList();
        int remaining = end;
        int skip = start;
        for (SelectableBlock selectableBlock : this.children) {
            if (remaining <= 0) {
                break;
            } else if (selectableBlock instanceof EditableBlock) {
                EditableBlock editableBlock = (EditableBlock) selectableBlock;
                String titleAt = editableBlock.getTitleAt(0, remaining);
                // Shifts bounds the same way as getTitleAt, so the rectangles cover the same child
                // ranges that getTitleAt reads.
                arrayList.addAll(editableBlock.getRectsAt(Math.max(0, skip), remaining));
                remaining -= titleAt.length();
                skip -= titleAt.length();
            }
        }
        return arrayList;
    }

    /**
     * Returns SelectInfo.INVALID when no editable child contains the point.
     */
    @Override
    public SelectInfo getCellAt(int x, int y) {
        for (SelectableBlock selectableBlock : this.children) {
            if ((selectableBlock instanceof EditableBlock) && selectableBlock.containsPoint(x, y)) {
                return ((EditableBlock) selectableBlock).getCellAt(x, y);
            }
        }
        return SelectInfo.INVALID;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (SelectableBlock selectableBlock : this.children) {
            if (selectableBlock instanceof EditableBlock) {
                count += ((EditableBlock) selectableBlock).getCount();
            }
        }
        return count;
    }

    /**
     * Adds the counts of earlier editable children to the hit child's local index. A point outside
     * every editable child yields 0, the same as the first position.
     */
    @Override
    public int getIndexAt(int x, int y) {
        int offset = 0;
        for (SelectableBlock selectableBlock : this.children) {
            if ((selectableBlock instanceof EditableBlock) && selectableBlock.containsPoint(x, y)) {
                return offset + ((EditableBlock) selectableBlock).getIndexAt(x, y);
            } else if (selectableBlock instanceof EditableBlock) {
                offset += ((EditableBlock) selectableBlock).getCount();
            }
        }
        return 0;
    }
}
