/*
 * Collects the back button frame, its image and a left-hand text from an already built view. There
 * is no inflate here, so the caller supplies the view. The root is kept as a plain View and never
 * cast, so bind works on any container that holds the three ids.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.R;
import androidx.viewbinding.ViewBinding;

public final class TitleBarBackViewBinding implements ViewBinding {
	@NonNull
	public final View root;
	@NonNull
	public final FrameLayout backButton;
	@NonNull
	public final ImageView backImage;
	@NonNull
	public final TextView leftText;

	public TitleBarBackViewBinding(@NonNull View view, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
		this.root = view;
		this.backButton = frameLayout;
		this.backImage = imageView;
		this.leftText = textView;
	}

	@NonNull
	public static TitleBarBackViewBinding bind(@NonNull View view) {
		// id holds the view looked up last, which is the one reported when missing
		int id = R.id.title_bar_back_btn;
		// The three lookups run in the order button, image, text, and each one runs only if the
		// one before it succeeded.
		FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
		if (frameLayout != null) {
			id = R.id.title_bar_back_img;
			ImageView imageView = (ImageView) view.findViewById(id);
			if (imageView != null) {
				id = R.id.title_bar_left_text;
				TextView textView = (TextView) view.findViewById(id);
				if (textView != null) {
					// The root is stored as given, without a cast, so the only type checks are the
					// casts on the three children.
					return new TitleBarBackViewBinding(view, frameLayout, imageView, textView);
				}
			}
		}
		// For example, when title_bar_back_btn and title_bar_back_img exist but
		// title_bar_left_text does not, id holds title_bar_left_text, and the message names it.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	@NonNull
	public View getRoot() {
		return this.root;
	}
}
