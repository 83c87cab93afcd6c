/*
 * Relative layout that can size itself to an aspect ratio and gives subclasses a single hook for
 * reading XML attributes. Each constructor calls initialize, which runs parseAttributes only when
 * an attribute set is passed. generateLayoutParams also runs it if the constructor did not.
 * onMeasure measures once normally, then, when a ratio is set, asks it for new measure specs and
 * measures again with them.
 */
package com.vallenix.android.ke.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import unnamed.AspectRatio;

public class TmRelativeLayout extends RelativeLayout {

    public AspectRatio ratio;

    /**
     * Set once parseAttributes has run from a constructor, so generateLayoutParams does not run it
     * a second time.
     */
    public boolean attributesParsed = false;

    public TmRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, LayoutInflater.from(context), attrs);
    }

    public TmRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, LayoutInflater.from(context), attrs);
    }

    public TmRelativeLayout(Context context) {
        super(context);
        initialize(context, LayoutInflater.from(context), null);
    }

    public void initialize(Context context,
                           LayoutInflater inflater,
                           AttributeSet attrs) {
        if (attrs != null) {
            attributesParsed = true;
            parseAttributes(attrs);
        }
    }

    // Hook for subclasses to read their custom attributes.
    public void parseAttributes(AttributeSet attrs) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass gives the view measured sizes before the ratio is asked for specs; the
        // returned array holds the width spec at index 0 and the height spec at index 1.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio != null) {
            int[] dimens = ratio.computeMeasureSpecs(this);
            super.onMeasure(dimens[0], dimens[1]);
        }
    }

    /**
     * Takes effect at the next measure pass, since no layout is requested here; null turns ratio
     * sizing off.
     */
    public void setRatio(AspectRatio ratio) {
        this.ratio = ratio;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        if (!attributesParsed) {
            parseAttributes(attrs);
        }
        return super.generateLayoutParams(attrs);
    }
}
