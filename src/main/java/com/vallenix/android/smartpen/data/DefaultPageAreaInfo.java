package com.vallenix.android.smartpen.data;

/**
 * A page area of any type other than an option group; it adds nothing to PageAreaInfo.
 */
public class DefaultPageAreaInfo extends PageAreaInfo {
}
