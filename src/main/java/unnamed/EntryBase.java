/*
 * Abstract base holding two long bounds, start and end, for subclasses.
 */
package unnamed;

public abstract class EntryBase {
    public long start;
    public long end;

}
