/*
 * Holds a CardItem in a field and exposes it through a getter.
 */
package unnamed;

public class ValueHolder {
  public CardItem	item;

  public CardItem getItem() {
    return item;
  }
}
