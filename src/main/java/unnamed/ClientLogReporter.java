/*
 * Reports a monitoring event for a room by building a JSON payload and posting it to a log
 * service. The service host depends on whether the app is set to the dev server. The payload nests
 * basic client info and message info; the message info carries the room, data name and type, and
 * the resolved IP of the given URL's host. The payload, including the DNS lookup, is built on the
 * caller's thread before the upload call.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.video.engine.NetworkUtil;
import com.vallenix.android.network.dns.HttpDns;

import io.reactivex.schedulers.Schedulers;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

/**
 * 视频监控日志上报
 *
 */
public final class ClientLogReporter {

    public static void sendLog(int dataType, long roomId, String dataName, String url) {
        // observeOn sets the io scheduler for downstream delivery only; it does not move the
        // payload building done above.
        getLogService().uploadLiveInfo(buildLogPayload(dataType, roomId, dataName, url))
                .observeOn(Schedulers.io())
                .subscribe();
    }

    public static LiveInfoLogApi getLogService() {
        String logUrl;
        if (FbAppConfig.getInstance().isDevServer()) {
            logUrl = ApiEnvironment.getSchemePrefix() + "log.test.example";
        } else {
            logUrl = ApiEnvironment.getSchemePrefix() + "log.example";
        }
        return RetrofitServiceCache.getDefault()
                .getService(logUrl, LiveInfoLogApi.class);
    }

    public static String buildLogPayload(int dataType, long roomId, String dataName, String url) {
        Map message = buildClientMessageInfo(dataType, roomId, dataName, url);

        // The resulting JSON is
        // {"clientMessage":{"messageType":3,"clientBasicInfo":{...},"clientMessageInfo":{...}}}.
        Map clientMessage = new HashMap<>();
        clientMessage.put("messageType", 3);
        clientMessage.put("clientBasicInfo", buildClientBasicInfo());
        clientMessage.put("clientMessageInfo", message);

        Map json = new HashMap<>();
        json.put("clientMessage", clientMessage);
        return GsonProvider.getGson().toJson(json);
    }

    public static Map buildClientBasicInfo() {
        Map clientBasicInfo = new HashMap<>();
        clientBasicInfo.put("networkType", NetworkUtil.getNetworkType());
        clientBasicInfo.put("deviceType", 2);
        clientBasicInfo.put("appVersion", FbAppConfig.getInstance().getVersionName());
        return clientBasicInfo;
    }

    public static HashMap buildClientMessageInfo(int dataType, long roomId, String dataName,
            String url) {
        HashMap clientMessageInfo = new HashMap<>();
        clientMessageInfo.put("roomId", roomId);
        clientMessageInfo.put("dataName", dataName);
        clientMessageInfo.put("dataType", dataType);
        // Stays empty when the URL is malformed, the host cannot be resolved or the lookup returns
        // no addresses; otherwise only the first address is kept.
        String storageIpAddr = "";
        try {
            String host = new URL(url).getHost();
            List<InetAddress> addresses;
            // HttpDns or the system resolver is chosen per URL by PathUtils.shouldUseHttpDns.
            if (PathUtils.shouldUseHttpDns(url)) {
                addresses = HttpDns.INSTANCE.lookup(host);
            } else {
                addresses = Dns.SYSTEM.lookup(host);
            }
            if (addresses != null && addresses.size() > 0) {
                storageIpAddr = addresses.get(0).getHostAddress();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        clientMessageInfo.put("storageIpAddr", storageIpAddr);
        clientMessageInfo.put("userId", UserManager.getInstance().getUserIdOrZero());
        // statusCode is a fixed -1 in every payload built here.
        clientMessageInfo.put("statusCode", -1);
        return clientMessageInfo;
    }
}
