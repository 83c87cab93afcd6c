/*
 * Wraps the views of the dialog_progress layout in one holder of final fields. inflate builds the
 * layout from resources without attaching it, adds it to a parent only on request, and always
 * finishes through bind. bind looks up the animation image and the message text by id, then stores
 * them with the root. A missing child makes bind throw a NullPointerException naming that id, so a
 * returned binding never holds a null view.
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

public final class DialogProgressBinding implements ViewBinding {
	@NonNull
	public final LinearLayout root;
	@NonNull
	public final ImageView animView;
	@NonNull
	public final LinearLayout dialogLayout;
	@NonNull
	public final TextView messageView;

	public DialogProgressBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView) {
		this.root = linearLayout;
		this.animView = imageView;
		// dialogLayout ends up as the same object as root, because bind passes the root view, cast
		// to LinearLayout, for both parameters.
		this.dialogLayout = linearLayout2;
		this.messageView = textView;
	}

	@NonNull
	public static DialogProgressBinding bind(@NonNull View view) {
		// id holds the view looked up last, which is the one reported when missing
		int id = R.id.anim_view;
		ImageView imageView = (ImageView) view.findViewById(id);
		if (imageView != null) {
			LinearLayout linearLayout = (LinearLayout) view;
			id = R.id.message_view;
			TextView textView = (TextView) view.findViewById(id);
			if (textView != null) {
				// The root itself must be a LinearLayout, or this cast throws a ClassCastException
				// even though both children were found.
				return new DialogProgressBinding((LinearLayout) view, imageView, linearLayout, textView);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@NonNull
	public static DialogProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// With a null parent the inflater has nothing to build layout params from, so the layout_
		// attributes on the XML root are not applied.
		return inflate(layoutInflater, null, false);
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return this.root;
	}

	@NonNull
	public static DialogProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
		// The parent is passed only so it can supply layout params. Attaching is left to the check
		// below, and addView there needs a non-null viewGroup whenever attachToParent is true.
		View inflate = layoutInflater.inflate(R.layout.dialog_progress, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}
}
