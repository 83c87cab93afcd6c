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

/**
 * Binds the default title bar; the image, right text, subtitle and title are all required, even if
 * some are hidden in the layout.
 */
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

	public TitleBarDefaultBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
		this.root = constraintLayout;
		this.rightImage = imageView;
		this.rightText = textView;
		this.subTitle = textView2;
		this.title = textView3;
	}

	@NonNull
	public static TitleBarDefaultBinding bind(@NonNull View view) {
		// id holds the view looked up last, which is the one reported when missing
		int id = R.id.title_bar_right_img;
		ImageView imageView = (ImageView) view.findViewById(id);
		if (imageView != null) {
			id = R.id.title_bar_right_text;
			TextView textView = (TextView) view.findViewById(id);
			if (textView != null) {
				id = R.id.title_bar_sub_title;
				TextView textView2 = (TextView) view.findViewById(id);
				if (textView2 != null) {
					id = R.id.title_bar_title;
					TextView textView3 = (TextView) view.findViewById(id);
					if (textView3 != null) {
						// The root must be a ConstraintLayout; any other type throws
						// ClassCastException instead of the missing-view error.
						return new TitleBarDefaultBinding((ConstraintLayout) view, imageView, textView, textView2, textView3);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@NonNull
	public static TitleBarDefaultBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
