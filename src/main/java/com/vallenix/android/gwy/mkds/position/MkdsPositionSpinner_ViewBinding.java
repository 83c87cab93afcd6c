/*
 * Looks up the container, text field and arrow icon in the spinner's inflated layout and assigns
 * them to its fields, and nulls them again on unbind.
 */
package com.vallenix.android.gwy.mkds.position;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.mkds.R;

import butterknife.internal.Utils;

public class MkdsPositionSpinner_ViewBinding implements Unbinder {
	public MkdsPositionSpinner target;
	
	@UiThread
	public MkdsPositionSpinner_ViewBinding(MkdsPositionSpinner target, View source) {
		this.target = target;
		// Each required lookup throws when its id is absent or the view has another type, so the
		// spinner's layout must contain all three.
		target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
		target.editText = Utils.findRequiredViewAsType(source, R.id.text_keyword, "field 'editText'", EditText.class);
		target.rightIcon = Utils.findRequiredViewAsType(source, R.id.icon_arrow, "field 'rightIcon'", ImageView.class);
	}
	
	@Override
	public void unbind() {
		MkdsPositionSpinner target = this.target;
		// The target is nulled next, so a repeated unbind fails here rather than silently clearing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.container = null;
		target.editText = null;
		target.rightIcon = null;
	}
}
