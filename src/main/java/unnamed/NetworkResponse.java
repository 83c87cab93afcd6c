/*
 * Single accessor for the response body as a string.
 */
package unnamed;

/**
 * The answer of an HttpExecutor request, read as text.
 */
public interface NetworkResponse {
    String getContent();
}
