// Stand-in for the Easemob kefu/helpdesk SDK (com.hyphenate, kefu-sdk-android), not served here; only the members the app calls.
package com.hyphenate.helpdesk.model;

public class ContentFactory {
    public static OrderInfo createOrderInfo(Object data) {
        return new OrderInfo();
    }

    public static VisitorInfo createVisitorInfo(Object data) {
        return new VisitorInfo();
    }

    public static QueueIdentityInfo createQueueIdentityInfo(Object data) {
        return new QueueIdentityInfo();
    }

    public static AgentIdentityInfo createAgentIdentityInfo(Object data) {
        return new AgentIdentityInfo();
    }
}
