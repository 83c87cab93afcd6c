package unnamed;

/**
 * Type under which SingletonHolder hands out its shared provider.
 */
public interface ProviderType {
}
