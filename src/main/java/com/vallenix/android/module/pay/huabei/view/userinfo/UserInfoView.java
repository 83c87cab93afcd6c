/*
 * Row view that inflates the personal-info layout and switches its status text between a filled
 * label and a tap-to-fill label. The renderer calls setFilled whenever the server status changes.
 */
package com.vallenix.android.module.pay.huabei.view.userinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.ui.container.FbLinearLayout;

public class UserInfoView extends FbLinearLayout {
    public UserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attributeSet) {
        inflater.from(context).inflate(R.layout.lecture_pay_userinfo_view, this, true);
    }

    public void setFilled(boolean filled) {
        // The status label is looked up on each call rather than cached, so the inflated layout
        // must keep the pay_user_info_status id.
        TextView status = findViewById(R.id.pay_user_info_status);
        if (filled) {
            status.setText("已填写");
        } else {
            status.setText("点击填写");
        }
    }

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInfoView(Context context) {
        super(context);
    }
}
