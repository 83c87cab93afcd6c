/*
 * Adds only the slice's position within its group to PageAreaInfo.
 */
package com.vallenix.android.smartpen.data;

/**
 * One option slice of an option group area; optionIndex counts from the top (0 = A).
 */
public class OptionAreaInfo extends PageAreaInfo {

    public int optionIndex;
}
