/*
 * Holds typed references to every child of the task card item layout, so code that fills in a card
 * can reach its name, teacher, time, status, rating, description and download controls without
 * searching the tree. The inflate overloads inflate the card layout and pass its root to bind.
 * bind looks up each required child by id in a fixed order, stops at the first one that is absent
 * and reports it, and otherwise builds the holder. Every field is final and set once, so a binding
 * always refers to the tree it was built from.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RatingBar;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class JpbTaskCardItemBinding implements ViewBinding {
    /**
     * The root of the card layout, which must be a FrameLayout or bind fails on its cast.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final ImageView customTaskSetIcon;

    @NonNull
    public final TextView customTaskSetName;

    @NonNull
    public final TextView downloadMaterial;

    @NonNull
    public final View downloadMaterialDivider;

    /**
     * This is a ConstraintLayout Group, so setting its visibility applies to every view it
     * references in the layout rather than to a container of children.
     */
    @NonNull
    public final Group downloadMaterialGroup;

    @NonNull
    public final ImageView expandFlag;

    /**
     * This is not looked up by id: bind stores the root view itself here, so frameLayout and
     * rootView are the same FrameLayout.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View nameTitleDivider;

    @NonNull
    public final RatingBar promoteRate;

    @NonNull
    public final ImageView taskBg;

    @NonNull
    public final ExpandableTextView taskDesc;

    @NonNull
    public final TextView taskName;

    @NonNull
    public final TextView taskStart;

    @NonNull
    public final TextView taskStatus;

    @NonNull
    public final SelectableRoundedImageView teacherAvatar;

    @NonNull
    public final TextView teacherName;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View transitionView;

    /**
     * Parameter order does not follow field declaration order, because frameLayout comes after
     * taskDesc. Code that builds a binding by hand must match this signature, not the field list.
     */
    public JpbTaskCardItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout card,
            @NonNull ImageView customTaskSetIcon, @NonNull TextView customTaskSetName,
            @NonNull TextView downloadMaterial, @NonNull View downloadMaterialDivider,
            @NonNull Group downloadMaterialGroup, @NonNull ImageView expandFlag, @NonNull TextView nameText,
            @NonNull View nameTitleDivider, @NonNull RatingBar promoteRate, @NonNull ImageView taskBg,
            @NonNull ExpandableTextView taskDesc, @NonNull FrameLayout frameLayout, @NonNull TextView taskName,
            @NonNull TextView taskStart, @NonNull TextView taskStatus,
            @NonNull SelectableRoundedImageView teacherAvatar, @NonNull TextView teacherName, @NonNull TextView timeText,
            @NonNull View transitionView) {
        this.rootView = rootView;
        this.card = card;
        this.customTaskSetIcon = customTaskSetIcon;
        this.customTaskSetName = customTaskSetName;
        this.downloadMaterial = downloadMaterial;
        this.downloadMaterialDivider = downloadMaterialDivider;
        this.downloadMaterialGroup = downloadMaterialGroup;
        this.expandFlag = expandFlag;
        this.nameText = nameText;
        this.nameTitleDivider = nameTitleDivider;
        this.promoteRate = promoteRate;
        this.taskBg = taskBg;
        this.taskDesc = taskDesc;
        this.frameLayout = frameLayout;
        this.taskName = taskName;
        this.taskStart = taskStart;
        this.taskStatus = taskStatus;
        this.teacherAvatar = teacherAvatar;
        this.teacherName = teacherName;
        this.timeText = timeText;
        this.transitionView = transitionView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbTaskCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is used to add the inflated
     * root.
     */
    @NonNull
    public static JpbTaskCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater creates layout params
        // suited to it while leaving the view detached. The explicit addView below then attaches
        // it at most once.
        View root = inflater.inflate(R.layout.jpb_task_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTaskCardItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so after a break it still names the view that was
        // missing.
        int id;
        // This is a labelled block. Each failed lookup breaks out to the error path below, and a
        // complete set of views returns from inside, so the code after the block runs only on
        // failure.
        missingId: {
            id = R.id.card;
            ConstraintLayout card = (ConstraintLayout) rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            id = R.id.custom_task_set_icon;
            ImageView customTaskSetIcon = (ImageView) rootView.findViewById(id);
            if (customTaskSetIcon == null) {
                break missingId;
            }

            id = R.id.custom_task_set_name;
            TextView customTaskSetName = (TextView) rootView.findViewById(id);
            if (customTaskSetName == null) {
                break missingId;
            }

            id = R.id.download_material;
            TextView downloadMaterial = (TextView) rootView.findViewById(id);
            if (downloadMaterial == null) {
                break missingId;
            }

            id = R.id.download_material_divider;
            // Divider and transition views are looked up as plain View with no cast, so only their
            // presence is checked.
            View downloadMaterialDivider = rootView.findViewById(id);
            if (downloadMaterialDivider == null) {
                break missingId;
            }

            id = R.id.download_material_group;
            Group downloadMaterialGroup = (Group) rootView.findViewById(id);
            if (downloadMaterialGroup == null) {
                break missingId;
            }

            id = R.id.expand_flag;
            ImageView expandFlag = (ImageView) rootView.findViewById(id);
            if (expandFlag == null) {
                break missingId;
            }

            // The id here is R.id.name while the field is nameText, and timeText below uses
            // R.id.time. Renaming these layout ids means changing these lookups.
            id = R.id.name;
            TextView nameText = (TextView) rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.name_title_divider;
            View nameTitleDivider = rootView.findViewById(id);
            if (nameTitleDivider == null) {
                break missingId;
            }

            id = R.id.promote_rate;
            RatingBar promoteRate = (RatingBar) rootView.findViewById(id);
            if (promoteRate == null) {
                break missingId;
            }

            id = R.id.task_bg;
            ImageView taskBg = (ImageView) rootView.findViewById(id);
            if (taskBg == null) {
                break missingId;
            }

            id = R.id.task_desc;
            ExpandableTextView taskDesc = (ExpandableTextView) rootView.findViewById(id);
            if (taskDesc == null) {
                break missingId;
            }

            // This is taken from the root instead of searched by id, so it needs no null check.
            // The cast throws ClassCastException if the root is not a FrameLayout.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = R.id.task_name;
            TextView taskName = (TextView) rootView.findViewById(id);
            if (taskName == null) {
                break missingId;
            }

            id = R.id.task_start;
            TextView taskStart = (TextView) rootView.findViewById(id);
            if (taskStart == null) {
                break missingId;
            }

            id = R.id.task_status;
            TextView taskStatus = (TextView) rootView.findViewById(id);
            if (taskStatus == null) {
                break missingId;
            }

            id = R.id.teacher_avatar;
            SelectableRoundedImageView teacherAvatar = (SelectableRoundedImageView) rootView.findViewById(id);
            if (teacherAvatar == null) {
                break missingId;
            }

            id = R.id.teacher_name;
            TextView teacherName = (TextView) rootView.findViewById(id);
            if (teacherName == null) {
                break missingId;
            }

            id = R.id.time;
            TextView timeText = (TextView) rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.transition_view;
            View transitionView = rootView.findViewById(id);
            if (transitionView == null) {
                break missingId;
            }

            // Reached only when all nineteen id lookups succeeded. The arguments follow the
            // constructor's parameter order, not field order.
            return new JpbTaskCardItemBinding((FrameLayout) rootView, card, customTaskSetIcon, customTaskSetName,
                    downloadMaterial, downloadMaterialDivider, downloadMaterialGroup, expandFlag, nameText,
                    nameTitleDivider, promoteRate, taskBg, taskDesc, frameLayout, taskName, taskStart, taskStatus,
                    teacherAvatar, teacherName, timeText, transitionView);
        }
        // getResourceName turns the stored id into its full resource name; for example, a missing
        // avatar is reported by the name of R.id.teacher_avatar. The failure surfaces here as a
        // NullPointerException rather than later on a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
