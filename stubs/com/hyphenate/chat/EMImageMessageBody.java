// Stand-in for the Easemob kefu/helpdesk SDK (com.hyphenate, kefu-sdk-android), not served here; only the members the app calls.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMMessageBody {
    private final String localUrl;
    private String thumbnailUrl;

    public EMImageMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    /**
     * Nothing sets this here, so it is always null, while the real body gets a thumbnail URL once
     * the image is uploaded or received.
     */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
