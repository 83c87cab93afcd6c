/*
 * Inflates and fills one product card in the horizontal product list. bind writes the title, the
 * prices and the agreement text, and mirrors the product's selected flag in the item's activated
 * state. A click on an unselected card flips its flag and reports the product through onSelect,
 * which the activity uses to update its pay button.
 */
package com.vallenix.android.module.vip_lecture.buy;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.module.vip_lecture.buy.data.VIPLectureProductInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;

import unnamed.ResultFunction;
import unnamed.StringUtils2;

public class VIPLectureBuyProductViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.price)
    public TextView priceView;
    @BindView(R.id.pay_price)
    public TextView payPriceView;
    @BindView(R.id.desc)
    public TextView descView;

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself.
     */
    public VIPLectureBuyProductViewHolder(@NonNull ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_lecture_buy_product_item, parent, false));
    }

    public VIPLectureBuyProductViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(@NonNull final VIPLectureProductInfo product, ResultFunction<VIPLectureProductInfo, Void> onSelect) {
        titleView.setText(product.getTitle());
        // The "#.##" pattern prints at most two decimals and drops trailing zeros, so 99.0 shows
        // as 99 and 99.90 as 99.9.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // When both prices match, only the pay price shows. Otherwise the original price is shown
        // struck through.
        if (product.getPrice() == product.getPayPrice()) {
            priceView.setVisibility(View.GONE);
        } else{
            priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            priceView.setText(decimalFormat.format(product.getPrice()));
        }
        payPriceView.setText(decimalFormat.format(product.getPayPrice()));
        if (!StringUtils2.isEmpty(product.getAgreementDesc())) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(product.getAgreementDesc());
        } else {
            descView.setVisibility(View.GONE);
        }
        itemView.setActivated(product.isSelected());
        itemView.setOnClickListener((view) -> {
            // Clicking the card that is already selected only records the click, so a card cannot
            // be deselected by tapping it again.
            if (product.isSelected()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The product was unselected here, so the toggle sets its flag to true and activates
            // the card.
            toggleSelected(product);
            // onSelect may be null, in which case only the card itself changes.
            if (onSelect != null) {
                onSelect.apply(product);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Keeps the data flag and the view's activated state in step.
     */
    public final void toggleSelected(VIPLectureProductInfo product) {
        product.setSelected(!product.isSelected());
        itemView.setActivated(product.isSelected());
    }
}
