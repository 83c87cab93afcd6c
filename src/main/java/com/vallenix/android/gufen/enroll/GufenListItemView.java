/*
 * An EnrollItemView subclass that adds nothing, used as the row view type of the enroll list.
 */
package com.vallenix.android.gufen.enroll;

import android.content.Context;

import com.vallenix.android.gwy.mkds.enroll.EnrollItemView;

public class GufenListItemView extends EnrollItemView {

    public GufenListItemView(Context context) {
        super(context);
    }
}
