/*
 * Binds the screen that helps a user join a QQ group: a root LinearLayout holding the group-number
 * text, its RelativeLayout container, a TitleBar and a heading text. inflate builds the tree and
 * returns bind's result. bind resolves the four children in order and throws if any is missing,
 * naming the first missing one. The root cast happens last, when the instance is constructed.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityEpisodeJoinQqGroupHelpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView qqGroupNumber;

    @NonNull
    public final RelativeLayout qqGroupNumberContainer;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView titleJoinQqGroupHelp;

    /**
     * qqGroupNumber and titleJoinQqGroupHelp are both TextViews. Their positions here and in
     * bind's call must stay aligned, because swapping them would compile without error.
     */
    public ActivityEpisodeJoinQqGroupHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView qqGroupNumber, @NonNull RelativeLayout qqGroupNumberContainer, @NonNull TitleBar titleBar, @NonNull TextView titleJoinQqGroupHelp) {
        this.rootView = rootView;
        this.qqGroupNumber = qqGroupNumber;
        this.qqGroupNumberContainer = qqGroupNumberContainer;
        this.titleBar = titleBar;
        this.titleJoinQqGroupHelp = titleJoinQqGroupHelp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEpisodeJoinQqGroupHelpBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityEpisodeJoinQqGroupHelpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater gets viewGroup only for layout parameters. The addView below requires a
        // non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.activity_episode_join_qq_group_help, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEpisodeJoinQqGroupHelpBinding bind(@NonNull View view) {
        // i tracks the id under lookup and is updated before each findViewById, so a failure
        // reports the exact child that is absent.
        int i = R.id.qq_group_number;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R.id.qq_group_number_container;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
            if (relativeLayout != null) {
                i = R.id.title_bar;
                TitleBar titleBar = (TitleBar) view.findViewById(i);
                if (titleBar != null) {
                    i = R.id.title_join_qq_group_help;
                    TextView titleJoinQqGroupHelp = (TextView) view.findViewById(i);
                    if (titleJoinQqGroupHelp != null) {
                        // The cast to LinearLayout is reached only after all four children are
                        // found. A root of another type throws ClassCastException here.
                        return new ActivityEpisodeJoinQqGroupHelpBinding((LinearLayout) view, textView, relativeLayout, titleBar, titleJoinQqGroupHelp);
                    }
                }
            }
        }
        // For example, if the number text and its container are found but title_bar is missing,
        // the message names title_bar's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
