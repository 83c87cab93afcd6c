package com.vallenix.android.module.vip.ebook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;

import unnamed.ViewFinder;

/**
 * Fills each bound field from its view id. findRequiredViewAsType fails if a view is missing or
 * has the wrong type, so the layout must contain all six ids.
 */
public class EBookItemHolder_ViewBinding implements Unbinder {

    @UiThread
    public EBookItemHolder_ViewBinding(EBookItemHolder target, View source) {
        target.ebookDescription = ViewFinder.findRequiredViewAsType(source, R.id.ebookDescription, "field 'ebookDescription'", TextView.class);
        target.memberExpires = ViewFinder.findRequiredViewAsType(source, R.id.memberExpires, "field 'memberExpires'", TextView.class);
        target.viewCount = ViewFinder.findRequiredViewAsType(source, R.id.viewCount, "field 'viewCount'", TextView.class);
        target.ebookCoverImg = ViewFinder.findRequiredViewAsType(source, R.id.ebookCoverImg, "field 'ebookCoverImg'", ImageView.class);
        target.categoryImg = ViewFinder.findRequiredViewAsType(source, R.id.categoryImg, "field 'categoryImg'", ImageView.class);
        target.purchased = ViewFinder.findRequiredViewAsType(source, R.id.purchased, "field 'purchased'", TextView.class);
    }

}
