/*
 * Fills the eleven view fields of BannerTwoTwoViewHolder from its item view by id, checking each
 * view's type.
 */
package com.vallenix.android.moment.home.feed.hotsearchbanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class BannerTwoTwoViewHolder_ViewBinding implements Unbinder {
    /**
     * Runs on the main thread; a missing id or a wrong view type throws IllegalStateException
     * naming the quoted field.
     */
    @UiThread
    public BannerTwoTwoViewHolder_ViewBinding(BannerTwoTwoViewHolder bannerTwoTwoViewHolder, View view) {
        bannerTwoTwoViewHolder.img1 = Utils.findRequiredViewAsType(view, R.id.img1, "field 'img1'", ImageView.class);
        bannerTwoTwoViewHolder.title1 = Utils.findRequiredViewAsType(view, R.id.title1, "field 'title1'", TextView.class);
        bannerTwoTwoViewHolder.discussNum = Utils.findRequiredViewAsType(view, R.id.discuss_num, "field 'discussNum'", TextView.class);
        bannerTwoTwoViewHolder.readNum = Utils.findRequiredViewAsType(view, R.id.read_num, "field 'readNum'", TextView.class);
        bannerTwoTwoViewHolder.subDes = Utils.findRequiredViewAsType(view, R.id.sub_des, "field 'subDes'", TextView.class);
        bannerTwoTwoViewHolder.img2 = Utils.findRequiredViewAsType(view, R.id.img2, "field 'img2'", ImageView.class);
        bannerTwoTwoViewHolder.title2 = Utils.findRequiredViewAsType(view, R.id.title2, "field 'title2'", TextView.class);
        bannerTwoTwoViewHolder.img3 = Utils.findRequiredViewAsType(view, R.id.img3, "field 'img3'", ImageView.class);
        bannerTwoTwoViewHolder.title3 = Utils.findRequiredViewAsType(view, R.id.title3, "field 'title3'", TextView.class);
        // img4 and title4 are the fields this binding adds beyond the three-tile one.
        bannerTwoTwoViewHolder.img4 = Utils.findRequiredViewAsType(view, R.id.img4, "field 'img4'", ImageView.class);
        bannerTwoTwoViewHolder.title4 = Utils.findRequiredViewAsType(view, R.id.title4, "field 'title4'", TextView.class);
    }

    /**
     * Clears nothing, so the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
