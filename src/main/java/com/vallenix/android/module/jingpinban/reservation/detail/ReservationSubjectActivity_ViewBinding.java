/*
 * Binds the activity's view fields to views found by id in the inflated layout and releases them
 * again. The constructor assigns each field from the source view, and Butterknife's findRequired
 * calls fail if a view is missing or has the wrong type. unbind clears the target reference and
 * nulls each field, so the activity holds no view references afterwards.
 */
package com.vallenix.android.module.jingpinban.reservation.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;
public class ReservationSubjectActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; its null state is how unbind detects a second
     * call.
     */
    public ReservationSubjectActivity target;

    @UiThread
    public ReservationSubjectActivity_ViewBinding(ReservationSubjectActivity target, View source) {
        this.target = target;

        // The quoted field names only feed the error message raised when the lookup fails.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.innerTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'innerTitle'", TextView.class);
        target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.contentHint = Utils.findRequiredViewAsType(source, R.id.content_hint, "field 'contentHint'", TextView.class);
        target.productList = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'productList'", RecyclerView.class);
        target.lessonsList = Utils.findRequiredViewAsType(source, R.id.no_title_content, "field 'lessonsList'", RecyclerView.class);
        // loading and contentWrapper are plain Views, so they are fetched without a type cast.
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
        target.viewOtherHint = Utils.findRequiredViewAsType(source, R.id.card_hint, "field 'viewOtherHint'", TextView.class);
        target.viewOther = Utils.findRequiredViewAsType(source, R.id.view_other, "field 'viewOther'", TextView.class);
        target.selectHint = Utils.findRequiredViewAsType(source, R.id.select_hint, "field 'selectHint'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
        target.contentWrapper = Utils.findRequiredView(source, R.id.content_wrapper, "field 'contentWrapper'");
    }

    @CallSuper
    @Override
    public void unbind() {
        ReservationSubjectActivity target = this.target;
        // A second unbind throws rather than silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, through a local copy that keeps the
        // activity reachable for the assignments below.
        this.target = null;

        target.titleBar = null;
        target.innerTitle = null;
        target.typeName = null;
        target.hint = null;
        target.contentHint = null;
        target.productList = null;
        target.lessonsList = null;
        target.loading = null;
        target.errorHint = null;
        target.viewOtherHint = null;
        target.viewOther = null;
        target.selectHint = null;
        target.submit = null;
        target.contentWrapper = null;
    }
}
