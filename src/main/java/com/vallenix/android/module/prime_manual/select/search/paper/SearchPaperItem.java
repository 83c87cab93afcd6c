/*
 * Holds a single paper search hit: course and paper ids, the title snippet as UBB markup, and a
 * video status flag.
 */
package com.vallenix.android.module.prime_manual.select.search.paper;

import com.vallenix.android.common.data.BaseData;

public class SearchPaperItem extends BaseData {
    public int courseId;
    public int paperId;
    public String paperNameSnippet;
    public int videoStatus;

    public int getCourseId() {
        return courseId;
    }

    public int getPaperId() {
        return paperId;
    }

    public String getPaperSnippet() {
        return paperNameSnippet;
    }

    public boolean hasVideo() {
        // Any non-zero status, such as 1, counts as having a video.
        return videoStatus != 0;
    }
}
