/*
 * Chains the kefu steps so that each one runs only when the step before it succeeded. It also
 * derives the IM user name and the display nickname from the app account.
 */
package unnamed;

import android.content.Context;

import io.reactivex.Observable;

/**
 * Signs the app account in to the kefu IM service: initialise the SDK, register the account
 * (an existing account counts as success) and log in. Emits 0 on success, otherwise the failing code.
 */
public class KefuAccountHelper {

    public Observable<Integer> login(Context context, String account) {
        String imAccount = getImAccount(account);
        // A failed init becomes -1, and a non-zero register code skips login and is emitted
        // unchanged. Register and login both pass the IM account as user name and password.
        return KefuModule.init(context, LoginSdk.getInstance().appId, LoginSdk.getInstance().tenantId)
                .flatMap(initialized -> initialized ? KefuModule.register(imAccount, imAccount) : Observable.just(-1))
                .flatMap(code -> code == 0 ? KefuModule.login(imAccount, imAccount) : Observable.just(code));
    }

    /** IM user names are letters and digits only. */
    public static String getImAccount(String account) {
        // Every character outside A-Z, a-z and 0-9 becomes an underscore, then the result is
        // lowercased. For example, "Ab.c@1" gives "ab_c_1", and null gives the empty string.
        return account == null ? "" : account.replaceAll("[^A-Za-z0-9]", "_").toLowerCase();
    }

    /** The name shown to the agent: a phone number with its middle four digits hidden. */
    public static String getNickName(String account) {
        if (account != null && account.matches("\\d{11}")) {
            // For "13812345678" this returns "138****5678". Anything that is not exactly eleven
            // digits, including null, comes back unchanged.
            return account.substring(0, 3) + "****" + account.substring(7);
        }
        return account;
    }
}
