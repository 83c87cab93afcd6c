/*
 * Exposes the instance held by SingletonHolder as a shared constant.
 */
package unnamed;

public final class PlatformHolder implements SessionController {
    public static final ProviderType DEFAULT_INSTANCE = SingletonHolder.instance;
}
