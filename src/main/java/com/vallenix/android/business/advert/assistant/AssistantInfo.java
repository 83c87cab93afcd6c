/*
 * Data holder for the assistant card, read through getters with no logic. It carries the WeChat QR
 * code and name, a flag for whether the user has already added the assistant, and a nested
 * InstructorContent.
 */
package com.vallenix.android.business.advert.assistant;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's assistant (辅导员): WeChat contact, whether it is already added, and the intro page.
 */
public class AssistantInfo extends BaseData {
    public String wechatQRCode;
    public String wechatAssistName;
    /**
     * As a primitive, bindStatus is false unless it is set, which reads as "not yet added".
     */
    public boolean bindStatus;
    /**
     * Null unless filled in, so callers must check it before reading the picture or the route.
     */
    public InstructorContent instructorContent;

    public String getWechatQRCode() {
        return wechatQRCode;
    }

    public String getWechatAssistName() {
        return wechatAssistName;
    }

    public boolean isBindStatus() {
        return bindStatus;
    }

    public InstructorContent getInstructorContent() {
        return instructorContent;
    }

    /**
     * The intro picture and the route that starts the WeChat subscribe-message flow.
     */
    public static class InstructorContent extends BaseData {
        public String picUrl;
        /**
         * A route string kept exactly as sent, not a web address.
         */
        public String wxSubscribeMsgRouter;

        public String getPicUrl() {
            return picUrl;
        }

        public String getWxSubscribeMsgRouter() {
            return wxSubscribeMsgRouter;
        }
    }
}
