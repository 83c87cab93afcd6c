/*
 * Writes one-line DLNA action callback traces through DlnaLogger: success logs the action name,
 * failure logs the operation and message, and a received result logs its Gson JSON; the listener
 * arguments are not used.
 */
package unnamed;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpOperation;

public final class ActionInvocationLogger {
    public static void logSuccess(UpnpActionListener actionListener, ActionInvocation actionInvocation) {
        DlnaLogger.log("onSuccess " + actionInvocation.getAction().getName());
    }

    public static void logFailure(UpnpActionListener actionListener, ActionInvocation actionInvocation, UpnpOperation upnpOperation, String message) {
        // The check keeps toString from being called on a null operation, so such failures still
        // log, with the text null in its place.
        DlnaLogger.log("onFailure " + (upnpOperation == null? "null": upnpOperation.toString())
                + " " + message);
    }

    public static void logReceived(UpnpActionListener actionListener, ActionInvocation actionInvocation, Object o) {
        DlnaLogger.log("onReceived " + GsonProvider.getGson().toJson(o));
    }
}
