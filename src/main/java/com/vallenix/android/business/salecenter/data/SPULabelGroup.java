/*
 * Abstract option group: a subclass supplies the group title and the list of SPULabel values that
 * can be chosen.
 */
package com.vallenix.android.business.salecenter.data;

import java.util.List;

/**
 * A product option group: its title and the values that can be chosen.
 */
public abstract class SPULabelGroup {

    public abstract List<SPULabel> getLabelValues();

    public abstract String getLabelTitle();
}
