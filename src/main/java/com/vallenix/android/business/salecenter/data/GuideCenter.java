/*
 * Groups several guide-center data shapes: the center with its guides, each guide's tab data with
 * a selected flag, a sale center with prices and a sale mode, and a nested summary of a content
 * SPU with its default content and label groups. SaleCenter and SaleContentExt are static nested
 * classes beside the guides; GuideCenter itself references only SaleGuide. SaleGuide's selected
 * flag is the only field here with a setter, so tab selection is the one piece of state callers
 * change.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A guide center: its guides (one tab each). A guide's detail is a FullGuideCenter.SaleGuide.
 */
public class GuideCenter extends BaseData {
    public int id;
    public String title;
    public List<SaleGuide> saleGuides;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<SaleGuide> getSaleGuides() {
        return saleGuides;
    }

    public static class SaleGuide extends BaseData {
        public int id;
        public String title;
        public String kePrefix;
        /**
         * Changed through setSelected; nothing here keeps only one guide selected, so callers must
         * clear the others themselves.
         */
        public boolean selected;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getKePrefix() {
            return kePrefix;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * The sale center of a guide: the price range of its contents and how they are sold.
     */
    public static class SaleCenter extends SaleInfo {
        public int id;
        public String title;
        public String subTitle;
        public float price;
        public float payPrice;
        public float floorPrice;
        public float topPrice;
        /**
         * A mode code stored as an int; this class defines no constants for its values.
         */
        public int saleMode;
        /**
         * Holds the SPU summary; SaleCenter has no getter for it, so callers read the field
         * directly.
         */
        public SaleContentExt saleContent;

        public int getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        @Override
        public float getPrice() {
            return price;
        }

        @Override
        public float getPayPrice() {
            return payPrice;
        }

        public float getFloorPrice() {
            return floorPrice;
        }

        public float getTopPrice() {
            return topPrice;
        }

        public int getSaleMode() {
            return saleMode;
        }
    }

    /**
     * A wrapper whose only member is the content SPU summary.
     */
    public static class SaleContentExt extends BaseData {
        public ContentSPUSummary contentSPUSummary;

        public ContentSPUSummary getContentSPUSummary() {
            return contentSPUSummary;
        }

        public static class ContentSPUSummary extends BaseData {
            public String title;
            /**
             * A ContentSummary, so it names the default product by type and content id.
             */
            public ContentSummary defaultContent;
            public List<SPULabelGroup> labels;

            public String getTitle() {
                return title;
            }

            public ContentSummary getDefaultContent() {
                return defaultContent;
            }

            public List<SPULabelGroup> getLabels() {
                return labels;
            }
        }
    }
}
