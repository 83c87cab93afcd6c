/*
 * Binds four views of BasePayActivity by id, in the ButterKnife style. The constructor looks each
 * view up in source and stores it in the matching field of the target activity. unbind later
 * clears those fields and the link to the target. A second unbind call throws
 * IllegalStateException instead of clearing twice.
 */
package com.vallenix.android.module.pay.activity.base_new;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;
import butterknife.internal.Utils;

public class BasePayActivity_ViewBinding implements Unbinder {
    public BasePayActivity target;

    @UiThread
    public BasePayActivity_ViewBinding(BasePayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is missing from source or the view
        // has another type, so a layout without these ids cannot reach onCreate half-bound.
        target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
        target.contentStub = Utils.findRequiredViewAsType(source, R.id.pay_content_stub, "field 'contentStub'", ViewStub.class);
        target.totalMoneyView = Utils.findRequiredViewAsType(source, R.id.pay_total_money, "field 'totalMoneyView'", TextView.class);
    }

    @Override
    public void unbind() {
        BasePayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {

            // Clearing target first makes any later unbind call take the exception branch above.
            this.target = null;

            target.rootContainer = null;
            target.contentContainer = null;
            target.contentStub = null;
            target.totalMoneyView = null;
        }
    }
}
