// Stand-in for com.aliyun.sls.android.producer.LogProducerConfig (Aliyun SLS Android producer SDK,
// not served): where and with which credentials logs would be sent.
package com.aliyun.sls.android.producer;

import android.content.Context;

public class LogProducerConfig {

    public final Context context;
    public final String endpoint;
    public final String project;
    public final String logstore;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private int packetTimeout;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret, String securityToken) {
        this.context = context;
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
        resetSecurityToken(accessKeyId, accessKeySecret, securityToken);
    }

    public void resetSecurityToken(String accessKeyId, String accessKeySecret, String securityToken) {
        // These values are only stored, and nothing here sends with them; the real config applies
        // them to the producer that uploads logs.
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    public void setPacketTimeout(int packetTimeout) {
        this.packetTimeout = packetTimeout;
    }

    public int getPacketTimeout() {
        return packetTimeout;
    }
}
