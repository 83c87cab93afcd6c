/*
 * Finds LabelViewHolder's three text views in the row view by id and type. It keeps no reference
 * to the holder, so unbind has nothing to clear.
 */
package com.vallenix.android.ti.paperlist.label;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class LabelViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public LabelViewHolder_ViewBinding(LabelViewHolder target, View source) {
        // Each lookup throws if the id is absent or the view is not a TextView.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title,
                "field 'titleView'", TextView.class);
        target.difficultyView = Utils.findRequiredViewAsType(source, R.id.difficulty,
                "field 'difficultyView'", TextView.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.count,
                "field 'countView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
    }
}
