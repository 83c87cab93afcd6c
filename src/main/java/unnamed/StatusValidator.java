/*
 * Accepts only status codes 0 through 2; negative and larger values fail.
 */
package unnamed;

public final class StatusValidator {

    public static boolean isValidStatus(int status) {
        return status >= 0 && status <= 2;
    }
}
