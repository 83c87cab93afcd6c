/*
 * Fills the nine view fields of BannerOneTwoViewHolder from its item view by looking up each id
 * and checking the view's type.
 */
package com.vallenix.android.moment.home.feed.hotsearchbanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class BannerOneTwoViewHolder_ViewBinding implements Unbinder {
    /**
     * Runs on the main thread; Utils.findRequiredViewAsType throws IllegalStateException when an
     * id is absent or the view has another type, and the quoted field name is used in that
     * message.
     */
    @UiThread
    public BannerOneTwoViewHolder_ViewBinding(BannerOneTwoViewHolder bannerOneTwoViewHolder, View view) {
        bannerOneTwoViewHolder.img1 = Utils.findRequiredViewAsType(view, R.id.img1, "field 'img1'", ImageView.class);
        bannerOneTwoViewHolder.title1 = Utils.findRequiredViewAsType(view, R.id.title1, "field 'title1'", TextView.class);
        // discussNum, readNum and subDes belong to the first tile only, matching the stats binding
        // in the holder.
        bannerOneTwoViewHolder.discussNum = Utils.findRequiredViewAsType(view, R.id.discuss_num, "field 'discussNum'", TextView.class);
        bannerOneTwoViewHolder.readNum = Utils.findRequiredViewAsType(view, R.id.read_num, "field 'readNum'", TextView.class);
        bannerOneTwoViewHolder.subDes = Utils.findRequiredViewAsType(view, R.id.sub_des, "field 'subDes'", TextView.class);
        bannerOneTwoViewHolder.img2 = Utils.findRequiredViewAsType(view, R.id.img2, "field 'img2'", ImageView.class);
        bannerOneTwoViewHolder.title2 = Utils.findRequiredViewAsType(view, R.id.title2, "field 'title2'", TextView.class);
        bannerOneTwoViewHolder.img3 = Utils.findRequiredViewAsType(view, R.id.img3, "field 'img3'", ImageView.class);
        bannerOneTwoViewHolder.title3 = Utils.findRequiredViewAsType(view, R.id.title3, "field 'title3'", TextView.class);
    }

    /**
     * Clears nothing, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
