/*
 * Connects a SelectDurationView to its child views and disconnects them again, following
 * ButterKnife's Unbinder contract. The constructor finds the label and the selectable group inside
 * the source view by id, and fails if either one is missing or has the wrong type. unbind clears
 * both fields and the target, so calling it a second time throws.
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

public class SelectDurationView_ViewBinding implements Unbinder {

	public com.vallenix.android.one_to_one.reservation.activity.SelectDurationView target;

	@UiThread()
	public SelectDurationView_ViewBinding(com.vallenix.android.one_to_one.reservation.activity.SelectDurationView target, View source) {
		this.target = target;

		target.labelView = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelView'", TextView.class);
		target.selectableGroup = Utils.findRequiredViewAsType(source, R.id.selectable_group, "field 'selectableGroup'", SelectableGroup.class);
	}

	@Override
	@CallSuper()
	public void unbind() {
		com.vallenix.android.one_to_one.reservation.activity.SelectDurationView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.labelView = null;
		target.selectableGroup = null;

		this.target = null;
	}
}
