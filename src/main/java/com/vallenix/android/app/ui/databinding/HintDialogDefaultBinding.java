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

/**
 * Binds the default hint dialog; its root must be a ConstraintLayout, and all four children are
 * required.
 */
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

	public HintDialogDefaultBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout linearLayout) {
		this.root = constraintLayout;
		this.contentView = textView;
		this.mainView = textView2;
		this.scrollView = nestedScrollView;
		this.wrapper = linearLayout;
	}

	@NonNull
	public static HintDialogDefaultBinding bind(@NonNull View view) {
		// id holds the view looked up last, which is the one reported when missing
		int id = R.id.content;
		TextView textView = (TextView) view.findViewById(id);
		if (textView != null) {
			id = R.id.main;
			TextView textView2 = (TextView) view.findViewById(id);
			if (textView2 != null) {
				// The scroll view is looked up under root_view, not under a scroll ID, and it must
				// be a NestedScrollView or the cast fails.
				id = R.id.root_view;
				NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(id);
				if (nestedScrollView != null) {
					id = R.id.wrapper;
					LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
					if (linearLayout != null) {
						// The view passed in becomes root, so bind only works on the layout's top
						// view and not on an inner child.
						return new HintDialogDefaultBinding((ConstraintLayout) view, textView, textView2, nestedScrollView, linearLayout);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@NonNull
	public static HintDialogDefaultBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
