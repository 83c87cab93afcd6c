/*
 * Binds the title_bar_search layout: a ConstraintLayout root with a cancel text, an edit field, a
 * background view behind it, a delete icon and a search icon. inflate creates the layout
 * unattached, adds it to a parent on request, then calls bind. bind resolves the five children in
 * a fixed order and wraps them with the root. The first missing child stops the call with a
 * NullPointerException naming its id.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.R;
import androidx.viewbinding.ViewBinding;

public final class TitleBarSearchBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final TextView cancelView;
	@NonNull
	public final EditText editText;
	@NonNull
	public final View editBackground;
	@NonNull
	public final ImageView deleteView;
	@NonNull
	public final ImageView searchView;

	public TitleBarSearchBinding(@NonNull ConstraintLayout root, @NonNull TextView cancelView, @NonNull EditText editText, @NonNull View editBackground, @NonNull ImageView deleteView, @NonNull ImageView searchView) {
		this.root = root;
		this.cancelView = cancelView;
		this.editText = editText;
		this.editBackground = editBackground;
		this.deleteView = deleteView;
		this.searchView = searchView;
	}

	@NonNull
	public static TitleBarSearchBinding bind(@NonNull View view) {
		// id holds the view looked up last, which is the one reported when missing
		int id = R.id.search_bar_cancel;
		TextView cancelView = (TextView) view.findViewById(id);
		if (cancelView != null) {
			id = R.id.search_bar_edit;
			// The edit field must be an EditText; a plain TextView at search_bar_edit would fail
			// this cast with a ClassCastException.
			EditText editText = (EditText) view.findViewById(id);
			if (editText != null) {
				id = R.id.search_bar_edit_bg;
				// The edit background is kept as a plain View, so this is the only child lookup
				// without a cast.
				View editBackground = view.findViewById(id);
				if (editBackground != null) {
					id = R.id.search_bar_edit_delete;
					ImageView deleteView = (ImageView) view.findViewById(id);
					if (deleteView != null) {
						id = R.id.search_bar_edit_search;
						ImageView searchView = (ImageView) view.findViewById(id);
						if (searchView != null) {
							// All five children exist at this point; the cast to ConstraintLayout
							// still throws if the layout's root is another type.
							return new TitleBarSearchBinding((ConstraintLayout) view, cancelView, editText, editBackground, deleteView, searchView);
						}
					}
				}
			}
		}
		// For example, when the cancel text, edit field and background are found but
		// search_bar_edit_delete is missing, id holds the delete id, and the search icon is never
		// looked up.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@NonNull
	public static TitleBarSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// A null parent makes the inflater skip the root's XML layout params, since there is no
		// container to generate them for.
		return inflate(layoutInflater, null, false);
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.root;
	}

	@NonNull
	public static TitleBarSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
		// The view is inflated detached, then added only when attachToParent is true, which requires a non-null
		// viewGroup.
		View inflate = layoutInflater.inflate(R.layout.title_bar_search, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}
}
