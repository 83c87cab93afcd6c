/*
 * Assigns PartHeaderVH's titleView from the view with id title, which must be a TextView. If that
 * view is missing or of another type, the lookup fails and names the field.
 */
package com.vallenix.android.module.jingpinban.yard.answercard.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class PartHeaderVH_ViewBinding implements Unbinder {
    @UiThread
    public PartHeaderVH_ViewBinding(PartHeaderVH target, View source) {

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
