/*
 * Pay button that implements the same PayView contract as the price bar but has only a button in
 * its layout, so it shows no price and only the click listener matters to callers.
 */
package com.vallenix.android.module.pay.huabei.view.paybtn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.pay.data.DiscountInfo;

import unnamed.PayView;

public class PayBtn extends FbLinearLayout implements PayView {

    public PayBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PayBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayBtn(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attributeSet) {
        inflater.from(context).inflate(R.layout.pay_btn, this, true);
    }

    @Override
    public void setPrice(DiscountInfo discountInfo) {

    }

    @Override
    public void setPayClickListener(OnClickListener onClickListener) {
        // The listener goes on the pay_btn child, not on this container, so taps elsewhere in the
        // view reach no listener set here.
        findViewById(R.id.pay_btn).setOnClickListener(onClickListener);
    }

}
