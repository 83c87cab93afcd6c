/*
 * Keeps an ordered list of strokes plus a cursor, size, that counts how many are visible. Undo and
 * redo only move the cursor. Add first drops every stroke past the cursor, so drawing after an
 * undo ends any redo.
 */
package unnamed;

import com.vallenix.android.business.question.scratch.Stroke;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes of a scratch page with undo and redo: only the first size strokes are shown; undone
 * strokes stay behind them until redone or replaced by a new stroke.
 */
public class StrokeSet {
    public final List<Stroke> strokes;
    public int size;

    public StrokeSet() {
        this(new ArrayList<>(), 0);
    }

    public StrokeSet(List<Stroke> strokes, int size) {
        this.strokes = new ArrayList<>(strokes);
        // The starting count is clamped to 0..list length, so size 10 over 3 strokes gives 3, and
        // -1 gives 0.
        this.size = Math.max(0, Math.min(size, this.strokes.size()));
    }

    public void add(Stroke stroke) {
        // Example: with 5 strokes and size 3 after two undos, strokes 4 and 5 are removed, the new
        // stroke is appended, and size becomes 4.
        while (strokes.size() > size) {
            strokes.remove(strokes.size() - 1);
        }
        strokes.add(stroke);
        size = strokes.size();
    }

    public Stroke get(int index) {
        return index < size ? strokes.get(index) : null;
    }

    public int size() {
        return size;
    }

    public void undo() {
        if (size > 0) {
            size--;
        }
    }

    public void redo() {
        if (size < strokes.size()) {
            size++;
        }
    }

    public void clear() {
        strokes.clear();
        size = 0;
    }

    public List<Stroke> getStrokes() {
        // Returns a new list of only the visible strokes, so callers can change it without
        // touching the undo history.
        return new ArrayList<>(strokes.subList(0, size));
    }
}
