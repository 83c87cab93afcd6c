/*
 * Carries the rich-text pieces of a style-5 message as a list of RichTextElem values, each
 * exposing its kind, text, colours and url through getters.
 */
package com.vallenix.android.im.data.custom;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Content of a style-5 message: rich text pieces, each with its colours and, for links (type 2),
 * the url.
 */
public class Style5Info extends BaseData {
    /**
     * Kept in the received order, so pieces joined front to back rebuild the full text.
     */
    public List<RichTextElem> contentExt;

    public List<RichTextElem> getContentExt() {
        return contentExt;
    }

    public static class RichTextElem extends BaseData {
        public int type;
        public String content;
        /**
         * Both colours are kept here as unparsed strings.
         */
        public String color;
        public String backgroundColor;
        public String url;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getColor() {
            return color;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getUrl() {
            return url;
        }
    }
}
