/*
 * One image attachment of a question, identified by a resource id and carrying its URL.
 */
package com.vallenix.android.one_to_one.detail.data;

import com.vallenix.android.common.data.BaseData;

public class QuestionImageContent extends BaseData {

    public String resourceId;
    public String url;

    public String getResourceId() {
        return resourceId;
    }

    public String getUrl() {
        return url;
    }
}
