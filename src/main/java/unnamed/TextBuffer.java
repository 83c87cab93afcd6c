package unnamed;

import com.fasterxml.jackson.core.io.NumberInput;
import com.fasterxml.jackson.core.util.BufferRecycler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Text is held in one of three forms: a view into a caller's array (inputStart >= 0), a cached
 * String or char array, or owned segments. Full segments are stored whole in segments, and the
 * last, partly filled one is currentSegment[0, currentSize). Every change must drop resultString
 * and resultChars.
 */
public final class TextBuffer {
    /**
     * Shared empty result; its zero length means nothing can be written into it.
     */
    public static final char[] EMPTY = new char[0];

    public final BufferRecycler recycler;
    public char[] currentSegment;

    public int currentSize;
    public char[] inputBuffer;
    public int inputStart;
    public int inputLength;

    public ArrayList<char[]> segments;
    public boolean hasSegments = false;
    public int segmentsLength;

    public String resultString;
    public char[] resultChars;

    public TextBuffer(BufferRecycler recycler) {
        this.recycler = recycler;
    }

    /* ************************************************************************ */

    /*
     * Life-cycle
     */

    /**
     * Method called to clear out any content text buffer may have,
     * and initializes buffer to use non-shared data.
     */
    public void releaseBuffers() {
        // Without a recycler, only the state is reset and currentSegment is kept for reuse.
        if (recycler == null) {
            clearState();
            return;
        }
        if (currentSegment != null) {
            clearState();
            // Let's discard old segment, if any (to save memory)
            char[] buf = currentSegment;
            currentSegment = null;
            // Passes the same index 2 that allocBuffer uses when allocating.
            recycler.releaseCharBuffer(2, buf);
        }
    }

    /**
     * Method called to initialize the buffer with a shared copy of data;
     * this means that buffer will just have pointers to actual data. It
     * also means that if anything is to be appended to the buffer, it
     * will first have to unshare it (make a local copy).
     */
    public void setInputBuffer(char[] buffer, int start, int len) {
        resultString = null;
        resultChars = null;
        // The array is referenced, not copied. Content is buffer[start, start + len) and must stay
        // unchanged while shared. The current segment is kept for later unsharing.
        inputBuffer = buffer;
        inputStart = start;
        inputLength = len;
        // since buffer is not owned, should NOT retain any segments
        if (hasSegments) {
            clearSegments();
        }
    }

    public void setText(String text) {
        inputBuffer = null;
        // -1 marks that no shared buffer is in use. The text lives only in resultString until it
        // is converted.
        inputStart = -1;
        inputLength = 0;
        this.resultString = text;
        resultChars = null;
        // must also clear any segments
        if (hasSegments) {
            clearSegments();
        }
        currentSize = 0;
    }

    public void setCurrentSize(int i) {
        currentSize = i;
    }

    /* ************************************************************************ */

    /*
     * Content access methods
     */

    public char[] getTextBuffer() {
        // Are we just using shared input buffer?
        if (inputStart >= 0) {
            // The shared array is returned whole; content starts at getTextOffset(), not 0.
            return inputBuffer;
        }
        if (resultChars != null) {
            return resultChars;
        }
        if (resultString != null) {
            return resultChars = resultString.toCharArray();
        }
        // Nope; but does it fit in just one segment?
        if (!hasSegments) {
            // The valid length is getCurrentSize(), not the array length.
            return currentSegment == null ? EMPTY : currentSegment;
        }
        // Nope, need to have/create a non-segmented array and return it
        return getCurrentAsCharArray();
    }

    /**
     * Guarantees room for at least one more char at getCurrentSize(). Shared content is copied in
     * first, so writes never touch the caller's array.
     */
    public char[] getCurrentSegment() {
        /* Since the intention of the caller is to directly add stuff into
         * buffers, we should NOT have anything in shared buffer... ie. may
         * need to unshare contents.
         */
        if (inputStart >= 0) { // shared copy from input buf
            expandCurrentSegment(1);
        } else if (currentSegment == null) { // not yet initialized at all
            currentSegment = allocBuffer(0);
        } else if (currentSize >= currentSegment.length) { // filled up current
            expand(1);
        }
        return currentSegment;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    /**
     * Returns the current segment as it is, without any checks.
     */
    public char[] peekCurrentSegment() {
        return currentSegment;
    }

    /**
     * Returns the start offset in the shared input buffer, or 0 if none is used.
     */
    public int getTextOffset() {
        return inputStart < 0 ? 0 : inputStart;
    }

    /**
     * Accessor that may be called to check if the contents are accessible
     * as a single character array.
     */
    public boolean hasTextAsCharacters() {
        // if represented as shared buffer, yes
        if (inputStart >= 0) return true;
        // if we have array in some form, sure
        if (resultChars != null) return true;
        // if we have String... not quite
        if (resultString != null) return false;
        // Nope, but do not want to force conversion either
        return true;
    }

    /**
     * Returns the contents as a single char array, building and caching it if needed.
     */
    public char[] getCurrentAsCharArray() {
        if (resultChars == null) {
            resultChars = contentsAsCharArray();
        }
        return resultChars;
    }

    public String contentsAsString() {
        if (resultString == null) {
            // Has array been requested? Can make a shortcut, if so:
            if (resultChars != null) {
                resultString = new String(resultChars);
            } else {
                // Do we use shared array?
                if (inputStart >= 0) {
                    if (inputLength < 1) {
                        return resultString = "";
                    }
                    resultString = new String(inputBuffer, inputStart, inputLength);
                } else { // nope...
                    // Has more than one segment?
                    int segLen = segmentsLength;
                    int currLen = currentSize;
                    if (segLen == 0) { // no retained segments
                        resultString = (currLen == 0) ? "" : new String(currentSegment, 0, currLen);
                    } else { // yes, multiple segments, just need to use a buffer
                        // Stored segments are always full, so each is appended at its whole
                        // length. Example: segments of 1000 and 1500 plus currentSize 20 give 2520
                        // chars.
                        StringBuilder sb = new StringBuilder(segLen + currLen);
                        // First stored segments
                        if (segments != null) {
                            int len = segments.size();
                            for (int i = 0; i < len; i++) {
                                char[] curr = segments.get(i);
                                sb.append(curr, 0, curr.length);
                            }
                        }
                        // And finally, current segment:
                        sb.append(currentSegment, 0, currentSize);
                        resultString = sb.toString();
                    }
                }
            }
        }
        return resultString;
    }

    /* ************************************************************************ */

    /*
     * Public mutators:
     */

    /**
     * Clears all contents and returns the current segment, allocating
     * one if there is none yet.
     */
    public char[] emptyAndGetCurrentSegment() {
        // inlined 'resetWithEmpty()'
        inputStart = -1;
        // Same reset as clearState, but the current segment is kept or allocated so the caller can
        // fill it from index 0.
        currentSize = 0;
        inputLength = 0;

        inputBuffer = null;
        resultString = null;
        resultChars = null;

        // And then reset internal input buffers, if necessary:
        if (hasSegments) {
            clearSegments();
        }
        char[] curr = currentSegment;
        if (currentSegment == null) {
            curr = allocBuffer(0);
            currentSegment = curr;
        }
        return curr;
    }

    public void append(char c) {
        if (inputStart >= 0) { // shared copy, figure out new size
            expandCurrentSegment(16);// must expand; can't add at all
        }
        // Caches are dropped only after unsharing; every append path does the same.
        resultString = null;
        resultChars = null;
        char[] curr = currentSegment;
        // Room in current segment?
        if (currentSize >= curr.length) {
            // expand stores the full segment and continues in a fresh one, so no chars are moved.
            expand(1);
            curr = currentSegment;
        }
        curr[currentSize++] = c;
    }

    public void append(String str, int offset, int len) {
        if (inputStart >= 0) { // shared copy, figure out new size
            expandCurrentSegment(len);
        }
        resultString = null;
        resultChars = null;
        // Room in current segment?
        char[] curr = currentSegment;
        int max = curr.length - currentSize;
        if (max >= len) {
            str.getChars(offset, offset + len, curr, currentSize);
            currentSize += len;
            return;
        }
        // No room for all, need to copy part(s):
        if (max > 0) {
            int end = offset + max;
            // Fills the current segment completely before expand, which counts stored segments at
            // full length.
            str.getChars(offset, end, curr, currentSize);
            len -= max;
            offset = end;
        }
        // And then allocate new segments until everything is copied
        do {
            // The new size does not depend on len: 50% growth clamped to 1000..262144, so large
            // inputs take several rounds. Example: 5000 chars after a full 1000-char segment fill
            // 1500 and 2250, leaving 1250 in a 3375-char segment.
            expand(len);
            int amount = Math.min(currentSegment.length, len);
            int end = offset + amount;
            str.getChars(offset, end, currentSegment, 0);
            currentSize += amount;
            offset = end;
            len -= amount;
        } while (len > 0);
    }

    public void append(char[] c, int start, int len) {
        if (inputStart >= 0) { // shared copy, figure out new size
            expandCurrentSegment(len);
        }
        resultString = null;
        resultChars = null;
        char[] curr = currentSegment;
        int max = curr.length - currentSize;
        if (max >= len) { // yes
            System.arraycopy(c, start, curr, currentSize, len);
            currentSize += len;
            return;
        }
        // Need to expand current segment
        if (max > 0) { // some left
            System.arraycopy(c, start, curr, currentSize, max);
            start += max;
            len -= max;
        }
        // And then allocate new segments until everything is copied
        do {
            // Same growth as the String variant. Any partial copy above has already filled the
            // current segment.
            expand(len);
            int amount = Math.min(currentSegment.length, len);
            System.arraycopy(c, start, currentSegment, 0, amount);
            currentSize += amount;
            start += amount;
            len -= amount;
        } while (len > 0);
    }

    /**
     * Resets the buffer and copies the given part of the array into it.
     */
    public void resetWithArray(char[] buf, int start, int len) {
        inputBuffer = null;
        inputStart = -1; // indicates shared buffer not used
        inputLength = 0;
        resultString = null;
        resultChars = null;
        // And then reset internal input buffers, if necessary:
        if (hasSegments) {
            // clearSegments keeps the last segment as the new start, so no allocation is needed
            // here.
            clearSegments();
        } else if (currentSegment == null) {
            currentSegment = allocBuffer(len);
        }
        segmentsLength = 0;
        currentSize = 0;
        // Unlike setInputBuffer, the data is copied, so the caller may reuse buf afterward.
        append(buf, start, len);
    }

    /**
     * Resets the buffer and copies the given part of the string into it.
     */
    public void resetWithString(String str, int start, int len) {
        inputBuffer = null;
        inputStart = -1; // indicates shared buffer not used
        inputLength = 0;
        resultString = null;
        resultChars = null;
        // And then reset internal input buffers, if necessary:
        if (hasSegments) {
            clearSegments();
        } else if (currentSegment == null) {
            currentSegment = allocBuffer(len);
        }
        segmentsLength = 0;
        currentSize = 0;
        append(str, start, len);
    }

    /* ************************************************************************ */

    /**
     * Method called to allocate a new empty segment, to add
     * at the end of current segments, and make it the current
     * segment. Usually called when the current segment needs
     * to be "expanded".
     *
     * @return Newly allocated character array
     */
    public char[] addSegment() {
        if (segments == null) {
            segments = new ArrayList<>();
        }
        hasSegments = true;
        segments.add(currentSegment);
        int oldLen = currentSegment.length;
        segmentsLength += oldLen;
        currentSize = 0;
        // Let's grow segments by 50%
        int newLen = oldLen + (oldLen >> 1);
        if (newLen < 1000) {
            newLen = 1000;
        } else if (newLen > 262144) {
            newLen = 262144;
        }
        // Exact size, allocated directly rather than from the recycler.
        currentSegment = allocExact(newLen);
        return currentSegment;
    }

    /**
     * Method called to expand size of the current segment, copying
     * its contents.
     *
     * @return Expanded segment; copy of the old contents
     */
    public char[] resizeCurrentSegment() {
        char[] curr = currentSegment;
        // Let's grow by 50% by default
        int len = curr.length;
        // Example: 200000 would become 300000, which is over 262144, so it grows by 25% to 250000
        // instead. There is no upper cap here.
        int newLen = len + (len >> 1);
        // but above intended maximum, slow to increase by 25%
        if (newLen > 262144) {
            newLen = len + (len >> 2);
        }
        // The contents are copied, so currentSize stays valid.
        currentSegment = Arrays.copyOf(curr, newLen);
        return currentSegment;
    }

    /**
     * Copies the shared input buffer contents into a private segment
     * with room for at least {@code minSize} more characters.
     */
    public final void expandCurrentSegment(int minSize) {
        // Captures and clears the shared view first; the old array is only read after this.
        int count = inputLength;
        inputLength = 0;

        char[] old = inputBuffer;
        inputBuffer = null;
        int oldStart = inputStart;
        inputStart = -1; // just in case:
        int minShare = minSize + count;

        // Reuses currentSegment when it already fits. Example: 10 shared chars and minSize 16 need
        // 26.
        if ((currentSegment == null) || (minShare > currentSegment.length)) {
            currentSegment = allocBuffer(minShare);
        }
        if (count > 0) {
            System.arraycopy(old, oldStart, currentSegment, 0, count);
        }
        // Earlier segments no longer count toward the content.
        segmentsLength = 0;
        currentSize = count;
    }

    public final void expand(int minNewSegmentSize) {
        if (segments == null) {
            segments = new ArrayList<>();
        }
        char[] curr = currentSegment;
        hasSegments = true;
        // The segment is stored whole and counted at full length, so it must be full or its unused
        // tail becomes content.
        segments.add(curr);
        segmentsLength += curr.length;
        currentSize = 0;
        int oldLen = curr.length;
        // Let's grow segments by 50%, minimum
        int newLen = oldLen + (oldLen >> 1);
        if (newLen < 1000) {
            newLen = 1000;
        } else if (newLen > 262144) { // Let's not grow beyond some largish segment size
            newLen = 262144;
        }
        currentSegment = allocExact(newLen);
    }


    public final char[] allocBuffer(int minSize) {
        if (recycler != null) {
            return recycler.allocCharBuffer(2, minSize);
        }
        // At least 1000 chars without a recycler, so allocBuffer(0) still yields a usable segment.
        return new char[Math.max(minSize, 1000)];
    }

    public final char[] allocExact(int minSize) {
        return new char[minSize];
    }

    public void clearState() {
        inputStart = -1; // indicates shared buffer not used
        currentSize = 0;
        inputLength = 0;
        inputBuffer = null;

        resultString = null;
        resultChars = null;

        // And then reset internal input buffers, if necessary:
        if (hasSegments) {
            clearSegments();
        }
    }

    public final void clearSegments() {
        hasSegments = false;
        // segments is non-null here: callers check hasSegments, which is set only after the list
        // exists. currentSegment is kept for reuse.
        segments.clear();
        segmentsLength = 0;
        currentSize = 0;
    }

    /**
     * @return Buffered value as a BigDecimal
     * @throws NumberFormatException if value this buffer has contents invalid for number
     */
    public BigDecimal contentsAsDecimal() throws NumberFormatException {
        // Already cached?
        if (resultChars != null) {
            // Cached chars come first, then the shared view, then a single segment read in place.
            // Only multiple segments force a combined copy.
            return NumberInput.parseBigDecimal(resultChars);
        }
        // Or stored in shared faster buffer?
        if (inputStart >= 0 && inputBuffer != null) {
            return NumberInput.parseBigDecimal(inputBuffer, inputStart, inputLength);
        }
        // Single segment?
        if (segmentsLength == 0 && currentSegment != null) {
            return NumberInput.parseBigDecimal(currentSegment, 0, currentSize);
        }
        // costly segmented case
        return NumberInput.parseBigDecimal(getCurrentAsCharArray());
    }

    /**
     * @return Buffered String value
     * @throws NumberFormatException if value this buffer has contents invalid
     *   for a double-precision floating-point number
     */
    public double contentsAsDouble() throws NumberFormatException {
        return NumberInput.parseDouble(contentsAsString());
    }

    /**
     * @param neg whether the content starts with a minus sign, which is skipped and negated
     */
    public int contentsAsInt(boolean neg) {
        // Shared input buffer?
        int start = inputStart;
        // Expects the digits in the shared buffer or wholly in the current segment; earlier
        // segments and a String-only state are not read. With neg, the first char is skipped and
        // the result negated.
        if (start >= 0 && inputBuffer != null) {
            return neg ? -NumberInput.parseInt(inputBuffer, start + 1, inputLength - 1)
                    : NumberInput.parseInt(inputBuffer, start, inputLength);
        }
        return neg ? -NumberInput.parseInt(currentSegment, 1, currentSize - 1)
                : NumberInput.parseInt(currentSegment, 0, currentSize);
    }

    /**
     * @param neg whether the content starts with a minus sign, which is skipped and negated
     */
    public long contentsAsLong(boolean neg) {
        // Shared input buffer?
        int start = inputStart;
        // Same layout rules as contentsAsInt.
        if (start >= 0 && inputBuffer != null) {
            return neg ? -NumberInput.parseLong(inputBuffer, start + 1, inputLength - 1)
                    : NumberInput.parseLong(inputBuffer, start, inputLength);
        }
        return neg ? -NumberInput.parseLong(currentSegment, 1, currentSize - 1)
                : NumberInput.parseLong(currentSegment, 0, currentSize);
    }

    /* ************************************************************************ */

    /*
     * Internal methods
     */

    public final char[] contentsAsCharArray() {
        if (resultString != null) {
            // A cached String wins; toCharArray gives a fresh array.
            return resultString.toCharArray();
        }
        // Has internal buffer been segmented?
        int offset = inputStart;
        if (offset >= 0) { // shared copy from the underlying content buffer
            int len = inputLength;
            if (len < 1) {
                return EMPTY;
            }
            if (offset == 0) { // all in one segment, can just clone
                // Gives the same result as copyOfRange from 0.
                return Arrays.copyOf(inputBuffer, len);
            }
            return Arrays.copyOfRange(inputBuffer, offset, offset + len);
        }
        // Nope, need to allocate and combine segments:
        int size = getCurrentSegmentSize();
        if (size < 1) {
            return EMPTY;
        }
        char[] result = allocExact(size);
        int offset2 = 0;
        if (segments != null) { // segmented? If so, combine
            for (int i = 0, len = segments.size(); i < len; ++i) {
                char[] curr = segments.get(i);
                int currLen = curr.length;
                // Stored segments are copied at full length.
                System.arraycopy(curr, 0, result, offset2, currLen);
                offset2 += currLen;
            }
        }
        System.arraycopy(currentSegment, 0, result, offset2, currentSize);
        return result;
    }

    /**
     * Total content length in whichever form is active, checked in the same order as
     * getTextBuffer.
     */
    public int getCurrentSegmentSize() {
        if (inputStart >= 0) {
            return inputLength;
        } else if (resultChars != null) {
            return resultChars.length;
        } else if (resultString != null) {
            return resultString.length();
        } else {
            return segmentsLength + currentSize;
        }
    }

    /**
     * Sets the size of the current segment and returns the contents as a String.
     *
     * @param len Length of content in the current segment
     *
     * @return Contents as a String
     */
    public String finishCurrentSegment(int len) {
        currentSize = len;
        // With earlier segments, the full concatenation is needed. Otherwise the String is built
        // from the current segment alone and cached.
        if (segmentsLength > 0) {
            return contentsAsString();
        }
        String seg = (len == 0) ? "" : new String(currentSegment, 0, len);
        resultString = seg;
        return seg;
    }

    @Override
    public String toString() {
        return contentsAsString();
    }
}
