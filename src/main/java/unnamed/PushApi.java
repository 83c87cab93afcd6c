package unnamed;

/**
 * Retrofit service of the push service.
 */
public interface PushApi {
}
