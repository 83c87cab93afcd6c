/*
 * Carries one matching message of a conversation search: who sent it, when, and a list of
 * contents. Each content gives a file name and size, or a URL.
 */
package com.vallenix.android.im.search.chat;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A message found in a conversation search, with its file or link contents.
 */
public class SearchItem extends BaseData {
    public String sender;
    public long msgTime;
    public List<ItemContent> contents;

    public String getSender() {
        return sender;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public List<ItemContent> getContents() {
        return contents;
    }

    /**
     * One entry of contents. It is a static nested class, so it needs no enclosing SearchItem
     * instance.
     */
    public static class ItemContent extends BaseData {
        public String fileName;
        public long fileSize;
        public String url;

        public String getFileName() {
            return fileName;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getUrl() {
            return url;
        }
    }
}
