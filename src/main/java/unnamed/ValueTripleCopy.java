/*
 * Builds a new ValueTriple that holds the same three values as the source.
 */
package unnamed;

public class ValueTripleCopy extends ValueTriple {

    public ValueTripleCopy(ValueTriple src) {
        super(src.getFirst(), src.getSecond(), src.getThird());
    }
}
