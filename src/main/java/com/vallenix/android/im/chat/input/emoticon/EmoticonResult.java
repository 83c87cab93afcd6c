package com.vallenix.android.im.chat.input.emoticon;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The sticker groups offered in the chat input.
 */
public class EmoticonResult extends BaseData {
    public List<EmoticonGroup> faceGroups;
    public List<Emoticon> faces;

    public List<EmoticonGroup> getFaceGroups() {
        return faceGroups;
    }

    public List<Emoticon> getFaces() {
        return faces;
    }

    public static class EmoticonGroup extends BaseData {
        public long faceGroupId;
        public String resourceKey;
        public String url;

        public long getFaceGroupId() {
            return faceGroupId;
        }

        public String getResourceKey() {
            return resourceKey;
        }

        public String getUrl() {
            return url;
        }
    }
}
