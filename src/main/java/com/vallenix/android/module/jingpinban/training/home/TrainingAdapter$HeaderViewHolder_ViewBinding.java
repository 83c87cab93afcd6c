package com.vallenix.android.module.jingpinban.training.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewFinder;

/**
 * Binds the header views. word_book is taken as a plain View because only its visibility and click
 * listener are used.
 */
public class TrainingAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public TrainingAdapter$HeaderViewHolder_ViewBinding(TrainingAdapter.HeaderViewHolder target, View source) {
        target.back = ViewFinder.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
        target.avatar = ViewFinder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SelectableRoundedImageView.class);
        target.name = ViewFinder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.desc = ViewFinder.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.wordBookIcon = ViewFinder.findRequiredView(source, R.id.word_book, "field 'wordBookIcon'");
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
