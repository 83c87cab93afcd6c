/*
 * Its constructor takes four Slot arguments but keeps none.
 */
package unnamed;

public class TypeQuadHolder {

    public TypeQuadHolder(Slot first, Slot second, Slot third, Slot fourth) {
    }
}
