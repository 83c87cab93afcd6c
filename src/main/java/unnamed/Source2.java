package unnamed;

/**
 * A source of data that DataUtils consumes from and counts.
 */
public interface Source2 {
}
