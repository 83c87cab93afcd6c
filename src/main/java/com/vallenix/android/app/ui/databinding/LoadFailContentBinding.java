/*
 * Binds the load_fail_content layout, a LinearLayout root holding a single text view for the
 * failure message. inflate creates the layout unattached, adds it to a parent when asked, and then
 * calls bind. bind needs only the fail_view child to be present.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.R;
import androidx.viewbinding.ViewBinding;

public final class LoadFailContentBinding implements ViewBinding {
	@NonNull
	public final LinearLayout root;
	@NonNull
	public final TextView failView;

	public LoadFailContentBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
		this.root = linearLayout;
		this.failView = textView;
	}

	@NonNull
	public static LoadFailContentBinding bind(@NonNull View view) {
		// With only one required child there is no id to track; the error below names fail_view
		// directly.
		TextView textView = (TextView) view.findViewById(R.id.fail_view);
		if (textView != null) {
			// The root must be a LinearLayout, or this cast throws a ClassCastException even
			// though fail_view exists.
			return new LoadFailContentBinding((LinearLayout) view, textView);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fail_view)));
	}

	@NonNull
	public static LoadFailContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// Passing no parent drops the root's XML layout params, since the inflater has nothing to
		// generate them from.
		return inflate(layoutInflater, null, false);
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return this.root;
	}

	@NonNull
	public static LoadFailContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
		View inflate = layoutInflater.inflate(R.layout.load_fail_content, viewGroup, false);
		// The view is attached only when attachToParent is true; in that case viewGroup must not be null.
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}
}
