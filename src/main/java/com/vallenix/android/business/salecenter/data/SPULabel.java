/*
 * Abstract option value: a subclass keeps a chosen flag that setChosen changes and supplies the
 * value's display text.
 */
package com.vallenix.android.business.salecenter.data;

/**
 * One choosable value of a product option group.
 */
public abstract class SPULabel {

    public abstract boolean isChosen();

    public abstract void setChosen(boolean chosen);

    public abstract String getLabelValue();
}
