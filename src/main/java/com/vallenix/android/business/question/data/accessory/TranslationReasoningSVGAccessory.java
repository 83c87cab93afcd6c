/*
 * Holds two lists of SVG items plus a per-option count. Both list getters map every item through
 * SVGItem.getUrl, so each entry gets the same id-based URL fallback that SingleSVGAccessory uses.
 */
package com.vallenix.android.business.question.data.accessory;

import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils2;

public class TranslationReasoningSVGAccessory extends Accessory {

    public List<SingleSVGAccessory.SVGItem> mainSvgs;
    public int eachOptionCounts;
    public List<SingleSVGAccessory.SVGItem> fillingSvgs;

    /**
     * Builds a new list on every call, in source order. A null or empty fillingSvgs gives an empty
     * list rather than null.
     */
    public List<String> getFillingSvgs() {
        List<String> list = new LinkedList<>();
        if (CollectionUtils2.isNotEmpty(fillingSvgs)) {
            for (SingleSVGAccessory.SVGItem svgItem : fillingSvgs) {
                list.add(svgItem.getUrl());
            }
        }
        return list;
    }

    /**
     * Works the same way as getFillingSvgs, but over mainSvgs.
     */
    public List<String> getMainSvgs() {
        List<String> list = new LinkedList<>();
        if (CollectionUtils2.isNotEmpty(mainSvgs)) {
            for (SingleSVGAccessory.SVGItem svgItem : mainSvgs) {
                list.add(svgItem.getUrl());
            }
        }
        return list;
    }

    public int getOptionCount() {
        return eachOptionCounts;
    }
}
