/*
 * Abstract source of primitive values, where subclasses define how booleans, numbers and byte
 * arrays are read or decoded, including size- and limit-bounded ints.
 */
package unnamed;

public abstract class PrimitiveReader {
    public PrimitiveReader(){

    }

    public abstract boolean readBoolean();

    public abstract byte[] decodeBytes(byte[] buffer);

    public abstract double readDouble();

    public abstract float readFloat();

    public abstract int readInt();

    public abstract int readIntSized(int width);

    public abstract int readIntLimited(int limit);

    public abstract long readLong();


}
