/*
 * Hands push messages of type 4103 to the callback service as DataMessage, through
 * ThreadUtils2.execute. Null messages, other types and a null callback are ignored.
 */
package unnamed;

import android.content.Context;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;
import com.heytap.msp.push.mode.DataMessage;

public class DataMessageDispatcher implements ParsedPushMessageHandler {

    @Override
    public void handleMessage(final Context context, BaseMode baseMode, final IDataMessageCallBackService callBackService) {
        if (baseMode == null) {
            return;
        }

        // The type check guards the cast to DataMessage below.
        if (baseMode.getType() == 4103) {
            final DataMessage dataMessage = (DataMessage) baseMode;
            if (callBackService != null) {
                ThreadUtils2.execute(new Runnable() {
                    @Override
                    public void run() {
                        callBackService.processMessage(context, dataMessage);
                    }
                });
            }
        }

    }

}
