/*
 * Abstract base giving subclasses a single public, mutable long field.
 */
package unnamed;

public abstract class LongValueBase {
    /** 值 */
    public long value;
}
