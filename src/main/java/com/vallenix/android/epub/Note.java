/*
 * A data record for a note, underline or bookmark, whose serialized names map the position fields
 * to the JSON keys chapter, location, length and percent. The factories build notes and underlines
 * and derive referenceLength from the quoted text, so setHightlight can compute the end as
 * startInHref plus that length.
 */
package com.vallenix.android.epub;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class Note extends BaseData {
    /**
     * Values for type; setHightlight sends TYPE_NOTE as "note" and every other value as
     * "underline".
     */
    public static final int TYPE_NOTE = 1;

    public static final int TYPE_UNDERLINE = 2;

    public static final int TYPE_BOOKMARK = 3;

    public long id;

    @SerializedName(value = "eBookContentId")
    public long bookId;

    public int type;

    public String note;

    @SerializedName(value = "chapter")
    public int hrefIndex;

    /**
     * Character offset within the chapter; together with referenceLength it marks the range from
     * start to start plus length.
     */
    @SerializedName(value = "location")
    public int startInHref;

    @SerializedName(value = "length")
    public int referenceLength;

    @SerializedName(value = "percent")
    public int percentInBook;

    public float progressInBook;

    public String referenceContent;

    public static Note genNote(
            long id,
            long bookId,
            int hrefIndex,
            int begin,
            float progress,
            String referenceContent,
            String note
    ) {
        return new Note(
                id,
                bookId,
                TYPE_NOTE,
                hrefIndex,
                begin,
                progress,
                referenceContent,
                note
        );
    }

    /**
     * Underlines get an empty note text rather than null.
     */
    public static Note genUnderline(
            long id,
            long bookId,
            int hrefIndex,
            int begin,
            float progress,
            String referenceContent
    ) {
        return new Note(
                id,
                bookId,
                TYPE_UNDERLINE,
                hrefIndex,
                begin,
                progress,
                referenceContent,
                ""
        );
    }

    public Note() {}

    public Note(
            long id,
            long bookId,
            int type,
            int hrefIndex,
            int begin,
            float progressInBook,
            String referenceContent,
            String note
    ) {
        this.id = id;
        this.bookId = bookId;
        this.type = type;
        this.note = note;
        this.hrefIndex = hrefIndex;
        this.startInHref = begin;
        // Length of the quoted text in UTF-16 chars, so "hello" gives 5; a null referenceContent
        // throws NullPointerException here.
        this.referenceLength = referenceContent.length();
        this.progressInBook = progressInBook;
        this.referenceContent = referenceContent;
    }

}
