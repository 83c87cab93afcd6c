/*
 * A ButterKnife binding that looks up the holder's four views by id in the inflated item and
 * assigns them to its fields. Each lookup throws if the view is missing, and the typed lookups
 * also throw if the view has the wrong type. unbind does nothing, so the fields keep their views.
 */
package com.vallenix.android.one_to_one.ui.kline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.one_to_one.R;

import butterknife.internal.Utils;

public class KLineItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public KLineItemViewHolder_ViewBinding(KLineItemViewHolder target, View source) {
        target.scoreBar = Utils.findRequiredViewAsType(source, R.id.score_bar, "field 'scoreBar'", ViewGroup.class);
        target.scoreDiffView = Utils.findRequiredViewAsType(source, R.id.score_diff, "field 'scoreDiffView'", TextView.class);
        // The range view is fetched as a plain View, because the holder only sets its layout
        // params, background and animations.
        target.scoreRangeView = Utils.findRequiredView(source, R.id.score_range, "field 'scoreRangeView'");
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
