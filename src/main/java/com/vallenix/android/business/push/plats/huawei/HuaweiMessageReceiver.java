/*
 * Receives push events from the HMS push service for this app. When a message arrives, it is
 * rebroadcast to the rest of the app under the shared arrival action with platform code 3 and type
 * 1. Its JSON data payload is then parsed so that the title, description and url can go with an
 * arrival report. Both token callbacks pass a new token to the token reporter, and token errors go
 * to the same reporter.
 */
package com.vallenix.android.business.push.plats.huawei;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.GsonProvider;
import unnamed.CollectionUtils;
import unnamed.PushStatistics;
import unnamed.PushHost;
import unnamed.PushTokenReporter;

public class HuaweiMessageReceiver extends HmsMessageService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        Intent intent = new Intent();
        intent.setAction("com.vallenix.action.push.arrived");
        intent.putExtra("push.plat", 3);
        intent.putExtra("push.type", 1);
        intent.putExtra("push.message", message);
        AppContextHolder.getInstance().sendBroadcast(intent);
        // The data string is parsed as JSON into a raw map. When CollectionUtils finds that map
        // empty, url, title and description are each reported as null instead of being looked up.
        Map data = GsonProvider.fromJson(message.getData(), Map.class);
        String url = CollectionUtils.isEmpty(data) ? null : (String) data.get("url");

        PushStatistics.reportArrived(3,
                PushHost.getInstance().getUserId(),
                message.getMessageId(),
                1,
                CollectionUtils.isEmpty(data) ? null : (String) data.get("title"),
                CollectionUtils.isEmpty(data) ? null : (String) data.get("description"),
                url);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        PushTokenReporter.reportToken(getApplication(), token);
    }

    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);
        PushTokenReporter.reportTokenError(e);
    }

    @Override
    public void onNewToken(String token, Bundle bundle) {
        super.onNewToken(token, bundle);
        PushTokenReporter.reportToken(getApplication(), token);
    }
}
