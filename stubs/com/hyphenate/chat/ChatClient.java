// Stand-in for the Easemob kefu/helpdesk SDK (com.hyphenate, kefu-sdk-android), not served here; sign-in and registration answer as not signed in (there is no kefu server).
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();

    private boolean isInitialized;
    private final ChatManager chatManager = new ChatManager();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        // The context and options are ignored and init always succeeds, while the real SDK sets
        // itself up from the app key and tenant id.
        isInitialized = true;
        return true;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public void register(String username, String password, Callback callback) {
        callback.onError(2, "kefu server not available");
    }

    public void login(String username, String password, Callback callback) {
        callback.onError(ChatManager.USER_NOT_LOGIN, "not signed in to kefu");
    }

    public static class Options {
        private String appkey;
        private String tenantId;
        private boolean showVisitorWaitCount;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Options showVisitorWaitCount() {
            this.showVisitorWaitCount = true;
            return this;
        }
    }
}
