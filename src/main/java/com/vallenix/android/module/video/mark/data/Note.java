/*
 * Carries the title, download address, page count and last-note time of a set of notes, exposed
 * only through getters.
 */
package com.vallenix.android.module.video.mark.data;

import com.vallenix.android.common.data.BaseData;

public class Note extends BaseData {
    public String title;
    public String downloadUrl; // 下载地址
    public int pageCount; // 总页数
    public long recentUpdatedTime; // 最后记笔记时间

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getPageCount() {
        return pageCount;
    }

    public long getRecentUpdatedTime() {
        return recentUpdatedTime;
    }

    public String getTitle() {
        return title;
    }
}
