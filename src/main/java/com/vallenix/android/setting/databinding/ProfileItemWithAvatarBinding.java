/*
 * Turns the profile_item_with_avatar layout into a LinearLayout view tree and holds seven of its
 * child views in final fields. Callers can then use those views without looking them up again.
 * Both inflate overloads end in bind. bind either returns a holder with every child present or
 * throws, so a returned instance never has a null field.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.setting.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class ProfileItemWithAvatarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView profileArrow;

    /**
     * Found under R.id.profile_content_icon, which is snake case, while the other children here
     * use camel-case IDs.
     */
    @NonNull
    public final SelectableRoundedImageView profileContentIcon;

    @NonNull
    public final TextView profileDesc;

    @NonNull
    public final View profileDivider;

    @NonNull
    public final ImageView profileIcon;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final ImageView profileRemind;

    /**
     * Stores the views exactly as given, with no lookup or null check. Code that calls it directly
     * instead of going through bind must pass the matching views itself.
     */
    public ProfileItemWithAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView profileArrow, @NonNull SelectableRoundedImageView profileContentIcon, @NonNull TextView profileDesc, @NonNull View profileDivider, @NonNull ImageView profileIcon, @NonNull TextView profileName, @NonNull ImageView profileRemind) {
        this.rootView = rootView;
        this.profileArrow = profileArrow;
        this.profileContentIcon = profileContentIcon;
        this.profileDesc = profileDesc;
        this.profileDivider = profileDivider;
        this.profileIcon = profileIcon;
        this.profileName = profileName;
        this.profileRemind = profileRemind;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileItemWithAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater gives the root no layout params from a container, and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileItemWithAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. The view is added only on the next step, and a true
        // attachToParent there needs a non-null parent.
        View root = inflater.inflate(R.layout.profile_item_with_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileItemWithAvatarBinding bind(@NonNull View rootView) {
        // Look up every child view; the first missing one is reported by its resource name.
        int id;
        // The labeled block gives one exit for all failures. Each lookup stores its ID in id
        // before searching, so a break leaves id naming the first child that was not found, and
        // the code after the block reports it.
        missingId: {
            id = R.id.profileArrow;
            ImageView profileArrow = rootView.findViewById(id);
            if (profileArrow == null) {
                break missingId;
            }
            id = R.id.profile_content_icon;
            SelectableRoundedImageView profileContentIcon = rootView.findViewById(id);
            if (profileContentIcon == null) {
                break missingId;
            }
            id = R.id.profileDesc;
            TextView profileDesc = rootView.findViewById(id);
            if (profileDesc == null) {
                break missingId;
            }
            id = R.id.profileDivider;
            View profileDivider = rootView.findViewById(id);
            if (profileDivider == null) {
                break missingId;
            }
            id = R.id.profileIcon;
            ImageView profileIcon = rootView.findViewById(id);
            if (profileIcon == null) {
                break missingId;
            }
            id = R.id.profileName;
            TextView profileName = rootView.findViewById(id);
            if (profileName == null) {
                break missingId;
            }
            id = R.id.profileRemind;
            ImageView profileRemind = rootView.findViewById(id);
            if (profileRemind == null) {
                break missingId;
            }
            // The cast needs rootView to be a LinearLayout; any other root type ends in
            // ClassCastException.
            return new ProfileItemWithAvatarBinding((LinearLayout) rootView, profileArrow, profileContentIcon, profileDesc, profileDivider, profileIcon, profileName, profileRemind);
        }
        // Example: if only profileDesc is absent, the break comes with id set to R.id.profileDesc,
        // so the message ends with a name of the form package:id/profileDesc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
