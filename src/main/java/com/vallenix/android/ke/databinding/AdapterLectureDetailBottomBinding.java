/*
 * Binds the views of the lecture detail bottom bar to final fields: a buy button, normal and
 * groupon price texts, three tip texts, and the oneTip and twoTips containers. inflate builds the
 * layout and hands its root to bind, which fetches fourteen children by id in order and builds the
 * binding only when all of them exist. Otherwise it throws a NullPointerException naming the first
 * missing id. The RelativeLayout root is kept in a single rootLayout field.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class AdapterLectureDetailBottomBinding implements ViewBinding {

    /**
     * bind casts rootView to RelativeLayout only inside the constructor call, after every lookup
     * has succeeded.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Bound to R.id.lecture_detail_buy, an id that does not match the field name.
     */
    @NonNull
    public final Button lectureDetailBuyBtn;

    @NonNull
    public final TextView lectureDetailGrouponNormalPrice;

    @NonNull
    public final TextView lectureDetailGrouponPrice;

    @NonNull
    public final TextView lectureDetailPrice;

    @NonNull
    public final TextView lectureDetailPriceOrigin;

    @NonNull
    public final TextView lectureDetailPriceTip;

    @NonNull
    public final TextView lectureDetailRmb;

    /**
     * The top, bottom and bottom-single tip texts are separate views with separate ids, and bind
     * requires all three.
     */
    @NonNull
    public final TextView lectureDetailTipBottom;

    @NonNull
    public final TextView lectureDetailTipBottomSingle;

    @NonNull
    public final TextView lectureDetailTipTop;

    /**
     * Looked up by the camelCase id lecturePriceArea, an id also used by
     * AdapterLectureAllItemBinding. Each layout resolves it only within its own root.
     */
    @NonNull
    public final LinearLayout lecturePriceArea;

    @NonNull
    public final LinearLayout oneTip;

    /**
     * Holds the LinearLayout whose id is price, not a price value or a text view.
     */
    @NonNull
    public final LinearLayout price;

    @NonNull
    public final LinearLayout twoTips;

    /**
     * Has no rootContainer parameter. It does no lookups or checks, so direct callers must pass
     * non-null views in this order.
     */
    public AdapterLectureDetailBottomBinding(@NonNull RelativeLayout rootLayout,
            @NonNull Button lectureDetailBuyBtn, @NonNull TextView lectureDetailGrouponNormalPrice,
            @NonNull TextView lectureDetailGrouponPrice, @NonNull TextView lectureDetailPrice,
            @NonNull TextView lectureDetailPriceOrigin, @NonNull TextView lectureDetailPriceTip,
            @NonNull TextView lectureDetailRmb, @NonNull TextView lectureDetailTipBottom,
            @NonNull TextView lectureDetailTipBottomSingle, @NonNull TextView lectureDetailTipTop,
            @NonNull LinearLayout lecturePriceArea, @NonNull LinearLayout oneTip,
            @NonNull LinearLayout price, @NonNull LinearLayout twoTips) {
        this.rootLayout = rootLayout;
        this.lectureDetailBuyBtn = lectureDetailBuyBtn;
        this.lectureDetailGrouponNormalPrice = lectureDetailGrouponNormalPrice;
        this.lectureDetailGrouponPrice = lectureDetailGrouponPrice;
        this.lectureDetailPrice = lectureDetailPrice;
        this.lectureDetailPriceOrigin = lectureDetailPriceOrigin;
        this.lectureDetailPriceTip = lectureDetailPriceTip;
        this.lectureDetailRmb = lectureDetailRmb;
        this.lectureDetailTipBottom = lectureDetailTipBottom;
        this.lectureDetailTipBottomSingle = lectureDetailTipBottomSingle;
        this.lectureDetailTipTop = lectureDetailTipTop;
        this.lecturePriceArea = lecturePriceArea;
        this.oneTip = oneTip;
        this.price = price;
        this.twoTips = twoTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdapterLectureDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false, so the inflater returns the new root rather than parent. addView
     * attaches it only on request, and then parent must be non-null.
     */
    @NonNull
    public static AdapterLectureDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_lecture_detail_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLectureDetailBottomBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name
        int id = R.id.lecture_detail_buy;
        // findViewById searches rootView and its descendants and returns null when the id is
        // absent; each null check below depends on that.
        Button lectureDetailBuyBtn = rootView.findViewById(id);
        // Every lookup is nested inside the previous check, so control reaches the constructor
        // only when all fourteen views are found.
        if (lectureDetailBuyBtn != null) {
        id = R.id.lecture_detail_groupon_normal_price;
        TextView lectureDetailGrouponNormalPrice = rootView.findViewById(id);
        if (lectureDetailGrouponNormalPrice != null) {
        id = R.id.lecture_detail_groupon_price;
        TextView lectureDetailGrouponPrice = rootView.findViewById(id);
        if (lectureDetailGrouponPrice != null) {
        id = R.id.lecture_detail_price;
        TextView lectureDetailPrice = rootView.findViewById(id);
        if (lectureDetailPrice != null) {
        id = R.id.lecture_detail_price_origin;
        TextView lectureDetailPriceOrigin = rootView.findViewById(id);
        if (lectureDetailPriceOrigin != null) {
        id = R.id.lecture_detail_price_tip;
        TextView lectureDetailPriceTip = rootView.findViewById(id);
        if (lectureDetailPriceTip != null) {
        id = R.id.lecture_detail_rmb;
        TextView lectureDetailRmb = rootView.findViewById(id);
        if (lectureDetailRmb != null) {
        id = R.id.lecture_detail_tip_bottom;
        TextView lectureDetailTipBottom = rootView.findViewById(id);
        if (lectureDetailTipBottom != null) {
        id = R.id.lecture_detail_tip_bottom_single;
        TextView lectureDetailTipBottomSingle = rootView.findViewById(id);
        if (lectureDetailTipBottomSingle != null) {
        id = R.id.lecture_detail_tip_top;
        TextView lectureDetailTipTop = rootView.findViewById(id);
        if (lectureDetailTipTop != null) {
        id = R.id.lecturePriceArea;
        LinearLayout lecturePriceArea = rootView.findViewById(id);
        if (lecturePriceArea != null) {
        id = R.id.one_tip;
        LinearLayout oneTip = rootView.findViewById(id);
        if (oneTip != null) {
        id = R.id.price;
        LinearLayout price = rootView.findViewById(id);
        if (price != null) {
        id = R.id.two_tips;
        LinearLayout twoTips = rootView.findViewById(id);
        if (twoTips != null) {
            // The root cast happens here rather than first. A wrong root type therefore throws
            // ClassCastException only if all children exist, while a missing child throws
            // NullPointerException before any cast.
            return new AdapterLectureDetailBottomBinding((RelativeLayout) rootView, lectureDetailBuyBtn,
                lectureDetailGrouponNormalPrice, lectureDetailGrouponPrice, lectureDetailPrice,
                    lectureDetailPriceOrigin, lectureDetailPriceTip, lectureDetailRmb,
                    lectureDetailTipBottom, lectureDetailTipBottomSingle, lectureDetailTipTop,
                    lecturePriceArea, oneTip, price, twoTips);
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        // Example: if one_tip is missing, the first eleven lookups pass and id is R.id.one_tip
        // when this line runs, so the message names one_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
