/*
 * Lets an object be released and report whether it already was.
 */
package unnamed;

public interface Disposable {

    public void dispose();

    public boolean isDisposed();
}
