/*
 * Shared ProviderType instance; the private constructor prevents creating others.
 */
package unnamed;

public final class SingletonHolder implements ProviderType {
    private SingletonHolder() {
    }

    public static final SingletonHolder instance = new SingletonHolder();
}
