/*
 * Container for the lectures of one response; items starts as an empty list, so callers can
 * iterate it without a null check unless something sets it to null.
 */
package com.vallenix.android.business.advert;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

/** The recommended lectures of one request; empty when the server has none. */
public class RecLectureWrapper extends BaseData {
    public List<RecLecture> items = new ArrayList<>();

    public List<RecLecture> getItems() {
        return items;
    }
}
