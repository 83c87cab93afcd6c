/*
 * Binds the hint_dialog_default layout: a ConstraintLayout root with two text views, a
 * NestedScrollView and a LinearLayout wrapper. inflate creates the layout unattached and attaches
 * it only on request, then always passes it to bind. bind resolves the four children in order and
 * wraps them with the root. The first missing child stops the process with a NullPointerException
 * naming its id.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.app.ui.R;
import androidx.viewbinding.ViewBinding;

public final class HintDialogDefaultBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final TextView contentView;
	@NonNull
	public final TextView mainView;
	@NonNull
	public final NestedScrollView scrollView;
	@NonNull
	public final LinearLayout wrapper;

	public HintDialogDefaultBinding(@NonNull ConstraintLayout root, @NonNull TextView contentView, @NonNull TextView mainView, @NonNull NestedScrollView scrollView, @NonNull LinearLayout wrapper) {
		this.root = root;
		this.contentView = contentView;
		this.mainView = mainView;
		this.scrollView = scrollView;
		this.wrapper = wrapper;
	}

	@NonNull
	public static HintDialogDefaultBinding bind(@NonNull View view) {
		// id holds the view looked up last, which is the one reported when missing
		int id = R.id.content;
		// The text views come from the ids content and main, so the contentView and mainView
		// fields follow those ids rather than names of their own.
		TextView contentView = (TextView) view.findViewById(id);
		if (contentView != null) {
			id = R.id.main;
			TextView mainView = (TextView) view.findViewById(id);
			if (mainView != null) {
				id = R.id.root_view;
				// The scroll view is looked up under the id root_view. If the lookup matched the
				// ConstraintLayout root itself, the cast would fail, so on success it is a
				// different object from root.
				NestedScrollView scrollView = (NestedScrollView) view.findViewById(id);
				if (scrollView != null) {
					id = R.id.wrapper;
					LinearLayout wrapper = (LinearLayout) view.findViewById(id);
					if (wrapper != null) {
						// The root must be a ConstraintLayout; any other root type makes this cast
						// throw after all four children were found.
						return new HintDialogDefaultBinding((ConstraintLayout) view, contentView, mainView, scrollView, wrapper);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@NonNull
	public static HintDialogDefaultBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// Without a parent, the root's layout_ attributes from the XML are not applied, because
		// the inflater cannot create layout params for an unknown container.
		return inflate(layoutInflater, null, false);
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.root;
	}

	@NonNull
	public static HintDialogDefaultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
		// When attachToParent is true and viewGroup is null, addView below throws a NullPointerException.
		View inflate = layoutInflater.inflate(R.layout.hint_dialog_default, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}
}
