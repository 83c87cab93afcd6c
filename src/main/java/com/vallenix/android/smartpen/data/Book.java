/*
 * Describes a book whose pages occupy a contiguous run of smartpen page IDs of one page type,
 * starting at startSmartpenPageId and spanning totalPage IDs. isMinePage tests whether an ID
 * belongs to the book, and getPageIndex and getSmartpenPageId convert between a page ID and a
 * zero-based page index.
 */
package com.vallenix.android.smartpen.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class Book extends BaseData {

    public enum TYPE {
        TYPE_PAPER(1),
        TYPE_HANDOUT(2),
        TYPE_NOTEBOOK(3),
        TYPE_ANSWER_CARD(4),
        TYPE_QUESTION_RECOGNITION(5);

        public int type;

        TYPE(int type) {
            this.type = type;
        }
    }

    public long id;
    public String title;
    public String coverUrl;
    public int totalPage;
    public String pdfUrl;
    public String dotPdfUrl;
    public int type;
    public long bookNoteUpdateTime;
    public boolean isDotMatrix;
    public int pageType;

    @SerializedName("pageId")
    public long startSmartpenPageId;

    public boolean isNoteType() {
        return type == TYPE.TYPE_NOTEBOOK.type;
    }

    public boolean isMinePage(long smartpenPageId, int pageType) {
        if (this.pageType != pageType) {
            return false;
        }

        // The range is half-open: with a start of 1000 and totalPage 20, IDs 1000 to 1019 belong
        // to the book and 1020 does not.
        return smartpenPageId >= startSmartpenPageId && smartpenPageId < startSmartpenPageId + totalPage;
    }

    /**
     * A foreign page ID or a mismatched page type also yields 0, the same value the first page
     * gives.
     */
    public int getPageIndex(long smartpenPageId, int pageType) {
        if (isMinePage(smartpenPageId, pageType)) {
            return (int) (smartpenPageId - startSmartpenPageId);
        } else {
            return 0;
        }
    }

    public long getSmartpenPageId(int pageIndex) {
        return startSmartpenPageId + pageIndex;
    }
}
