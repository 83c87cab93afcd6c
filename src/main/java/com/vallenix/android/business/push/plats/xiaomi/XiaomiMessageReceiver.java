/*
 * Handles callbacks from the MiPush SDK under platform code 2. A successful register command
 * yields a token, which is reported and then saved. Any other register outcome is reported as a
 * failure with the SDK result code and reason. Notification and pass-through arrivals both go
 * through onMessageArrived. That method rebroadcasts the message to the app and reports the
 * arrival with the title, description and url taken from the message extras.
 */
package com.vallenix.android.business.push.plats.xiaomi;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.CollectionUtils;
import unnamed.EmptyUtils;
import unnamed.PushStatistics;
import unnamed.PushRegistrar;
import unnamed.PushHost;

public class XiaomiMessageReceiver extends PushMessageReceiver {

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);

        String command = message.getCommand();

        if ("register".equals(command)) {
            List<String> arguments = message.getCommandArguments();
            // Success needs both result code 0 and a non-empty argument list, and the first
            // argument is taken as the token. Commands other than register fall through and do
            // nothing.
            if (message.getResultCode() == 0L && EmptyUtils.isNotEmpty(arguments)) {
                String token = arguments.get(0);
                PushStatistics.reportRegId(2, token);
                PushRegistrar.getInstance().saveRegId(context, 2, token);
            } else {
                // regId注册失败
                PushStatistics.reportRegisterFailed(2, message.getResultCode(), message.getReason());
            }
        }
    }

    /**
     * Shared by both arrival callbacks. The type is 0 for a notification message and 1 for a
     * pass-through message, and it is passed unchanged to both the broadcast and the report.
     */
    public void onMessageArrived(int type, MiPushMessage message) {
        Intent intent = new Intent();
        intent.setAction("com.vallenix.action.push.arrived");
        intent.putExtra("push.plat", 2);
        intent.putExtra("push.type", type);
        intent.putExtra("push.message", message);
        AppContextHolder.getInstance().sendBroadcast(intent);

        String title = CollectionUtils.isEmpty(message.getExtra()) ? null : message.getExtra().get("title");
        String description = CollectionUtils.isEmpty(message.getExtra()) ? null : message.getExtra().get("description");
        String url = CollectionUtils.isEmpty(message.getExtra()) ? null : message.getExtra().get("url");
        PushStatistics.reportArrived(2,
                PushHost.getInstance().getUserId(),
                message.getMessageId(),
                type,
                title,
                description,
                url);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        onMessageArrived(0, message);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        onMessageArrived(1, message);
    }
}
