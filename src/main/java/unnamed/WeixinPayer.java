/*
 * Starts a WeChat payment for an order and reports how it ends through two callbacks. pay fetches
 * the signed pay parameters from the server, copies them into a PayReq and hands it to the WeChat
 * API. Only after the request has been sent does it call registerResult, which waits for the
 * single answer broadcast and passes its error code to onResult. Server failures, a null payload,
 * a refused send and stream errors all go to onError instead, so onResult is reached only for a
 * request WeChat accepted.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.business.pay.data.PayWeixinInfo;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the WeChat pay parameters of an order and sends the pay request to WeChat. WeChat answers
 * with a "pay.weixin" broadcast; its error code (0 paid, -2 cancelled) goes to onResult.
 */
public class WeixinPayer {
    /**
     * Used both to build the WeChat API object and as the context of the local broadcast manager.
     */
    public final Activity activity;

    public WeixinPayer(Activity activity) {
        this.activity = activity;
    }

    /**
     * WeChat has no instalments, so instalmentInfo is not used.
     */
    public void pay(String orderId, DiscountInfo.InstalmentInfo instalmentInfo, Consumer<Object> onResult, Consumer<Throwable> onError) {
        // Both subscription and observation run on io threads, so onResult and onError may be
        // called off the main thread; callers that touch views must switch threads themselves.
        PayApiProvider.get().getWeixinPayInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(rsp -> {
                    // A failed response or an empty payload is reported with the server's message,
                    // and nothing reaches WeChat.
                    if (!rsp.isSuccess() || rsp.getData() == null) {
                        onError.accept(new Exception(rsp.getMessage()));
                        return;
                    }
                    PayWeixinInfo weixinInfo = rsp.getData();
                    // Every field is copied unchanged from the server's reply.
                    PayReq req = new PayReq();
                    req.appId = weixinInfo.getAppid();
                    req.partnerId = weixinInfo.getPartnerid();
                    req.prepayId = weixinInfo.getPrepayid();
                    req.packageValue = weixinInfo.getPackage();
                    req.nonceStr = weixinInfo.getNoncestr();
                    req.timeStamp = weixinInfo.getTimestamp();
                    req.sign = weixinInfo.getSign();
                    IWXAPI api = WeChatPayHelper.createWxApi(activity);
                    // false means WeChat was not reached, so no answer can come and no receiver is
                    // registered.
                    if (!api.sendReq(req)) {
                        onError.accept(new Exception("WeChat pay request not sent"));
                        return;
                    }
                    // Registering only after a successful send keeps a refused request from
                    // leaving a receiver waiting.
                    registerResult(onResult);
                }, onError::accept);
    }

    /**
     * The receiver takes one answer and unregisters itself.
     */
    public final void registerResult(Consumer<Object> onResult) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
        manager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregistering first makes each receiver handle one answer only; every pay call
                // registers a fresh one.
                manager.unregisterReceiver(this);
                // A broadcast without the code extra yields -1, which matches neither 0 nor -2.
                onResult.accept(intent.getIntExtra("key.pay.weixin.errcode", -1));
            }
        }, new IntentFilter("pay.weixin"));
    }
}
