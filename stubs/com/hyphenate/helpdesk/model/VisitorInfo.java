// Stand-in for the Easemob kefu/helpdesk SDK (com.hyphenate, kefu-sdk-android), not served here; only the members the app calls.
package com.hyphenate.helpdesk.model;

public class VisitorInfo extends Content {
    @Override
    public String getParentName() {
        return "weichat";
    }

    @Override
    public String getName() {
        return "visitor";
    }

    public VisitorInfo nickName(String nickName) {
        put("userNickname", nickName);
        return this;
    }

    public VisitorInfo phone(String phone) {
        put("phone", phone);
        return this;
    }

    public VisitorInfo email(String email) {
        put("email", email);
        return this;
    }

    public VisitorInfo description(String description) {
        put("description", description);
        return this;
    }
}
