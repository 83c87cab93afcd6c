/*
 * Looks up the three rating-row views by id and assigns them to an EvaluationViewHolder when
 * ButterKnife.bind runs in its constructor. A missing or mistyped view fails with an error naming
 * the field.
 */
package com.vallenix.android.kefu.chat.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.kefu.R;
import com.vallenix.android.ui.RatingBar;

import butterknife.internal.Utils;

public class EvaluationViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public EvaluationViewHolder_ViewBinding(EvaluationViewHolder target, View source) {
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.evaluation_rating_bar, "field 'ratingBar'", RatingBar.class);
        target.submitView = Utils.findRequiredViewAsType(source, R.id.evaluation_submit, "field 'submitView'", TextView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.evaluation_status, "field 'statusView'", TextView.class);
    }

    /**
     * The holder keeps its view references, since unbind clears nothing.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
