/*
 * Plain field holder with no logic; Account pairs an account id with its secret key.
 */
package unnamed;

/**
 * The HTTP DNS account the server hands out; account stays null when none is configured.
 */
public class HttpDnsConfig {
    public Account account;

    public static class Account {
        public String accountId;
        public String secretKey;
    }
}
