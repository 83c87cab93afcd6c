/*
 * A search hint word, exposing its single field through BaseWord.
 */
package com.vallenix.android.ke.data;

public class SearchHintWord implements BaseWord {
    private String word;

    public String getWord() {
        return word;
    }
}
