// Stand-in for the vendor HTTP DNS SDK's options (not served): only the account pair the app sets.
package unnamed;

public class HttpDnsOptions {

    public static class Account {
        public final String accountId;
        public final String secretKey;

        public Account(String accountId, String secretKey) {
            this.accountId = accountId;
            this.secretKey = secretKey;
        }
    }
}
