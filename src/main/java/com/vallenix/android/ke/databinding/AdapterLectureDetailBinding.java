/*
 * Binds the lecture detail layout's views, including its address row, consult button, title, time
 * and episode count, to final fields. inflate creates the layout and hands its root to bind, which
 * resolves eight children by id in order and builds the binding only when all are present. The
 * first missing child ends the search with a NullPointerException naming its id. The root
 * LinearLayout is stored under two field names.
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

public final class AdapterLectureDetailBinding implements ViewBinding {

    /**
     * bind fills this field and rootContainer with the same LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final LinearLayout addressContainer;

    @NonNull
    public final TextView lectureAddress;

    /**
     * Bound to R.id.lecture_consult_btn; the id and the field name differ.
     */
    @NonNull
    public final Button lectureConsultButton;

    @NonNull
    public final TextView lectureDetailEpisodeCount;

    @NonNull
    public final TextView lectureDetailTime;

    @NonNull
    public final TextView lectureDetailTitle;

    @NonNull
    public final ImageView lectureItemTimeIcon;

    @NonNull
    public final ImageView tagXianxia;

    /**
     * Does no lookups or checks of its own, so any direct caller must pass non-null views in this
     * order.
     */
    public AdapterLectureDetailBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout rootContainer,
            @NonNull LinearLayout addressContainer, @NonNull TextView lectureAddress,
            @NonNull Button lectureConsultButton, @NonNull TextView lectureDetailEpisodeCount,
            @NonNull TextView lectureDetailTime, @NonNull TextView lectureDetailTitle,
            @NonNull ImageView lectureItemTimeIcon, @NonNull ImageView tagXianxia) {
        this.rootLayout = rootLayout;
        this.rootContainer = rootContainer;
        this.addressContainer = addressContainer;
        this.lectureAddress = lectureAddress;
        this.lectureConsultButton = lectureConsultButton;
        this.lectureDetailEpisodeCount = lectureDetailEpisodeCount;
        this.lectureDetailTime = lectureDetailTime;
        this.lectureDetailTitle = lectureDetailTitle;
        this.lectureItemTimeIcon = lectureItemTimeIcon;
        this.tagXianxia = tagXianxia;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdapterLectureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach false, because attaching would make the inflater return parent
     * instead of the new root; addView then attaches the view only on request, which needs a
     * non-null parent.
     */
    @NonNull
    public static AdapterLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_lecture_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLectureDetailBinding bind(@NonNull View rootView) {
        // A non-LinearLayout root throws ClassCastException here, before any child is looked up.
        LinearLayout root = (LinearLayout) rootView;
        // id always holds the view being looked up, so a missing one can be reported by name
        int id = R.id.address_container;
        LinearLayout addressContainer = rootView.findViewById(id);
        if (addressContainer != null) {
        id = R.id.lecture_address;
        TextView lectureAddress = rootView.findViewById(id);
        if (lectureAddress != null) {
        id = R.id.lecture_consult_btn;
        Button lectureConsultButton = rootView.findViewById(id);
        if (lectureConsultButton != null) {
        id = R.id.lecture_detail_episode_count;
        TextView lectureDetailEpisodeCount = rootView.findViewById(id);
        if (lectureDetailEpisodeCount != null) {
        id = R.id.lecture_detail_time;
        TextView lectureDetailTime = rootView.findViewById(id);
        if (lectureDetailTime != null) {
        id = R.id.lecture_detail_title;
        TextView lectureDetailTitle = rootView.findViewById(id);
        if (lectureDetailTitle != null) {
        id = R.id.lecture_item_time_icon;
        ImageView lectureItemTimeIcon = rootView.findViewById(id);
        if (lectureItemTimeIcon != null) {
        id = R.id.tag_xianxia;
        ImageView tagXianxia = rootView.findViewById(id);
        if (tagXianxia != null) {
            // root is passed for both rootLayout and rootContainer.
            return new AdapterLectureDetailBinding(root, root,
                addressContainer, lectureAddress, lectureConsultButton, lectureDetailEpisodeCount,
                    lectureDetailTime, lectureDetailTitle, lectureItemTimeIcon, tagXianxia);
        }
        }
        }
        }
        }
        }
        }
        }
        // Example: in a layout lacking lecture_detail_title, the first five lookups pass, id ends
        // as R.id.lecture_detail_title, and the exception message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
