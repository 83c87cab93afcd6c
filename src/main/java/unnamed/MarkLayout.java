/*
 * Maps between text offsets, screen points and rectangles for a UbbView's laid-out lines, and
 * draws marks and the selection over them. getLeaves flattens the LineBlock trees into document
 * order. Every offset-based method walks those leaves, skips non-editable ones and advances a
 * running offset by each editable block's count, so an offset means the same thing in range, text
 * and hit lookups. Drawing is split so the caller can draw mask marks, then the lines, then the
 * other marks and the selection; a set markRenderer takes over all mark drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

/**
 * The laid-out lines of a UbbView. Text offsets (marks, selection) count the characters of every
 * editable block in document order.
 */
public class MarkLayout {
    public final UbbView ubbView;
    /**
     * Top-level lines, filled by whoever lays out the view; every method here reads them afresh on
     * each call.
     */
    public final List<LineBlock> blocks = new ArrayList<>();
    /**
     * One Paint passed to every mark and selection draw call, whether by a renderer or
     * MarkPainter.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Draws the marks and selection instead of MarkPainter when set. */
    public MarkRenderer markRenderer;

    public MarkLayout(UbbView ubbView) {
        this.ubbView = ubbView;
    }

    public List<LineBlock> getBlocks() {
        return blocks;
    }

    /** Leaf blocks in document order. */
    public List<SelectableBlock> getLeaves() {
        List<SelectableBlock> leaves = new ArrayList<>();
        for (LineBlock line : blocks) {
            collect(line, leaves);
        }
        return leaves;
    }

    /**
     * Containers other than editable blocks are flattened, children first and then the container
     * itself unless it is a LineBlock. An EditableBlock is always kept whole as one leaf, even if
     * it has children.
     */
    public static void collect(SelectableBlock block, List<SelectableBlock> out) {
        if (block instanceof UbbParentNode && !(block instanceof EditableBlock)) {
            for (SelectableBlock child : ((UbbParentNode) block).getChildren()) {
                collect(child, out);
            }
            if (!(block instanceof LineBlock)) {
                out.add(block);
            }
        } else {
            out.add(block);
        }
    }

    /** Number of text rows: distinct tops among the laid-out rects. */
    public int getLineCount() {
        // Rects on the same row share a top, so blocks side by side on one row count once.
        List<Integer> tops = new ArrayList<>();
        for (LineBlock line : blocks) {
            for (Rect rect : line.getRects()) {
                if (!tops.contains(rect.top)) {
                    tops.add(rect.top);
                }
            }
        }
        return tops.size();
    }

    /**
     * Clips [start, end) to each editable block's span. E.g. with blocks of 5 and 8 characters and
     * the range 3..7, the first block gets 3..5 and the second its local 0..2, which is global
     * 5..7. Empty or reversed ranges give no rects.
     */
    public List<Rect> getRangeRects(int start, int end) {
        List<Rect> result = new ArrayList<>();
        int offset = 0;
        for (SelectableBlock block : getLeaves()) {
            if (!(block instanceof EditableBlock)) {
                continue;
            }
            EditableBlock editable = (EditableBlock) block;
            int count = editable.getCount();
            int s = Math.max(start, offset);
            int e = Math.min(end, offset + count);
            if (s < e) {
                result.addAll(editable.getRectsAt(s - offset, e - offset));
            }
            offset += count;
        }
        return result;
    }

    /**
     * Alias of getRangeRects, as is getRects(int, int).
     */
    public List<Rect> getRectsForRange(int start, int end) {
        return getRangeRects(start, end);
    }

    public List<Rect> getRects(int start, int end) {
        return getRangeRects(start, end);
    }

    public List<Rect> getRects(SelectInfo info) {
        return getRangeRects(info.start, info.end);
    }

    public List<Rect> getSelectionRects(SelectInfo info) {
        // A selection can be dragged backwards, so its ends are ordered here, unlike in
        // getRects(SelectInfo).
        return getRangeRects(Math.min(info.start, info.end), Math.max(info.start, info.end));
    }

    /**
     * Uses the same clipping as getRangeRects, so the text matches the rects for the same range.
     */
    public String getSelectedText(int start, int end) {
        StringBuilder sb = new StringBuilder();
        int offset = 0;
        for (SelectableBlock block : getLeaves()) {
            if (!(block instanceof EditableBlock)) {
                continue;
            }
            EditableBlock editable = (EditableBlock) block;
            int count = editable.getCount();
            int s = Math.max(start, offset);
            int e = Math.min(end, offset + count);
            if (s < e) {
                sb.append(editable.getTitleAt(s - offset, e - offset));
            }
            offset += count;
        }
        return sb.toString();
    }

    /**
     * The text offset at a point: inside the editable block under it, else after the last
     * editable block that starts above the point.
     */
    public int getIndexAt(int x, int y) {
        // A point in no block, e.g. in a gap after the second line, gets the index that the last
        // editable block starting at or above y gives for the point; a point above every block
        // gives 0.
        int offset = 0;
        int best = 0;
        for (SelectableBlock block : getLeaves()) {
            if (!(block instanceof EditableBlock)) {
                continue;
            }
            EditableBlock editable = (EditableBlock) block;
            if (block.containsPoint(x, y)) {
                return offset + editable.getIndexAt(x, y);
            }
            List<Rect> rects = block.getRects();
            // Only the first rect's top is tested, so a block that starts above y qualifies even
            // if it ends before y.
            if (!rects.isEmpty() && rects.get(0).top <= y) {
                best = offset + editable.getIndexAt(x, y);
            }
            offset += editable.getCount();
        }
        return best;
    }

    /** The innermost block under the point; with selectableOnly, only selectable ones. */
    public SelectableBlock hitTest(int x, int y, boolean selectableOnly) {
        // Leaves come in document order with each container after its children, so a child wins
        // over the container it lies in.
        for (SelectableBlock block : getLeaves()) {
            if (block.isVisible() && block.containsPoint(x, y) && (!selectableOnly || block.isSelectable())) {
                return block;
            }
        }
        return null;
    }

    public SelectableBlock hitTestAny(int x, int y) {
        return hitTest(x, y, false);
    }

    /**
     * Returns the first mark in the view's list with a rect under the point; with overlapping
     * marks the earlier one in the list wins.
     */
    public MarkInfo findMark(int x, int y) {
        for (MarkInfo info : ubbView.getMarkList()) {
            for (Rect rect : getRangeRects(info.start, info.end)) {
                if (rect.contains(x, y)) {
                    return info;
                }
            }
        }
        return null;
    }

    /** Masks go under the text. */
    public void drawMarkBackground(Canvas canvas, List<MarkInfo> marks) {
        // A renderer replaces the mask drawing entirely, and the default drawBackground of
        // MarkRenderer draws nothing.
        if (markRenderer != null) {
            markRenderer.drawBackground(this, canvas, paint, marks);
            return;
        }
        for (MarkInfo info : marks) {
            if (info.style == MarkInfo.Style.MASK) {
                MarkPainter.drawMark(this, canvas, paint, info);
            }
        }
    }

    public void drawBackground(Canvas canvas) {
        // Lines draw themselves; call this between the mark background and foreground so masks
        // stay under the text.
        for (LineBlock line : blocks) {
            line.draw(canvas);
        }
    }

    /** Underlines go over the text. */
    public void drawMarkForeground(Canvas canvas, List<MarkInfo> marks) {
        // Both renderer passes run; their defaults hand off to MarkPainter.
        if (markRenderer != null) {
            markRenderer.drawMarks(this, canvas, paint, marks);
            markRenderer.drawMarkStrokes(this, canvas, paint, marks);
            return;
        }
        for (MarkInfo info : marks) {
            if (info.style != MarkInfo.Style.MASK) {
                MarkPainter.drawMark(this, canvas, paint, info);
            }
        }
    }

    public void drawSelection(Canvas canvas, SelectInfo info) {
        // A negative end means there is no selection, so nothing is drawn until both ends are set.
        if (ubbView.isSelecting() && info.start >= 0 && info.end >= 0) {
            if (markRenderer != null) {
                markRenderer.drawSelection(this, ubbView, canvas, info, paint);
            } else {
                MarkPainter.drawSelection(null, this, ubbView, canvas, info, paint);
            }
        }
    }
}
