/*
 * Extends MixReport with the jam's display name in jamName.
 */
package com.vallenix.android.gwy.mkds.data;

import com.vallenix.android.question.common.data.MixReport;

public class MkdsReport extends MixReport {

    public String jamName;
}
