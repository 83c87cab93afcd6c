package unnamed;

/**
 * Retrofit service of the algorithm service.
 */
public interface AlgoApi {
}
