/*
 * Serializable copy of the WeChat SDK's SubscribeMessage.Resp, so a response can travel as an
 * Intent extra like the one WechatSubscribeMsgLauncher reads.
 */
package com.vallenix.android.sundries.miniapp;

import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;

import java.io.Serializable;

/**
 * 公开WX的SDK class。
 *
 */
public class WechatSubscribeMsgResp implements Serializable {

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;
    public String templateID;
    public int scene;
    public String action;
    public String reserved;

    /**
     * Copies every SDK field one for one.
     */
    public WechatSubscribeMsgResp(SubscribeMessage.Resp resp) {
        errCode = resp.errCode;
        errStr = resp.errStr;
        transaction = resp.transaction;
        openId = resp.openId;
        templateID = resp.templateID;
        scene = resp.scene;
        action = resp.action;
        reserved = resp.reserved;
    }
}
