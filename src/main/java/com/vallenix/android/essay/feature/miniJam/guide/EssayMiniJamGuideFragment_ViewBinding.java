/*
 * ButterKnife binding for EssayMiniJamGuideFragment. The constructor looks up each annotated view
 * in source by id and assigns it to the matching target field, and unbind clears those fields
 * again.
 */
package com.vallenix.android.essay.feature.miniJam.guide;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.essay.module.R;
import butterknife.internal.Utils;

public class EssayMiniJamGuideFragment_ViewBinding implements Unbinder {
    public EssayMiniJamGuideFragment target;

    @UiThread
    public EssayMiniJamGuideFragment_ViewBinding(EssayMiniJamGuideFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from source or the view is not of the
        // given class. The quoted field name is used in that error message.
        target.guideTitleView = Utils.findRequiredViewAsType(source, R.id.guide_title_view, "field 'guideTitleView'", TextView.class);
        target.guideContentView = Utils.findRequiredViewAsType(source, R.id.guide_content_view, "field 'guideContentView'", TextView.class);
        target.guideConfirmView = Utils.findRequiredViewAsType(source, R.id.guide_confirm_view, "field 'guideConfirmView'", Button.class);
        target.guideDoNotRemindView = Utils.findRequiredViewAsType(source, R.id.guide_do_not_remind_view, "field 'guideDoNotRemindView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EssayMiniJamGuideFragment target = this.target;
        // A second unbind call throws, because target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guideTitleView = null;
        target.guideContentView = null;
        target.guideConfirmView = null;
        target.guideDoNotRemindView = null;
    }
}
