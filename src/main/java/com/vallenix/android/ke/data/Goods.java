/*
 * Describes one goods item. contentType is a plain int named by the constants listed, and the item
 * carries separate summaries for a lecture, a lecture set, a lecture SPU and guide content, with
 * nothing here tying contentType to which summary is set. The nested ContentLecture adds price
 * display data and highlights to Lecture.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.business.ke.data.Highlight;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class Goods extends BaseData {
    /**
     * The values are not contiguous: UNKNOWN is -1 and the rest run from 0 to 17 with gaps, so
     * they cannot be treated as a dense range.
     */
    public static final int UNKNOWN = -1;
    public static final int KE = 0;
    public static final int BOOK = 1;
    public static final int SHENLUN = 2;
    public static final int KE_SET = 3;
    public static final int INTERVIEW = 6;
    public static final int NAV_CONTENT = 13;
    public static final int KE_LECTURE_SPU = 14;
    public static final int ONE2ONE = 17;
    public int contentType;
    public long id;
    public ContentLecture lectureSummary;
    public LectureSet lectureSetSummary;
    public LectureSPUSummary lectureSPUSummary;
    public GuideContentSummary guideContentSummary;

    /**
     * Adds pricing to a lecture: priceDisplayType with its two named values, floorPrice, topPrice
     * and promotionPrice as floats, plus an explanation string, special identities and content
     * highlights.
     */
    public static class ContentLecture extends Lecture {
        /**
         * 0 names single display and 1 names range display; nothing here decides which price
         * fields either one uses.
         */
        public static final int TYPE_PRICE_DISPLAY_SINGLE = 0;
        public static final int TYPE_PRICE_DISPLAY_RANGE = 1;
        public int priceDisplayType;
        public float floorPrice;
        public float promotionPrice;
        public float topPrice;
        public String explanation;
        public List<SpecialIdentity> specialIdentities;
        public List<Highlight> contentHighlights;

        public List<Highlight> getContentHighlights() {
            return this.contentHighlights;
        }

        public String getExplanation() {
            return this.explanation;
        }

        public float getFloorPrice() {
            return this.floorPrice;
        }

        public int getPriceDisplayType() {
            return this.priceDisplayType;
        }

        public float getPromotionPrice() {
            return this.promotionPrice;
        }

        public List<SpecialIdentity> getSpecialIdentities() {
            return this.specialIdentities;
        }

        public float getTopPrice() {
            return this.topPrice;
        }
    }

    public int getContentType() {
        return this.contentType;
    }

    public GuideContentSummary getGuideContentSummary() {
        return this.guideContentSummary;
    }

    public long getId() {
        return this.id;
    }

    public LectureSPUSummary getLectureSPUSummary() {
        return this.lectureSPUSummary;
    }

    public LectureSet getLectureSetSummary() {
        return this.lectureSetSummary;
    }

    public ContentLecture getLectureSummary() {
        return this.lectureSummary;
    }

    /**
     * Only contentType, id and the lecture summary have setters; the other summaries are read-only
     * here.
     */
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLectureSummary(ContentLecture lectureSummary) {
        this.lectureSummary = lectureSummary;
    }
}
