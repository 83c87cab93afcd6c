package unnamed;

/**
 * Retrofit service of the order service.
 */
public interface OrderApi {
}
