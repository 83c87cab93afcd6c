/*
 * Binds the im_search_subtype_activity layout, a LinearLayout root with a header TextView, to a
 * holder with typed fields. inflate creates the view and optionally attaches it, then passes it to
 * bind. bind looks up header_text and either returns the holder or throws, naming the missing id.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImSearchSubtypeActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView headerText;

    public ImSearchSubtypeActivityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImSearchSubtypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImSearchSubtypeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root.
        // addView below attaches it when asked, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.im_search_subtype_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImSearchSubtypeActivityBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.header_text;
            TextView headerText = rootView.findViewById(id);
            if (headerText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new ImSearchSubtypeActivityBinding((LinearLayout) rootView, headerText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
