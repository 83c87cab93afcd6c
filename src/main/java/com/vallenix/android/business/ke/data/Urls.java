/*
 * Holds only the url list; `getUrls` hands out that same list object, not a copy.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Mirror urls of one file; any of them may be used.
 */
public class Urls extends BaseData {
    public List<String> urls;

    public List<String> getUrls() {
        return urls;
    }
}
