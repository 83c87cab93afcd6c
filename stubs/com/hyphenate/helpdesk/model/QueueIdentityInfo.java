// Stand-in for the Easemob kefu/helpdesk SDK (com.hyphenate, kefu-sdk-android), not served here; only the members the app calls.
package com.hyphenate.helpdesk.model;

public class QueueIdentityInfo extends Content {
    @Override
    public String getParentName() {
        return "weichat";
    }

    @Override
    public String getName() {
        return "queueName";
    }

    public QueueIdentityInfo queueName(String queueName) {
        put("queueName", queueName);
        return this;
    }
}
