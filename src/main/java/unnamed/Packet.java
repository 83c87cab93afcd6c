package unnamed;

/**
 * A unit of data written to a ByteSink as a whole.
 */
public interface Packet {
}
