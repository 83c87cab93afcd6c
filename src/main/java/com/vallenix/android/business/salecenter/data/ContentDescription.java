/*
 * Wraps the list of sales elements that makes up a sale page description.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.business.sales_view.SalesElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A sale page made of a plain list of elements (pictures, videos, comments).
 */
public class ContentDescription extends SalesViewDescription {
    public List<SalesElement> elements;

    public List<SalesElement> getElements() {
        // Never returns null: a missing list yields a fresh empty ArrayList, so adding to that
        // result does not change this object.
        return elements == null ? new ArrayList<>() : elements;
    }

    @Override
    public boolean checkSame(SalesViewDescription salesViewDescription) {
        // Identity only: two descriptions with equal elements still count as different.
        return salesViewDescription == this;
    }
}
