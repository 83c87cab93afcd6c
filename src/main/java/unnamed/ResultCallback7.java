package unnamed;

/**
 * Reports either the token on success or the exception on failure.
 */
public interface ResultCallback7 {
    void onSuccess(String token);
    void onError(Exception exception);
}
