/*
 * Binds the title_bar_tab layout: a ConstraintLayout root with a right image, a right text, a
 * TabLayout and a title. inflate creates the layout unattached, attaches it only when asked, then
 * passes it to bind. bind resolves the four children in order and wraps them with the root. It
 * throws a NullPointerException naming the first id it cannot find.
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
import com.vallenix.android.ui.tablayout.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TitleBarTabBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ImageView rightImage;
	@NonNull
	public final TextView rightText;
	@NonNull
	public final TabLayout tabLayout;
	@NonNull
	public final TextView title;

	public TitleBarTabBinding(@NonNull ConstraintLayout root, @NonNull ImageView rightImage, @NonNull TextView rightText, @NonNull TabLayout tabLayout, @NonNull TextView title) {
		this.root = root;
		this.rightImage = rightImage;
		this.rightText = rightText;
		this.tabLayout = tabLayout;
		this.title = title;
	}

	@NonNull
	public static TitleBarTabBinding bind(@NonNull View view) {
		// id holds the view looked up last, which is the one reported when missing
		int id = R.id.title_bar_right_img;
		// The right image, right text and title use the same ids as TitleBarDefaultBinding; only
		// the tab layout id is specific to this binding.
		ImageView rightImage = (ImageView) view.findViewById(id);
		if (rightImage != null) {
			id = R.id.title_bar_right_text;
			TextView rightText = (TextView) view.findViewById(id);
			if (rightText != null) {
				id = R.id.title_bar_tab_layout;
				// The child must be the project's TabLayout type; another widget at
				// title_bar_tab_layout throws a ClassCastException here.
				TabLayout tabLayout = (TabLayout) view.findViewById(id);
				if (tabLayout != null) {
					id = R.id.title_bar_title;
					TextView title = (TextView) view.findViewById(id);
					if (title != null) {
						// The root is cast to ConstraintLayout only once every child is found, so
						// a wrong root type surfaces as a ClassCastException at this point.
						return new TitleBarTabBinding((ConstraintLayout) view, rightImage, rightText, tabLayout, title);
					}
				}
			}
		}
		// For example, with the right image and right text present but title_bar_tab_layout
		// missing, id holds the tab layout id, and the title is never checked.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@NonNull
	public static TitleBarTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// Without a parent, the root's layout_ attributes from the XML are not applied to the
		// inflated view.
		return inflate(layoutInflater, null, false);
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.root;
	}

	@NonNull
	public static TitleBarTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
		// When attachToParent is true and viewGroup is null, the addView call below throws a
		// NullPointerException.
		View inflate = layoutInflater.inflate(R.layout.title_bar_tab, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}
}
