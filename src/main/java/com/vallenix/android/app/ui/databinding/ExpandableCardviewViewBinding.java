/*
 * Binds the expandable_cardview_view layout: a root LinearLayout holding an arrow image, a
 * collapse text, a content container, a custom title area, a title container and a title text.
 * inflate creates the layout unattached, optionally adds it to a parent, then calls bind. bind
 * resolves the six children one after another in a fixed order and stops at the first one missing.
 * Callers therefore either get a binding whose fields are all non-null, or a NullPointerException
 * naming the first id in that order that could not be found.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.R;
import androidx.viewbinding.ViewBinding;

public final class ExpandableCardviewViewBinding implements ViewBinding {
	@NonNull
	public final LinearLayout root;
	@NonNull
	public final ImageView arrowView;
	@NonNull
	public final TextView collapseView;
	@NonNull
	public final LinearLayout contentContainer;
	@NonNull
	public final LinearLayout titleCustom;
	@NonNull
	public final LinearLayout titleContainer;
	@NonNull
	public final TextView titleView;

	public ExpandableCardviewViewBinding(@NonNull LinearLayout root, @NonNull ImageView arrowView, @NonNull TextView collapseView, @NonNull LinearLayout contentContainer, @NonNull LinearLayout titleCustom, @NonNull LinearLayout titleContainer, @NonNull TextView titleView) {
		this.root = root;
		this.arrowView = arrowView;
		this.collapseView = collapseView;
		this.contentContainer = contentContainer;
		this.titleCustom = titleCustom;
		this.titleContainer = titleContainer;
		this.titleView = titleView;
	}

	@NonNull
	public static ExpandableCardviewViewBinding bind(@NonNull View view) {
		// id holds the view looked up last, which is the one reported when missing
		int id = R.id.arrow_view;
		ImageView arrowView = (ImageView) view.findViewById(id);
		if (arrowView != null) {
			id = R.id.collapse_view;
			TextView collapseView = (TextView) view.findViewById(id);
			if (collapseView != null) {
				id = R.id.content_container;
				LinearLayout contentContainer = (LinearLayout) view.findViewById(id);
				if (contentContainer != null) {
					// This child's id is expandable_cardview_title_custom, unlike the shorter ids
					// of its siblings, so renaming it in the layout must be matched here.
					id = R.id.expandable_cardview_title_custom;
					LinearLayout titleCustom = (LinearLayout) view.findViewById(id);
					if (titleCustom != null) {
						id = R.id.title_container;
						LinearLayout titleContainer = (LinearLayout) view.findViewById(id);
						if (titleContainer != null) {
							id = R.id.title_view;
							TextView titleView = (TextView) view.findViewById(id);
							if (titleView != null) {
								// All six lookups must succeed before this point. The root is then
								// cast to LinearLayout, which throws a ClassCastException if the
								// layout's root is a different type.
								return new ExpandableCardviewViewBinding((LinearLayout) view, arrowView, collapseView, contentContainer, titleCustom, titleContainer, titleView);
							}
						}
					}
				}
			}
		}
		// For example, if arrow_view is found but collapse_view is not, id still holds
		// collapse_view here. The message then names that resource, and the later ids are never
		// checked.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@NonNull
	public static ExpandableCardviewViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// A null parent means the layout params declared on the XML root are dropped, since the
		// inflater has no parent type to generate them for.
		return inflate(layoutInflater, null, false);
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return this.root;
	}

	@NonNull
	public static ExpandableCardviewViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
		// The layout is inflated with attachToRoot false, then added manually only when attachToParent is true,
		// which needs a non-null viewGroup.
		View inflate = layoutInflater.inflate(R.layout.expandable_cardview_view, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}
}
