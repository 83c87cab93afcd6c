/*
 * Row that holds an invite code and shows it in grouped form with a discount label.
 * updateInviteInfo stores the code and refreshes both labels, and getInviteCode returns the last
 * stored code.
 */
package com.vallenix.android.module.pay.huabei.view.invite;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.ui.container.FbLinearLayout;

import java.util.Locale;

import unnamed.PayDisplayUtils;
import unnamed.ViewHelper2;

public class InviteCodeView extends FbLinearLayout {
    public InviteCodeView(Context context) {
        super(context);
    }

    public InviteCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InviteCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String inviteCode;

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.pay_invitation_code_view, this, true);
    }


    /**
     * The discount label is empty when the code is empty or null, and "已填写" when there is a code
     * but dealFee is exactly 0. Otherwise it shows the fee with two decimals in the default
     * locale, for example 5 as 5.00 where the locale uses a dot.
     */
    public void updateInviteInfo(String inviteCode, float dealFee) {
        this.inviteCode = inviteCode;
        String discountStr = "";
        if (!TextUtils.isEmpty(inviteCode)) {
            if (dealFee != 0) {
                discountStr = String.format(Locale.getDefault(), "优惠%.2f元", dealFee);
            }else {
                discountStr = "已填写";
            }
        }
        ViewHelper2 helper2 = new ViewHelper2(this);
        String message = PayDisplayUtils.formatGroupedNumber(inviteCode);
        helper2.setText(R.id.pay_invitation_code, message);
        helper2.setText(R.id.pay_invitation_code_detail, discountStr);
    }

    public String getInviteCode() {
        return inviteCode;
    }

}
