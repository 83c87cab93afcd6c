// Stand-in for the Easemob kefu/helpdesk SDK (com.hyphenate, kefu-sdk-android), not served here; the agent a received message names (ext weichat.agent).
package com.hyphenate.helpdesk.model;

public class AgentInfo {
    private final String nickname;

    public AgentInfo(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
