/*
 * Holds a titled center of sale guides that share one kePrefix. getSaleGuides copies the center's
 * kePrefix onto every guide on each call, overwriting any value a guide already had. Guides read
 * through that getter therefore always carry the center's prefix.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils2;

public class FullGuideCenter extends BaseData {
    public int id;
    public String kePrefix;
    /**
     * May be null, in which case getSaleGuides returns null and sets no prefix.
     */
    public List<SaleGuide> saleGuides;
    public String title;

    public int getId() {
        return id;
    }

    public String getKePrefix() {
        return kePrefix;
    }

    public List<SaleGuide> getSaleGuides() {
        if (saleGuides != null) {
            for (SaleGuide guide : saleGuides) {
                // Runs on every call, so a prefix set on a guide elsewhere is replaced here.
                guide.setKePrefix(kePrefix);
            }
        }
        return saleGuides;
    }

    public String getTitle() {
        return title;
    }

    public void setSaleGuides(List<SaleGuide> saleGuides) {
        this.saleGuides = saleGuides;
    }

    public static class SaleGuide extends BaseData {
        public ContentDescription contentDescription;
        public int id;
        public String kePrefix;
        public ProductDescription productDescription;
        /**
         * Only the first entry is exposed, through getSaleCenter.
         */
        public List<GuideCenter.SaleCenter> saleCenters;
        public String saleFAQUrl;
        public boolean selected;
        public String title;

        public ContentDescription getContentDescription() {
            return contentDescription;
        }

        public int getId() {
            return id;
        }

        public String getKePrefix() {
            return kePrefix;
        }

        public ProductDescription getProductDescription() {
            return productDescription;
        }

        public GuideCenter.SaleCenter getSaleCenter() {
            // Null when the list is null or empty; otherwise always the first sale center.
            return CollectionUtils2.isEmpty(saleCenters) ? null : saleCenters.get(0);
        }

        public String getSaleFAQUrl() {
            return saleFAQUrl;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setContentDescription(ContentDescription contentDescription) {
            this.contentDescription = contentDescription;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKePrefix(String kePrefix) {
            this.kePrefix = kePrefix;
        }

        public void setSaleCenters(List<GuideCenter.SaleCenter> saleCenters) {
            this.saleCenters = saleCenters;
        }

        public void setSaleFAQUrl(String saleFAQUrl) {
            this.saleFAQUrl = saleFAQUrl;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
