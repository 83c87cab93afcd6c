/*
 * Assigns the banner holder's content text view from the item view when ButterKnife.bind runs in
 * its constructor, and fails with a message naming the field if the id is missing.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import butterknife.internal.Utils;

public class ZhaokaoAddCounselorBannerViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ZhaokaoAddCounselorBannerViewHolder_ViewBinding(ZhaokaoAddCounselorBannerViewHolder target, View source) {
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
