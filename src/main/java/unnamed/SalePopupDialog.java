/*
 * Builds its content in onCreate as up to three option rows plus a cancel row, always in that
 * order, each a centered 50dp text. addOption drops any row whose listener is null, so a page
 * passes null to hide chat, phone or coupon.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * Bottom sheet with the customer-service options of a sale page: online chat, phone and the
 * WeChat coupon. An option whose listener is null is left out; a tap runs the option and closes
 * the sheet.
 */
public class SalePopupDialog extends BaseDialog {
    public final String pageName;
    public final View.OnClickListener chatListener;
    public final View.OnClickListener phoneListener;
    public final View.OnClickListener wechatListener;

    public SalePopupDialog(@NonNull Context context, DialogManager dialogManager, String pageName,
                           View.OnClickListener chatListener, View.OnClickListener phoneListener,
                           View.OnClickListener wechatListener) {
        super(context, dialogManager, null);
        this.pageName = pageName;
        this.chatListener = chatListener;
        this.phoneListener = phoneListener;
        this.wechatListener = wechatListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        addOption(root, "在线咨询", chatListener);
        addOption(root, "电话咨询", phoneListener);
        addOption(root, "优惠领取", wechatListener);
        // Cancel gets an empty listener rather than null so that addOption keeps the row; tapping
        // it only dismisses the sheet.
        addOption(root, "取消", v -> {
        });
        setContentView(root);
        applyBottomSheetStyle(this);
    }

    /**
     * Each row's click first dismisses the sheet and then forwards the clicked view to the given
     * listener. Because of this, every option, including cancel, closes the sheet.
     */
    public final void addOption(LinearLayout root, String text, View.OnClickListener listener) {
        if (listener == null) {
            return;
        }
        TextView option = new TextView(getContext());
        option.setText(text);
        option.setTextSize(16);
        option.setTextColor(0xFF3C464F);
        option.setGravity(Gravity.CENTER);
        option.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(50)));
        option.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
        root.addView(option);
    }
}
