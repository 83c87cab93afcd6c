package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

/**
 * What a sale page lists: a product description (modules) or a content description (elements).
 */
public abstract class SalesViewDescription extends BaseData {

    /**
     * True when the other description shows the same thing, so it need not be shown again.
     */
    public abstract boolean checkSame(SalesViewDescription salesViewDescription);
}
