/*
 * Callback interface: onSuccess receives the token string, and onError receives the exception that
 * stopped it.
 */
package unnamed;

/**
 * Reports either the token on success or the exception on failure.
 */
public interface TokenCallback {
    void onSuccess(String token);
    void onError(Exception exception);
}
