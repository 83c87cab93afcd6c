/*
 * Callback for one push message from the push library's data message service. Implementers get the
 * Android context, the parsed message as BaseMode, and the callback service it arrived through.
 */
package unnamed;

import android.content.Context;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;

public interface ParsedPushMessageHandler {
    /**
     * Handles one push message for the given context and callback service.
     */
    void handleMessage(Context context, BaseMode mode, IDataMessageCallBackService callbackService);
}
