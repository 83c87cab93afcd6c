/*
 * Plain holder for a title and its body text, with public fields and getters; the no-argument
 * constructor leaves both fields null.
 */
package com.vallenix.android.gwy.minimk.data;

import com.vallenix.android.common.data.BaseData;

/** The mini mock exam's front page: the instruction title and text shown before it starts. */
public class MiniJamFrontPage extends BaseData {

    public String title;
    public String content;

    public MiniJamFrontPage() {
    }

    public MiniJamFrontPage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
