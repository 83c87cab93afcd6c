/*
 * Request body naming the content by id and type, the chosen teacher and the user. The constructor
 * sets all four fields once.
 */
package com.vallenix.android.business.sales_view.group.subpage.select_teacher;

import com.vallenix.android.common.data.BaseData;

/**
 * Body of a teacher choice for a product.
 */
public class SelectRequest extends BaseData {
    public long contentId;
    public int contentType;
    public int teacherId;
    public long userId;

    /**
     * Assigns the arguments to the fields in order. teacherId is an int, while the content and
     * user ids are longs.
     */
    public SelectRequest(long contentId, int contentType, int teacherId, long userId) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.teacherId = teacherId;
        this.userId = userId;
    }
}
