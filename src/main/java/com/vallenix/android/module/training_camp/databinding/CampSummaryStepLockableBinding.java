/*
 * Holds typed references to the views of the camp_summary_step_lockable layout, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated root straight to bind. bind looks up
 * eleven child views by ID in a fixed order and fails at once with the resource name of the first
 * one it cannot find, so a binding object exists only when every field is present. The root must
 * be a ConstraintLayout, because bind casts it.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

/**
 * All fields are final and set once by the constructor, so a binding stays tied to the view tree
 * it was built from; inflating again yields a new binding rather than updating this one.
 */
public final class CampSummaryStepLockableBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ConstraintLayout downloadMaterial;

    @NonNull
    public final ImageView downloadMaterialImg;

    @NonNull
    public final TextView downloadMaterialText;

    @NonNull
    public final ImageView hellFire;

    /**
     * Unlike the other children this is an SVGAImageView from the SVGA player library; a view of
     * another type under R.id.locker fails with a ClassCastException at the assignment in bind.
     */
    @NonNull
    public final SVGAImageView locker;

    @NonNull
    public final ImageView lockerCover;

    @NonNull
    public final TextView more;

    @NonNull
    public final TextView step;

    @NonNull
    public final TextView stepName;

    @NonNull
    public final TextView warmUpHint;

    /**
     * Takes views that bind has already resolved and performs no lookups or checks of its own, so
     * a direct caller must pass views from the same tree.
     */
    public CampSummaryStepLockableBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentContainer, @NonNull ConstraintLayout downloadMaterial,
            @NonNull ImageView downloadMaterialImg, @NonNull TextView downloadMaterialText,
            @NonNull ImageView hellFire, @NonNull SVGAImageView locker,
            @NonNull ImageView lockerCover, @NonNull TextView more, @NonNull TextView step,
            @NonNull TextView stepName, @NonNull TextView warmUpHint) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.downloadMaterial = downloadMaterial;
        this.downloadMaterialImg = downloadMaterialImg;
        this.downloadMaterialText = downloadMaterialText;
        this.hellFire = hellFire;
        this.locker = locker;
        this.lockerCover = lockerCover;
        this.more = more;
        this.step = step;
        this.stepName = stepName;
        this.warmUpHint = warmUpHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampSummaryStepLockableBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; without a parent the root's layout attributes
        // are not turned into LayoutParams, so the caller must supply them when adding the root
        // elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampSummaryStepLockableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the parent supply LayoutParams for
        // the root while keeping the returned view the layout's own root rather than the parent;
        // attaching happens in the next step.
        View root = inflater.inflate(R.layout.camp_summary_step_lockable, parent, false);
        // parent is dereferenced only here, so it may be null only when attachToParent is false;
        // null together with true fails with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampSummaryStepLockableBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names the view
        // that was not found.
        int id;
        // Each lookup breaks out of this labeled block on null, and only a run where all eleven
        // succeed reaches the return inside it. Example: if R.id.hell_fire is absent, the first
        // four lookups succeed, the fifth breaks out, and the error below names that ID's
        // resource.
        missingId: {
            id = R.id.content_container;
            FrameLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.download_material;
            ConstraintLayout downloadMaterial = rootView.findViewById(id);
            if (downloadMaterial == null) {
                break missingId;
            }

            id = R.id.download_material_img;
            ImageView downloadMaterialImg = rootView.findViewById(id);
            if (downloadMaterialImg == null) {
                break missingId;
            }

            id = R.id.download_material_text;
            TextView downloadMaterialText = rootView.findViewById(id);
            if (downloadMaterialText == null) {
                break missingId;
            }

            id = R.id.hell_fire;
            ImageView hellFire = rootView.findViewById(id);
            if (hellFire == null) {
                break missingId;
            }

            id = R.id.locker;
            SVGAImageView locker = rootView.findViewById(id);
            if (locker == null) {
                break missingId;
            }

            id = R.id.locker_cover;
            ImageView lockerCover = rootView.findViewById(id);
            if (lockerCover == null) {
                break missingId;
            }

            id = R.id.more;
            TextView more = rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }

            id = R.id.step;
            TextView step = rootView.findViewById(id);
            if (step == null) {
                break missingId;
            }

            id = R.id.step_name;
            TextView stepName = rootView.findViewById(id);
            if (stepName == null) {
                break missingId;
            }

            id = R.id.warm_up_hint;
            TextView warmUpHint = rootView.findViewById(id);
            if (warmUpHint == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // a ClassCastException here, after all lookups have passed.
            return new CampSummaryStepLockableBinding((ConstraintLayout) rootView, contentContainer,
                    downloadMaterial, downloadMaterialImg, downloadMaterialText, hellFire, locker,
                    lockerCover, more, step, stepName, warmUpHint);
        }
        // Reached only after a break; getResourceName turns the numeric ID into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
