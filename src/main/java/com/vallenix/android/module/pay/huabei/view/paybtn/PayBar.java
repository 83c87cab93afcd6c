package com.vallenix.android.module.pay.huabei.view.paybtn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.pay.data.DiscountInfo;

import unnamed.MoneyFormatter;
import unnamed.PayView;

/**
 * Payment bar that shows the amount due and forwards taps on its pay button; used where a PayView
 * is expected.
 */
public class PayBar extends FbLinearLayout implements PayView {

    public PayBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PayBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayBar(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attributeSet) {
        inflater.from(context).inflate(R.layout.pay_bar, this, true);
    }

    @Override
    public void setPrice(DiscountInfo discountInfo) {
        SpanUtils spanUtils = new SpanUtils();
        // The currency sign is drawn at 24/33 of the normal text size ahead of the amount.
        spanUtils.append("¥");
        spanUtils.setFontProportion(24F/33);
        spanUtils.setBold();
        // With an instalment plan the shown amount excludes the service fee, which is appended
        // separately in smaller, darker text; e.g. totalPayFee 105.00 with totalServiceFee 5.00
        // shows "¥100.00 +手续费¥5.00".
        DiscountInfo.InstalmentInfo instalmentInfo = discountInfo.currInstalmentInfo;
        if (instalmentInfo != null) {
            spanUtils.append(MoneyFormatter.format(instalmentInfo.totalPayFee - instalmentInfo.totalServiceFee, 2));
            spanUtils.setBold();
            spanUtils.append(String.format(" +手续费¥%s", MoneyFormatter.format(discountInfo.currInstalmentInfo.totalServiceFee, 2)));
            spanUtils.setFontProportion(13F/22);
            spanUtils.setForegroundColor(0xFF3C464F);
        } else {
            spanUtils.append(MoneyFormatter.format(discountInfo.payFee, 2));
            spanUtils.setBold();
        }

        TextView priceView = findViewById(R.id.pay_bar_price);
        priceView.setText(spanUtils.create());
    }

    @Override
    public void setPayClickListener(OnClickListener onClickListener) {
        findViewById(R.id.pay_bar_btn).setOnClickListener(onClickListener);
    }
}
