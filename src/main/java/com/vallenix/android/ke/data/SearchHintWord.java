package com.vallenix.android.ke.data;

public class SearchHintWord {
    private String word;

    public String getWord() {
        return word;
    }
}
