package unnamed;

/**
 * Supplies a primitive short without boxing it into Short.
 */
public interface ShortSupplier {
    short getAsShort();
}
