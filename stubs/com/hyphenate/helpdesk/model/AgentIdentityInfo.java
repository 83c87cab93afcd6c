// Stand-in for the Easemob kefu/helpdesk SDK (com.hyphenate, kefu-sdk-android), not served here; only the members the app calls.
package com.hyphenate.helpdesk.model;

public class AgentIdentityInfo extends Content {
    @Override
    public String getParentName() {
        return "weichat";
    }

    @Override
    public String getName() {
        return "agentUsername";
    }

    public AgentIdentityInfo agentName(String agentName) {
        put("agentUsername", agentName);
        return this;
    }
}
