/*
 * Custom row view for one address. initLayout inflates the address_item layout into the view and
 * binds its four child views. bindAddress then shows the name, phone and address text, and sets
 * the action icon from operateState and the address's selection.
 */
package com.vallenix.android.module.address.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.data.Address;

public class AddressItemView extends FbLinearLayout {

    @BindView(R.id.address_name)
    public TextView nameView;
    @BindView(R.id.address_phone)
    public TextView phoneView;
    @BindView(R.id.address_detail)
    public TextView addressView;
    @BindView(R.id.address_action_icon)
    public ImageView actionImageView;

    public AddressItemView(Context context) {
        super(context);
    }

    public AddressItemView(Context context,
                           AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // attachToRoot is true, so the layout's views become children of this LinearLayout.
        inflater.inflate(R.layout.address_item, this, true);
        ButterKnife.bind(this);
    }


    /**
     * For a default address, a four-character bracketed prefix ("[", two escaped characters, "]")
     * is placed before the full address, and indexes 0 to 4 are coloured text_yellow. Other
     * addresses return the plain full-address string.
     */
    public final CharSequence buildAddressText(Address address) {
        if (address.isDefaultAddress()) {
            String text = "[\u9ed8\u8ba4]" + address.getFullyAddress();
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_yellow)),
                    0,
                    4,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return builder;
        }
        return address.getFullyAddress();
    }


    public void bindAddress(Address address, int operateState) {
        nameView.setText(address.getName());
        phoneView.setText(address.getPhone());
        addressView.setText(buildAddressText(address));
        // operateState 1 always shows the edit icon, whether or not the address is selected. In
        // any other state, the checkbox appears only for a selected address.
        if (1 == operateState) {
            actionImageView.setVisibility(View.VISIBLE);
            actionImageView.setImageResource(R.drawable.address_edit);
        } else if (address.isSelected()) {
            actionImageView.setVisibility(View.VISIBLE);
            actionImageView.setImageResource(R.drawable.checkbox_checked);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the text columns line up
            // across rows.
            actionImageView.setVisibility(View.INVISIBLE);
        }
    }
}
