/*
 * Wraps a single divider child, found by id inside a view the caller supplies, together with that
 * view kept as an uncast root.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.R;
import androidx.viewbinding.ViewBinding;

public final class TitleBarDividerBinding implements ViewBinding {
	@NonNull
	public final View root;
	@NonNull
	public final View divider;

	public TitleBarDividerBinding(@NonNull View root, @NonNull View divider) {
		this.root = root;
		this.divider = divider;
	}

	@NonNull
	public static TitleBarDividerBinding bind(@NonNull View view) {
		// The divider is held as a plain View, so any widget type carrying title_bar_divider
		// satisfies the lookup, and no cast can fail.
		View divider = view.findViewById(R.id.title_bar_divider);
		if (divider != null) {
			return new TitleBarDividerBinding(view, divider);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title_bar_divider)));
	}

	@Override
	@NonNull
	public View getRoot() {
		return this.root;
	}
}
