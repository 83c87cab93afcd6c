/*
 * Abstract item type whose subclasses must report a width and height.
 */
package unnamed;

public abstract class DimensionBase extends BaseItem {

    public abstract int getWidth();

    public abstract int getHeight();
}
