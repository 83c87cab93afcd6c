/*
 * Builds a discount breakdown sheet entirely in code. The sheet is a white vertical column with a
 * heading row, one row per discount item and a total row, each made by row(). All of it is
 * assembled in onCreate, and any tap on the content closes it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.pay.orderlist.UserOrder;

/**
 * Bottom sheet listing an order's discounts (name, description, amount) and their total.
 */
public class DiscountDetailDialog extends BaseDialog {
    /**
     * May be null; then only the heading and a total of 0 are shown.
     */
    public final UserOrder.DiscountDesc discount;

    public DiscountDetailDialog(Context context, DialogManager dialogManager, DialogListener listener, UserOrder.DiscountDesc discount) {
        super(context, dialogManager, listener);
        this.discount = discount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = DensityUtils.dp(15);
        root.setPadding(padding, padding, padding, padding);
        // Heading row; its empty value leaves the right column blank.
        root.addView(row("优惠明细", ""));
        if (discount != null && discount.getDiscountItems() != null) {
            for (UserOrder.DiscountItem item : discount.getDiscountItems()) {
                // The description is appended after a space only when it is non-null. Type name
                // "Coupon" with description "over 100" gives "Coupon over 100", and with no
                // description just "Coupon".
                String name = item.getTypeName() + (item.getDiscountDesc() == null ? "" : " " + item.getDiscountDesc());
                root.addView(row(name, "-¥" + OrderFormatUtils.formatAmountFloat(item.getDiscountFee())));
            }
        }
        // The total is read from getTotalDiscountFee, not summed from the rows above; a null
        // discount formats 0.
        root.addView(row("共优惠", "-¥" + OrderFormatUtils.formatAmountFloat(discount == null ? 0 : discount.getTotalDiscountFee())));
        // A tap anywhere on the content, not only outside it, dismisses the dialog.
        root.setOnClickListener(v -> dismiss());
        setContentView(root);
        // Applied after setContentView, once the content view exists.
        applyBottomSheetStyle(this);
    }

    /**
     * Width 0 with weight 1 lets the name take all the space left over, so the value sits at the
     * right edge at its natural width; every row gets 8dp vertical padding.
     */
    public final LinearLayout row(String name, String value) {
        LinearLayout row = new LinearLayout(getContext());
        row.setPadding(0, DensityUtils.dp(8), 0, DensityUtils.dp(8));
        TextView nameView = new TextView(getContext());
        nameView.setText(name);
        nameView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView valueView = new TextView(getContext());
        valueView.setText(value);
        row.addView(nameView);
        row.addView(valueView);
        return row;
    }
}
