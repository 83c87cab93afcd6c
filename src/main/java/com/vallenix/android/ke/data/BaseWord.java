/*
 * Common read-only view of a word, so hint and hot words can be handled alike.
 */
package com.vallenix.android.ke.data;

/**
 * A search word (hint or hot word).
 */
public interface BaseWord {
    String getWord();
}
