package com.vallenix.android.module.vip.ebook.adapter;

import com.vallenix.android.module.vip.R;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.ebook.data.EBookItemBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CollectionUtils2;
import unnamed.EBookRenewalMemberDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ImageUrls;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;

/**
 * Row for one e-book. bind() stores the bean in the item view's tag, and the click listener reads
 * it back from there. So bind must run before any click, or itemBean is null.
 */
public class EBookItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ebookDescription)
    public TextView ebookDescription;

    @BindView(R.id.memberExpires)
    public TextView memberExpires;

    @BindView(R.id.viewCount)
    public TextView viewCount;

    @BindView(R.id.ebookCoverImg)
    public ImageView ebookCoverImg;

    @BindView(R.id.categoryImg)
    public ImageView categoryImg;

    @BindView(R.id.purchased)
    public TextView purchased;

    public int normalTextColor = Color.parseColor("#FF191919");

    public int grayTextColor = Color.parseColor("#FFB1B5B9");

    public EBookItemHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Logs an event chosen by the page type that owns the row. For any other page type, no
        // event is logged but the click still proceeds.
        itemView.setOnClickListener(v -> {
            EBookItemBean itemBean = (EBookItemBean) itemView.getTag();
            String localPageType = itemBean.getLocalPageType();
            if ("ebook_home_page".equals(localPageType)) {
                StatisticsLogger.trackWithId(40011601L);
            } else if ("my_bag_read".equals(localPageType)) {
                StatisticsLogger.trackWithId(40011613L);
            } else if ("my_bag_bought".equals(localPageType)) {
                StatisticsLogger.trackWithId(40011615L);
            }
            // An expired membership shows the renewal dialog instead of opening the book, and
            // returns early so no navigation happens.
            if (itemBean.isLocalMemberExpires()) {
                FbActivity activity = (FbActivity) v.getContext();
                EBookRenewalMemberDialog memberDialog = new EBookRenewalMemberDialog(activity, activity.getDialogManager());
                memberDialog.setMemberIds(itemBean.getRequiredMemberTypes());
                memberDialog.setPageIndex(itemBean.getEBookContentId());
                memberDialog.show();
                // Each exit path records the click once for Sensors auto tracking.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.url("/member/ebook/detail")
                    .addParam("fromMemberType", itemBean.getLocalParentMemberType())
                    .addParam("concreteCategoryName", itemBean.getLocalConcreteCategoryName())
                    .addParam("ebookId", itemBean.getEBookContentId());
            Router.getInstance().route(v.getContext(), builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void bind(EBookItemBean data) {
        // A null bean leaves the row's views and tag as they were from the last bind.
        if (data == null) return;
        boolean localMemberExpires = data.isLocalMemberExpires();
        ebookDescription.setText(data.getTitle());
        viewCount.setText(String.valueOf(data.getViewCount()));
        Glide.with(itemView.getContext())
                .load(ImageUrls.getCoverUrl(data.getCover()))
                .apply(new RequestOptions().centerCrop())
                .into(ebookCoverImg);

        // The category image is only updated when the membership has not expired. A recycled row
        // with an expired membership keeps whatever visibility categoryImg had before.
        if (localMemberExpires) {
            memberExpires.setVisibility(View.VISIBLE);
        } else {
            memberExpires.setVisibility(View.GONE);
            // 没到期时，有标签则显示标签图，否则隐藏
            if (data.getTag() != null && CollectionUtils2.isNotEmpty(data.getTag().getUrl())) {
                Glide.with(itemView.getContext())
                        .load(data.getTag().getUrl())
                        .into(categoryImg);
                categoryImg.setVisibility(View.VISIBLE);
            } else {
                categoryImg.setVisibility(View.GONE);
            }
        }

        if (data.isPaid()) {
            purchased.setVisibility(View.VISIBLE);
        } else {
            purchased.setVisibility(View.GONE);
        }

        if (data.isPaid() || localMemberExpires) {
            // 如果，币购，或者本地会员过期
            // 只是置灰标题
            ebookDescription.setTextColor(grayTextColor);
        } else {
            ebookDescription.setTextColor(normalTextColor);
        }

        // The tag is set last, and the click listener depends on it.
        itemView.setTag(data);
    }

}
