/*
 * Abstract card contract: four value accessors and a flag reporting whether the card is finished.
 */
package unnamed;

public abstract class CardItem {
    public abstract BaseItem getSource();
    public abstract BaseItem getPrimary();
    public abstract DimensionBase getSecondary();
    public abstract BaseItem getTertiary();
    public abstract boolean isFinished();

}
