/*
 * Gathers the views of the pay_succ layout, whose root is a LinearLayout, into fields a through e.
 * inflate builds the view tree and hands its root to bind. bind checks pay_succ, pay_succ_close,
 * pay_succ_goto and pay_succ_goto_tip in that order and throws on the first one absent. A returned
 * object therefore has each of its five fields set.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class PaySuccBinding implements ViewBinding {
    @NonNull
    public final LinearLayout a;
    /**
     * b is found by the ID pay_succ; findViewById also matches the view it is called on, so b
     * equals the root in a if the root itself carries that ID.
     */
    @NonNull
    public final LinearLayout b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final Button d;
    @NonNull
    public final TextView e;

    public PaySuccBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout paySucc, @NonNull ImageView paySuccClose, @NonNull Button paySuccGoto, @NonNull TextView paySuccGotoTip) {
        this.a = rootView;
        this.b = paySucc;
        this.c = paySuccClose;
        this.d = paySuccGoto;
        this.e = paySuccGotoTip;
    }

    @NonNull
    public static PaySuccBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, it names the view not found;
        // for example, a missing pay_succ_goto leaves id equal to R.id.pay_succ_goto.
        int id = R.id.pay_succ;
        LinearLayout paySucc = rootView.findViewById(id);
        if (paySucc != null) {
            id = R.id.pay_succ_close;
            ImageView paySuccClose = rootView.findViewById(id);
            if (paySuccClose != null) {
                id = R.id.pay_succ_goto;
                Button paySuccGoto = rootView.findViewById(id);
                if (paySuccGoto != null) {
                    id = R.id.pay_succ_goto_tip;
                    TextView paySuccGotoTip = rootView.findViewById(id);
                    if (paySuccGotoTip != null) {
                        // The root is cast only after all four lookups succeed, so a missing child
                        // is reported even when the root is not a LinearLayout.
                        return new PaySuccBinding((LinearLayout) rootView, paySucc, paySuccClose, paySuccGoto, paySuccGotoTip);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PaySuccBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return a;
    }

    @NonNull
    public static PaySuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false yields layout params from parent while still
        // returning the inflated root for bind.
        View root = inflater.inflate(R.layout.pay_succ, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
