/*
 * Connects a SelectLessonSetView to its label and selectable group by id, and disconnects them
 * again through ButterKnife's Unbinder contract. The constructor fails if either view is missing
 * or has the wrong type. unbind nulls both fields and drops the target, so a second call throws
 * instead of clearing twice.
 */
package com.vallenix.android.one_to_one.reservation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.one_to_one.R;
import com.vallenix.android.ui.selectable.SelectableGroup;

import butterknife.internal.Utils;

public class SelectLessonSetView_ViewBinding implements Unbinder {

	public com.vallenix.android.one_to_one.reservation.activity.SelectLessonSetView target;

	@UiThread()
	public SelectLessonSetView_ViewBinding(com.vallenix.android.one_to_one.reservation.activity.SelectLessonSetView target, View source) {
		this.target = target;

		target.labelView = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelView'", TextView.class);
		target.selectableGroup = Utils.findRequiredViewAsType(source, R.id.selectable_group, "field 'selectableGroup'", SelectableGroup.class);
	}

	@Override
	@CallSuper()
	public void unbind() {
		com.vallenix.android.one_to_one.reservation.activity.SelectLessonSetView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.labelView = null;
		target.selectableGroup = null;

		this.target = null;
	}
}
