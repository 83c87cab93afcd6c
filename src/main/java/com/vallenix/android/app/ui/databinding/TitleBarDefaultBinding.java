/*
 * Binds the title_bar_default layout: a ConstraintLayout root with a right image, a right text, a
 * subtitle and a title. inflate creates the layout unattached, optionally adds it to a parent,
 * then passes it to bind. bind resolves the four children in order and wraps them with the root.
 * The first one missing aborts the call with a NullPointerException naming its id.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.R;
import androidx.viewbinding.ViewBinding;

public final class TitleBarDefaultBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ImageView rightImage;
	@NonNull
	public final TextView rightText;
	@NonNull
	public final TextView subTitle;
	@NonNull
	public final TextView title;

	public TitleBarDefaultBinding(@NonNull ConstraintLayout root, @NonNull ImageView rightImage, @NonNull TextView rightText, @NonNull TextView subTitle, @NonNull TextView title) {
		this.root = root;
		this.rightImage = rightImage;
		this.rightText = rightText;
		this.subTitle = subTitle;
		this.title = title;
	}

	@NonNull
	public static TitleBarDefaultBinding bind(@NonNull View view) {
		// id holds the view looked up last, which is the one reported when missing
		int id = R.id.title_bar_right_img;
		// These ids, title_bar_right_img, title_bar_right_text and title_bar_title, are the same
		// ones TitleBarTabBinding looks up, so changing them affects both bindings.
		ImageView rightImage = (ImageView) view.findViewById(id);
		if (rightImage != null) {
			id = R.id.title_bar_right_text;
			TextView rightText = (TextView) view.findViewById(id);
			if (rightText != null) {
				id = R.id.title_bar_sub_title;
				TextView subTitle = (TextView) view.findViewById(id);
				if (subTitle != null) {
					id = R.id.title_bar_title;
					TextView title = (TextView) view.findViewById(id);
					if (title != null) {
						// The root is cast to ConstraintLayout only after all four children are
						// found; a different root type throws a ClassCastException here.
						return new TitleBarDefaultBinding((ConstraintLayout) view, rightImage, rightText, subTitle, title);
					}
				}
			}
		}
		// For example, if the right image and right text are found but title_bar_sub_title is not,
		// id holds the subtitle id, and title_bar_title is never looked up.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@NonNull
	public static TitleBarDefaultBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// A null parent means the layout params declared on the XML root are not applied to the
		// inflated view.
		return inflate(layoutInflater, null, false);
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.root;
	}

	@NonNull
	public static TitleBarDefaultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
		// Passing viewGroup here only supplies layout params; attaching happens below only when attachToParent
		// is true, which then needs a non-null parent.
		View inflate = layoutInflater.inflate(R.layout.title_bar_default, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}
}
