/*
 * Finds each of the eight views of a purchase card in the card's root view and assigns them to the
 * view holder's fields, throwing if one is missing. Only the constructor does work. No reference
 * to the holder is kept, so unbind leaves the fields in place.
 */
package com.vallenix.android.module.studyroom.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.ui.FbFlowLayout;

import butterknife.internal.Utils;

public class PurchaseCardAdapter$PurchaseCardViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public PurchaseCardAdapter$PurchaseCardViewHolder_ViewBinding(PurchaseCardAdapter.PurchaseCardViewHolder target, View source) {

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subtitle'", TextView.class);
        target.applicablePeriod = Utils.findRequiredViewAsType(source, R.id.applicable_period, "field 'applicablePeriod'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.labelList = Utils.findRequiredViewAsType(source, R.id.label_list, "field 'labelList'", FbFlowLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // The divider and status views are stored as plain View, so only their presence is checked
        // and not their type.
        target.cardDividerLine = Utils.findRequiredView(source, R.id.card_divider_line, "field 'cardDividerLine'");
        target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    }

    @Override
    public void unbind() {

    }
}
