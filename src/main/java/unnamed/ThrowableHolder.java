/*
 * Wraps a final Throwable cause and exposes it through getCause.
 */
package unnamed;

public class ThrowableHolder {
    public final Throwable cause;

    public ThrowableHolder(Throwable cause) {
        this.cause = cause;
    }

    public Throwable getCause() {
        return this.cause;
    }

    public void setLoading(boolean loading) {
    }
}
