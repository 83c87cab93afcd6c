/*
 * A foreground colour span that also records the mentioned member's name and id, so code reading
 * the input text can recover the mentions from its spans.
 */
package com.vallenix.android.im.timchat.ui.span;

import android.text.style.ForegroundColorSpan;

/**
 * The coloured "@name" of a mention in the input; keeps whom it names.
 */
public class CalledMemberSpan extends ForegroundColorSpan {
    public final String name;
    public final String id;

    public CalledMemberSpan(int color, String name, String id) {
        super(color);
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
