/*
 * Avatar data read from the server, plus one url set only on the client. `localAvatarUrl` is
 * transient, so Java serialization skips it, and it stays null on a new object until
 * `setLocalAvatarUrl` is called.
 */
package com.vallenix.android.business.common.model;

import com.vallenix.android.common.data.BaseData;

import java.util.Map;

/**
 * The user's avatar at several sizes (size in px to url); status is the review state of the
 * latest upload. localAvatarUrl is the url the client picked, not sent by the server.
 */
public class PicUrls extends BaseData {
    public Map<Integer, String> urls;
    public int status;
    public transient String localAvatarUrl;

    public Map<Integer, String> getUrls() {
        return urls;
    }

    public int getStatus() {
        return status;
    }

    public String getLocalAvatarUrl() {
        return localAvatarUrl;
    }

    public void setLocalAvatarUrl(String localAvatarUrl) {
        this.localAvatarUrl = localAvatarUrl;
    }
}
