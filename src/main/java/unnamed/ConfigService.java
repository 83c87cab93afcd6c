package unnamed;

/**
 * Retrofit service of the ke config service.
 */
public interface ConfigService {
}
