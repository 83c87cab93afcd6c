/*
 * A hot search word, exposing its single field through BaseWord.
 */
package com.vallenix.android.ke.data;

public class HotWord implements BaseWord {
    private String word;

    public String getWord() {
        return word;
    }
}
