/*
 * Public-field holder for a QR code link and a picture link.
 */
package com.vallenix.android.ke.data;

public class WechatQrInfo {
    public String qrcodeUrl;
    public String picUrl;
}
