/*
 * Connects the fields of TrainingAdapter.HeaderViewHolder to the header item's views by id: the
 * back icon, the rounded avatar, the name, the description and the word-book entry. All lookups
 * happen in the constructor, and unbind has nothing to undo.
 */
package com.vallenix.android.module.jingpinban.training.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.joooonho.SelectableRoundedImageView;

import butterknife.internal.Utils;

public class TrainingAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public TrainingAdapter$HeaderViewHolder_ViewBinding(TrainingAdapter.HeaderViewHolder target, View source) {
        target.back = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SelectableRoundedImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        // Kept as a plain View because the holder only sets its visibility and click listener.
        target.wordBookIcon = Utils.findRequiredView(source, R.id.word_book, "field 'wordBookIcon'");
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
