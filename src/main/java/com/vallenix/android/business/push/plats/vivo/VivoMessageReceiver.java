/*
 * Handles push SDK callbacks under platform code 5. A notification click is reported to push
 * statistics with type 0, the message title and content, and the url param when the params map is
 * not empty. A new registration id is reported first and then saved through the registrar.
 */
package com.vallenix.android.business.push.plats.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import unnamed.CollectionUtils;
import unnamed.PushStatistics;
import unnamed.PushRegistrar;
import unnamed.PushHost;

public class VivoMessageReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        String url = CollectionUtils.isEmpty(message.getParams()) ? null : message.getParams().get("url");
        PushStatistics.reportClicked(5,
                PushHost.getInstance().getUserId(),
                String.valueOf(message.getMsgId()),
                0,
                message.getTitle(),
                message.getContent(),
                url);
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        PushStatistics.reportRegId(5, regId);
        PushRegistrar.getInstance().saveRegId(context, 5, regId);
    }
}
