/*
 * Pairs a PDF page's bitmap with the strokes drawn on it. PageData is filled through its setters,
 * while PageStroke and its PenStroke list have only getters.
 */
package com.vallenix.android.module.video.note.data;

import android.graphics.Bitmap;

import java.util.List;

/**
 * One page of the note PDF: its rendered bitmap and the strokes written on it.
 */
public class PageData {
    private Bitmap bitmap;
    private PageStroke pageStroke;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public PageStroke getPageStroke() {
        return pageStroke;
    }

    public void setPageStroke(PageStroke pageStroke) {
        this.pageStroke = pageStroke;
    }

    /**
     * With private fields and no setters or constructor arguments, PageStroke and PenStroke get
     * their values only by reflection, such as from a JSON parser. Built with new, they keep 0 and
     * null.
     */
    public static class PageStroke {
        private int pageNum;
        private List<PenStroke> strokes;

        public int getPageNum() {
            return pageNum;
        }

        public List<PenStroke> getStrokes() {
            return strokes;
        }

        /**
         * content is one stroke as JSON.
         */
        public static class PenStroke {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
