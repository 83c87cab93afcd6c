/*
 * Assigns the title and arrow views of a MajorSelectedView from its root and clears them on
 * unbind. The arrow is looked up as a plain View, while the title must be a TextView. Unbinding
 * twice throws.
 */
package com.vallenix.android.moment.home.zhaokao.filter.major;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class MajorSelectedView_ViewBinding implements Unbinder {
    public MajorSelectedView target;

    @UiThread
    public MajorSelectedView_ViewBinding(MajorSelectedView majorSelectedView, View view) {
        this.target = majorSelectedView;
        majorSelectedView.titleView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleView'", TextView.class);
        majorSelectedView.arrowView = Utils.findRequiredView(view, R.id.arrow, "field 'arrowView'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MajorSelectedView majorSelectedView = this.target;
        if (majorSelectedView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind call fails at the null check above.
        this.target = null;
        majorSelectedView.titleView = null;
        majorSelectedView.arrowView = null;
    }
}
