/*
 * One product row with a title, a price, a count, and minus and add buttons. bindProduct fills the
 * row and wires the buttons. Each tap computes a clamped new count and passes it to updateCount.
 * updateCount writes the count into the shared product object and notifies the listener given to
 * bindProduct.
 */
package com.vallenix.android.module.shenlun.correct_count.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.shenlun.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.PayDisplayUtils;

public class ShenlunProductItemView extends FbLinearLayout {
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.price)
    public TextView priceView;
    @BindView(R.id.minus)
    public ImageView minusView;
    @BindView(R.id.count)
    public TextView countView;
    @BindView(R.id.add)
    public ImageView addView;

    public ShenlunProductInfoAndCount item;
    public OnItemCountChangeListener countChangeListener;

    public interface OnItemCountChangeListener {
        void onCountChanged(ShenlunProductInfoAndCount item);
    }

    public ShenlunProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShenlunProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShenlunProductItemView(Context context) {
        super(context);
    }

    /**
     * A null item leaves the row unbound and the buttons without handlers. The price is shown with
     * a ￥ prefix in front of the formatted pay price.
     */
    public void bindProduct(ShenlunProductInfoAndCount item, OnItemCountChangeListener countChangeListener) {
        if (item == null) {
            return;
        }

        this.item = item;
        this.countChangeListener = countChangeListener;

        titleView.setText(item.getProduct().getTitle());
        priceView.setText(String.format("￥%s", PayDisplayUtils.formatPrice(item.getProduct().getPayPrice())));
        countView.setText(String.valueOf(item.getCount()));

        minusView.setOnClickListener(v -> {
            // The lower bound is 0. At count 0 a tap computes -1, which is clamped back to 0, yet
            // updateCount still runs and notifies the listener.
            int count = item.getCount() - 1;
            count = count < 0 ? 0 : count;
            updateCount(count);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        addView.setOnClickListener(v -> {
            // The upper bound is 999. At count 999 a tap computes 1000, which is clamped back to
            // 999.
            int count = item.getCount() + 1;
            count = count > 999 ? 999 : count;
            updateCount(count);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void updateCount(int count) {
        // The minus button is disabled at 0 and the add button at 999, matching the clamps. These
        // enabled states are set only here, after a tap.
        minusView.setEnabled(count > 0);
        addView.setEnabled(count < 999);
        countView.setText(String.valueOf(count));
        item.setCount(count);
        if (countChangeListener != null) {
            countChangeListener.onCountChanged(item);
        }
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.shenlun_pay_product_item_view, this);
        ButterKnife.bind(this);
    }
}
