/*
 * Turns whether the user is signed in and whether the SDK initialises into one status stream that
 * a caller can subscribe to before opening the chat screen.
 */
package unnamed;

import android.content.Context;

import io.reactivex.Observable;

/**
 * Prepares the kefu SDK for the signed-in user. Emits 0 when the chat can start, otherwise a
 * non-zero code: 1 when no user is signed in, -1 when the SDK failed to initialise.
 */
public class ChatConfigApi {

    public Observable<Integer> request(Context context, Integer userId) {
        if (userId == null) {
            // Without a user, no SDK work happens and the code is emitted at once.
            return Observable.just(1);
        }
        // Errors from the init observable pass through map unchanged rather than becoming -1.
        return KefuModule.init(context, LoginSdk.getInstance().appId, LoginSdk.getInstance().tenantId)
                .map(initialized -> initialized ? 0 : -1);
    }
}
