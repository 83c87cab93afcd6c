/*
 * Opens the customer service chat by routing to its path.
 */
package unnamed;

import android.content.Context;

/**
 * Opens the online customer service chat.
 */
public class FeedbackLauncher {
    public static void launch(Context context) {
        Router.getInstance().open(context, "/kefu/chat");
    }
}
