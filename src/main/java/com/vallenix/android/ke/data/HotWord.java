package com.vallenix.android.ke.data;

public class HotWord {
    private String word;

    public String getWord() {
        return word;
    }
}
