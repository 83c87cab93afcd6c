// Stand-in for the Aliyun phone-number-auth SDK (com.mobile.auth.gatewayauth, not served): a custom layout for the
// auth page and the delegate that fills it.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {
    private int layoutResId;
    private AbstractPnsViewDelegate delegate;

    public int getLayoutResId() {
        return layoutResId;
    }

    public AbstractPnsViewDelegate getDelegate() {
        return delegate;
    }

    public static class Builder {
        private final AuthRegisterXmlConfig config = new AuthRegisterXmlConfig();

        public Builder setLayout(int layoutResId, AbstractPnsViewDelegate delegate) {
            config.layoutResId = layoutResId;
            config.delegate = delegate;
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return config;
        }
    }
}
