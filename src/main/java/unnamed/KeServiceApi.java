package unnamed;

/**
 * Retrofit service of the ke service host.
 */
public interface KeServiceApi {
}
