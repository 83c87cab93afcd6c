package unnamed;

/**
 * Retrofit service of the apps-server API.
 */
public interface AppServerApi {
}
