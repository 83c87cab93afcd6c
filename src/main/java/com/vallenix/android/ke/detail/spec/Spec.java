/*
 * Groups the options of one spec under a title; each SpecItem carries its own selected flag.
 */
package com.vallenix.android.ke.detail.spec;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 一组规格：标题和可选项。
 */
public class Spec extends BaseData {
    public String labelTitle;
    public List<SpecItem> specItems;

    public String getLabelTitle() {
        return labelTitle;
    }

    public List<SpecItem> getSpecItems() {
        return specItems;
    }
}
