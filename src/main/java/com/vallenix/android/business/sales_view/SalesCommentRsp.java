/*
 * A BaseRsp whose data is the list of SalesComment on one page. nextId is the cursor to send when
 * asking for the following page.
 */
package com.vallenix.android.business.sales_view;

import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * A page of sale comments; nextId is the cursor of the next page.
 */
public class SalesCommentRsp extends BaseRsp<List<SalesComment>> {
    public int nextId;

    public int getNextId() {
        return nextId;
    }
}
