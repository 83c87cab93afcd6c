/*
 * Finds the six views of an e-book row by id in source and assigns them to the holder's fields.
 * Each lookup checks both that the view exists and that it has the expected class, and fails
 * otherwise. No reference to the holder is kept.
 */
package com.vallenix.android.module.vip.ebook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;

import butterknife.internal.Utils;

public class EBookItemHolder_ViewBinding implements Unbinder {

    @UiThread
    public EBookItemHolder_ViewBinding(EBookItemHolder target, View source) {
        target.ebookDescription = Utils.findRequiredViewAsType(source, R.id.ebookDescription, "field 'ebookDescription'", TextView.class);
        target.memberExpires = Utils.findRequiredViewAsType(source, R.id.memberExpires, "field 'memberExpires'", TextView.class);
        target.viewCount = Utils.findRequiredViewAsType(source, R.id.viewCount, "field 'viewCount'", TextView.class);
        target.ebookCoverImg = Utils.findRequiredViewAsType(source, R.id.ebookCoverImg, "field 'ebookCoverImg'", ImageView.class);
        target.categoryImg = Utils.findRequiredViewAsType(source, R.id.categoryImg, "field 'categoryImg'", ImageView.class);
        target.purchased = Utils.findRequiredViewAsType(source, R.id.purchased, "field 'purchased'", TextView.class);
    }

    /**
     * Because the target is not stored, unbind has nothing to clear, and the holder's view fields
     * stay assigned.
     */
    @Override
    public void unbind() {

    }
}
