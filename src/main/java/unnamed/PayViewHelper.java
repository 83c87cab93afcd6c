/*
 * Binds payment data to views: service option chips in a flow layout, the deposit and
 * final-payment block, and the use-info section. It also turns service options into order request
 * items. Each section's visibility follows its data, so a null payload or empty list hides that
 * section.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.orderlist.EarnestOrderPayload;
import com.vallenix.android.module.pay.orderlist.EarnestOrderUtils;
import com.vallenix.android.ui.FbFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PayViewHelper {
    public static TextView createServiceOptionView(ViewGroup parent, Customer.CustomerServiceOption item) {
        // Inflated with attachToRoot false, so the caller adds the view, as fillServiceOptions
        // does.
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_service_option_item, parent, false);
        view.setText(item.getTitle());
        return view;
    }

    public static void bindEarnestOrder(ViewHelper2 helper, EarnestOrderPayload earnestOrder) {
        // A null payload shows the plain product price and hides the deposit widgets; a non-null
        // payload does the reverse.
        if (earnestOrder == null) {
            helper.setVisible(R.id.earnest_order_stat_container, false);
            helper.setVisible(R.id.earnest_tips, false);
            helper.setVisible(R.id.pay_product_money, true);
        } else {
            // Time left is the rule's final-payment end time minus the current time, both in
            // milliseconds, and is formatted into the tip text.
            long leftTime = earnestOrder.getUserEarnest().getEarnestRule().getFinalPayEndTime() - System.currentTimeMillis();
            String earnestTips = "距离付尾款结束还剩" + EarnestOrderPayload.formatLeftTime(leftTime);
            helper.setVisible(R.id.earnest_order_stat_container, true);
            helper.setVisible(R.id.earnest_tips, true);
            helper.setVisible(R.id.pay_product_money, false);
            helper.setText(R.id.earnest_tips, earnestTips);
            // The labels and ¥-prefixed amounts are the deposit fee and the final payment price,
            // passed in that order.
            EarnestOrderUtils.applyEarnestStatus(helper, false, true,
                    "定金", "尾款",
                    String.format("¥%s", OrderFormatUtils.formatAmountFloat(earnestOrder.getEarnestPayFee())),
                    String.format("¥%s", OrderFormatUtils.formatAmountFloat(earnestOrder.getUserEarnest().getFinalPayPrice()))
            );
        }
    }

    public static void fillServiceOptions(FbFlowLayout flowLayout, List<Customer.CustomerServiceOption> serviceOptions) {
        if (flowLayout == null) {
            return;
        }
        if (CollectionUtils.isEmpty(serviceOptions)) {
            flowLayout.setVisibility(View.GONE);
            return;
        }
        // Old chips are removed first, so repeated calls do not stack duplicates.
        flowLayout.removeAllViews();
        for (Customer.CustomerServiceOption option : serviceOptions) {
            // Options without a title get no chip.
            if (TextUtils.isEmpty(option.getTitle())) {
                continue;
            }
            flowLayout.addView(createServiceOptionView(flowLayout, option));
        }
        flowLayout.setVisibility(View.VISIBLE);

    }

    public static void bindUseInfo(ViewHelper2 viewHelper, Product.UseInfo useInfo) {
        if (useInfo == null) {
            viewHelper.setVisibility(R.id.use_info, View.GONE);
        } else {
            viewHelper.setVisibility(R.id.use_info, View.VISIBLE);
            viewHelper.setText(R.id.time_limit, useInfo.getServiceLife());
            viewHelper.setText(R.id.use_period, useInfo.getUsePeriod());
            viewHelper.setText(R.id.applicable_area, useInfo.getApplicableArea());
            viewHelper.setText(R.id.use_hint, useInfo.getUseHint());

            // Each row is shown only when its value passes CollectionUtils2.isNotEmpty, though the
            // texts above are set regardless.
            viewHelper.setVisible(R.id.service_life_wrapper, CollectionUtils2.isNotEmpty(useInfo.getServiceLife()));
            viewHelper.setVisible(R.id.use_period_wrapper, CollectionUtils2.isNotEmpty(useInfo.getUsePeriod()));
            viewHelper.setVisible(R.id.applicable_area_wrapper, CollectionUtils2.isNotEmpty(useInfo.getApplicableArea()));
            viewHelper.setVisible(R.id.use_hint_wrapper, CollectionUtils2.isNotEmpty(useInfo.getUseHint()));
        }
    }

    public static List<RequestOrder.Item> buildOrderItems(List<Customer.CustomerServiceOption> serviceOptions) {
        // Returns null, not an empty list, when there are no options, so callers must check for
        // null.
        if (CollectionUtils.isEmpty(serviceOptions)) {
            return null;
        }
        List<RequestOrder.Item> items = new ArrayList<>();
        for (Customer.CustomerServiceOption option : serviceOptions) {
            // Builds one item per option, in list order, each with quantity 1 and the content type
            // and id taken from the option's order content.
            RequestOrder.Item item = new RequestOrder.Item();
            item.setContentType(option.getOrderContent().getContentType());
            item.setProductId(option.getOrderContent().getContentId());
            item.setQuantity(1);
            items.add(item);
        }
        return items;
    }
}
