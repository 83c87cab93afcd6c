package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.lihang.ShadowLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a goods guide list item; the root is a ShadowLayout, and the fields b through l
 * follow the order of the lookups in bind.
 */
public final class KeGoodsGuidesItemBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout a;

    @NonNull
    public final ImageView b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ConstraintLayout e;

    @NonNull
    public final View f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView i;

    @NonNull
    public final FbFlowLayout j;

    @NonNull
    public final TextView k;

    @NonNull
    public final TextView l;

    public KeGoodsGuidesItemBinding(@NonNull ShadowLayout a, @NonNull ImageView b,
                                    @NonNull ImageView c, @NonNull ImageView d,
                                    @NonNull ConstraintLayout e, @NonNull View f, @NonNull TextView g,
                                    @NonNull TextView h, @NonNull TextView i, @NonNull FbFlowLayout j,
                                    @NonNull TextView k, @NonNull TextView l) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return a;
    }

    @NonNull
    public static KeGoodsGuidesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeGoodsGuidesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent supplies only layout params; attaching is done after,
        // and fails on a null parent.
        View root = inflater.inflate(R.layout.ke_goods_guides_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeGoodsGuidesItemBinding bind(@NonNull View rootView) {
        int id;
        // Eleven lookups run in order; any null breaks out with id naming that view, and later ids
        // are not checked.
        missingId: {
            // The three avatar images are separate required ids; the layout must define all three
            // or bind fails.
            id = R.id.avatar1;
            ImageView avatar1 = rootView.findViewById(id);
            if (avatar1 == null) {
                break missingId;
            }

            id = R.id.avatar2;
            ImageView avatar2 = rootView.findViewById(id);
            if (avatar2 == null) {
                break missingId;
            }

            id = R.id.avatar3;
            ImageView avatar3 = rootView.findViewById(id);
            if (avatar3 == null) {
                break missingId;
            }

            id = R.id.content_container;
            ConstraintLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            // Typed as plain View, so any view type with this id is accepted.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.price_info;
            TextView priceInfo = rootView.findViewById(id);
            if (priceInfo == null) {
                break missingId;
            }

            id = R.id.sale_info;
            TextView saleInfo = rootView.findViewById(id);
            if (saleInfo == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tags;
            FbFlowLayout tags = rootView.findViewById(id);
            if (tags == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.trial;
            TextView trial = rootView.findViewById(id);
            if (trial == null) {
                break missingId;
            }

            // The root must be a ShadowLayout or the cast throws ClassCastException.
            return new KeGoodsGuidesItemBinding((ShadowLayout) rootView, avatar1, avatar2, avatar3,
                    contentContainer, divider, priceInfo, saleInfo, subtitle, tags, title, trial);
        }
        // Turns the stored id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
