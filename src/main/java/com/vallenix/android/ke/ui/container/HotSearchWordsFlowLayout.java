/*
 * Shows an array of strings as a flow of words: createAdapter wraps the array in a WordsAdapter,
 * and its toText passes each item through formatWord, which returns the word unchanged.
 */
package com.vallenix.android.ke.ui.container;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.ui.FlowLayout;

public class HotSearchWordsFlowLayout extends FlowLayout<String> {
    public HotSearchWordsFlowLayout(Context context) {
        super(context);
    }

    public HotSearchWordsFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotSearchWordsFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ItemAdapter createAdapter(String[] items) {
        return new WordsAdapter(items);
    }

    public class WordsAdapter extends ItemAdapter {
        public WordsAdapter(String[] items) {
            super(items);
        }

        @Override
        public CharSequence toText(String item) {
            return formatWord(item);
        }

        /**
         * Extension point for styling one word; returning the string as is makes each item's
         * displayed text equal to the raw array entry.
         */
        public CharSequence formatWord(String word) {
            return word;
        }
    }
}
