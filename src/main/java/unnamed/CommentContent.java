/*
 * Models editable text as an ordered list of chunks whose lengths add up to the displayed text,
 * plus a cursor offset into that total. Every char position is found by summing chunk lengths from
 * the start, so each method reads the list as it stands at call time. replace walks the chunks,
 * keeps the untouched ones, drops any fixed chunk the deletion reaches and cuts plain slices, then
 * passes the new chunk to insertAtPosition. adjustSelection stops a selection from splitting a
 * fixed chunk, and the cursor is rewritten by insertItem and replace.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.util.Pair;

import com.vallenix.android.moment.blockeditor.BlockEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The text of a post or comment being written, as a list of chunks: plain text, which edits cut
 * freely, and fixed items (topics, mentions, picture links), which are only inserted or removed
 * whole. The cursor follows the last edit.
 */
public class CommentContent {
    public final List<ChunkedSequence> blocks = new ArrayList<>();
    public int cursorPosition;

    public List<ChunkedSequence> getBlocks() {
        return blocks;
    }

    public int size() {
        return blocks.size();
    }

    public int getCursorPosition() {
        return cursorPosition;
    }

    public int length() {
        int length = 0;
        for (ChunkedSequence block : blocks) {
            length += block.length();
        }
        return length;
    }

    public CharSequence getDisplayText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (ChunkedSequence block : blocks) {
            builder.append(block.toCharSequence());
        }
        return builder;
    }

    public CharSequence toText() {
        return getDisplayText();
    }

    /**
     * Adds an item as the block at index; the cursor moves behind it.
     */
    public void insertItem(int index, ChunkedSequence item) {
        // Clamps the index into the list, so index 10 on three blocks appends at 3 and a negative
        // index inserts at 0.
        int position = Math.max(0, Math.min(index, blocks.size()));
        blocks.add(position, item);
        // The cursor is the summed length of all blocks up to and including the new one; with
        // block lengths 4 and 6, inserting a 3-char item at index 1 puts the cursor at 7.
        int end = 0;
        for (int i = 0; i <= position; i++) {
            end += blocks.get(i).length();
        }
        cursorPosition = end;
    }

    public static boolean isFixed(ChunkedSequence block) {
        // Anything that is not a CharSequenceSlice counts as fixed, so only plain slices are ever
        // cut into pieces.
        return block instanceof FixedTextSequence || !(block instanceof CharSequenceSlice);
    }

    /**
     * Replaces deleteCount chars at start with insert. A fixed item touched by the deletion goes
     * entirely and is reported to the listener; plain text is cut at the exact positions.
     */
    public void replace(int start, int deleteCount, ChunkedSequence insert, BlockEditText.OnTextDeleteListener listener) {
        // deleteEnd is exclusive, and a negative deleteCount is treated as 0, which makes the call
        // a pure insert at start.
        int deleteEnd = start + Math.max(0, deleteCount);
        int insertAt = start;
        List<ChunkedSequence> result = new ArrayList<>();
        int position = 0;
        for (ChunkedSequence block : blocks) {
            int blockStart = position;
            int blockEnd = position + block.length();
            position = blockEnd;
            // A block overlaps when it shares at least one char with [start, deleteEnd). With
            // deleteCount 0 nothing overlaps and every block is kept.
            boolean overlaps = deleteCount > 0 && blockStart < deleteEnd && blockEnd > start;
            if (!overlaps) {
                result.add(block);
                continue;
            }
            if (isFixed(block)) {
                // Pulls the insert point back to the start of the dropped item, so new text lands
                // where the item began; for an item at 5..9 with start 7 and count 1, the whole
                // item goes and the insert goes at 5.
                insertAt = Math.min(insertAt, blockStart);
                if (listener != null) {
                    listener.onTextDelete(block);
                }
                continue;
            }
            CharSequenceSlice slice = (CharSequenceSlice) block;
            // Splits the slice in block-local offsets into the part before start, the removed span
            // and the part after deleteEnd; for a block at 10..20 with start 12 and count 3 these
            // are slice(0,2), slice(2,3) and slice(5,5). A piece that slice returns as null is
            // skipped.
            ChunkedSequence left = slice.slice(0, start - blockStart);
            if (left != null) {
                result.add(left);
            }
            int cutFrom = Math.max(start, blockStart) - blockStart;
            int cutTo = Math.min(deleteEnd, blockEnd) - blockStart;
            ChunkedSequence removed = slice.slice(cutFrom, cutTo - cutFrom);
            if (removed != null && listener != null) {
                listener.onTextDelete(removed);
            }
            ChunkedSequence right = slice.slice(deleteEnd - blockStart, blockEnd - deleteEnd);
            if (right != null) {
                result.add(right);
            }
        }
        // The new list is built apart and swapped in after the loop, because blocks cannot be
        // changed while it is being iterated.
        blocks.clear();
        blocks.addAll(result);
        // The cursor stays at insertAt when there is nothing to insert; otherwise it moves past
        // the inserted chunk.
        cursorPosition = insertAt;
        if (insert != null && insert.length() > 0) {
            insertAtPosition(insertAt, insert);
            cursorPosition = insertAt + insert.length();
        }
    }

    /**
     * Puts a chunk at a char position, splitting the plain text block there; inside a fixed item
     * it goes behind the item.
     */
    public void insertAtPosition(int charPosition, ChunkedSequence insert) {
        int position = 0;
        for (int i = 0; i < blocks.size(); i++) {
            ChunkedSequence block = blocks.get(i);
            int blockEnd = position + block.length();
            // A position on a block boundary inserts before the block that starts there. Position
            // 0 therefore goes first.
            if (charPosition <= position) {
                blocks.add(i, insert);
                return;
            }
            if (charPosition < blockEnd) {
                // A position strictly inside a fixed item puts the chunk right after the item,
                // leaving the item whole.
                if (isFixed(block)) {
                    blocks.add(i + 1, insert);
                } else {
                    CharSequenceSlice slice = (CharSequenceSlice) block;
                    int offset = charPosition - position;
                    // Removes the slice, then adds the right piece, the insert and the left piece
                    // all at index i, so they end up in the order left, insert, right; offset 3 in
                    // an 8-char block gives slice(0,3), insert, slice(3,5).
                    blocks.remove(i);
                    blocks.add(i, slice.slice(offset, block.length() - offset));
                    blocks.add(i, insert);
                    blocks.add(i, slice.slice(0, offset));
                }
                return;
            }
            position = blockEnd;
        }
        // A position at or past the end, or an empty list, appends the chunk.
        blocks.add(insert);
    }

    /**
     * Moves selection ends that fall inside a fixed item to its end, so an item is never half
     * selected.
     */
    public Pair<Integer, Integer> adjustSelection(int selStart, int selEnd) {
        int start = selStart;
        int end = selEnd;
        int position = 0;
        for (ChunkedSequence block : blocks) {
            int blockEnd = position + block.length();
            if (isFixed(block)) {
                // Only ends strictly inside an item move. A collapsed cursor jumps to the item's
                // end, while a range start moves back to the item's start; with an item at 4..8,
                // (6,6) becomes (8,8) and (6,10) becomes (4,10).
                if (start > position && start < blockEnd) {
                    start = selStart == selEnd ? blockEnd : position;
                }
                if (end > position && end < blockEnd) {
                    end = blockEnd;
                }
            }
            position = blockEnd;
        }
        // Keeps start from passing end after the ends have moved.
        if (start > end) {
            start = end;
        }
        return Pair.create(start, end);
    }
}
