/*
 * Plain AppCompatImageView with no behaviour of its own.
 */
package com.vallenix.android.essay.ui.question;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The badge shown beside an analysis title; the title row leaves room for its width.
 */
public class BananaScoreView extends AppCompatImageView {

    /**
     * The three constructors are the standard View ones: the context form for code, and the others
     * for inflation from XML with attributes and a default style.
     */
    public BananaScoreView(Context context) {
        super(context);
    }

    public BananaScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BananaScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
