/*
 * Looks up KpDetailContentFragment's scroll container, comment container and detail container by
 * id; unbind does nothing with them.
 */
package com.vallenix.android.gwy.mkjxk.report.objective.kpdetail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.vallenix.android.gwy.mkjxk.R;

import butterknife.internal.Utils;

public class KpDetailContentFragment_ViewBinding
        implements Unbinder {

    @UiThread
    public KpDetailContentFragment_ViewBinding(KpDetailContentFragment target, View source) {
        // findRequiredViewAsType throws with the given description if the id is missing or the
        // view is not the requested type.
        target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", NestedScrollView.class);
        target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentContainer'", ViewGroup.class);
        target.kpDetailContainer = Utils.findRequiredViewAsType(source, R.id.kp_detail_container, "field 'kpDetailContainer'", ViewGroup.class);
    }


    @Override
    @CallSuper
    public void unbind() {
    }
}
