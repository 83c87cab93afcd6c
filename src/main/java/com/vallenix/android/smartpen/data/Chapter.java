/*
 * A node of a chapter tree. Its pages run from pageStartIndex to pageStartIndex + pageCount − 1;
 * for example, start 4 with count 3 covers pages 4, 5 and 6.
 */
package com.vallenix.android.smartpen.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A chapter of a book: its title, its first page (0-based) and page count, and its sub-chapters.
 */
public class Chapter extends BaseData implements Cloneable {
    public String title;
    public int pageStartIndex;
    public int pageCount;
    public List<Chapter> children;

    // shallow: the copy shares the children list until it is replaced
    @Override
    public Chapter clone() {
        try {
            return (Chapter) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not expected, since Chapter is Cloneable; rethrown unchecked so callers need no
            // catch.
            throw new AssertionError(e);
        }
    }
}
