/*
 * Binds the child views of the lecture list item layout to typed final fields, so adapter code can
 * reach each view without repeated lookups. The two inflate overloads create the layout and hand
 * its root to bind, which looks up every child by id in a fixed order and calls the constructor
 * only when all of them are found. If any lookup returns null, bind stops at that view and throws
 * a NullPointerException carrying its resource name. Each field is assigned once in the
 * constructor, so a binding always refers to the same view objects for as long as it lives.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so generic code can reach the item's root through getRoot; apart from
 * these view references the instance keeps no state.
 */
public final class AdapterLectureAllItemBinding implements ViewBinding {

    /**
     * Root of the inflated item. bind passes the same LinearLayout for this field and for
     * rootContainer, so both names point to one object.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Holds the very same instance as rootLayout, so a change made through either name shows on
     * both.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final RelativeLayout bottomInfoContainer;

    /**
     * Looked up by R.id.groupon_btn rather than an id matching the field name, so use that id when
     * searching the layout for this view.
     */
    @NonNull
    public final TextView grouponSaleStatus;

    @NonNull
    public final TextView lectureDetailTime;

    @NonNull
    public final TextView lectureEpisodeCount;

    @NonNull
    public final ImageView lectureItemTimeIcon;

    @NonNull
    public final TextView lecturePrice;

    @NonNull
    public final LinearLayout lecturePriceArea;

    @NonNull
    public final TextView lecturePriceOrigin;

    @NonNull
    public final TextView lecturePriceRmb;

    @NonNull
    public final TextView lecturePriceTip;

    @NonNull
    public final LinearLayout lectureSaleArea;

    @NonNull
    public final TextView lectureSaleCount;

    @NonNull
    public final TextView lectureSaleStatusEnd;

    @NonNull
    public final LinearLayout lectureSaleStatusNormal;

    @NonNull
    public final TextView lectureSetLabel;

    @NonNull
    public final TextView lectureTitle;

    @NonNull
    public final ImageView tagXianxia;

    /**
     * teacher1 to teacher3 each pair with the avatar and name of the same number, and bind
     * requires all three slots to exist in the layout.
     */
    @NonNull
    public final LinearLayout teacher1;

    @NonNull
    public final LinearLayout teacher2;

    @NonNull
    public final LinearLayout teacher3;

    /**
     * The avatars use SelectableRoundedImageView from a library. The layout must declare that
     * class, or the typed assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final SelectableRoundedImageView teacherAvatar1;

    @NonNull
    public final SelectableRoundedImageView teacherAvatar2;

    @NonNull
    public final SelectableRoundedImageView teacherAvatar3;

    @NonNull
    public final TextView teacherName1;

    @NonNull
    public final TextView teacherName2;

    @NonNull
    public final TextView teacherName3;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView trialSupportBtn;

    /**
     * Takes views that are already resolved and does no lookups or checks of its own, so code
     * building an instance directly must pass non-null views in this exact parameter order.
     */
    public AdapterLectureAllItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout rootContainer,
            @NonNull RelativeLayout bottomInfoContainer, @NonNull TextView grouponSaleStatus,
            @NonNull TextView lectureDetailTime, @NonNull TextView lectureEpisodeCount,
            @NonNull ImageView lectureItemTimeIcon, @NonNull TextView lecturePrice,
            @NonNull LinearLayout lecturePriceArea, @NonNull TextView lecturePriceOrigin,
            @NonNull TextView lecturePriceRmb, @NonNull TextView lecturePriceTip,
            @NonNull LinearLayout lectureSaleArea, @NonNull TextView lectureSaleCount,
            @NonNull TextView lectureSaleStatusEnd, @NonNull LinearLayout lectureSaleStatusNormal,
            @NonNull TextView lectureSetLabel, @NonNull TextView lectureTitle,
            @NonNull ImageView tagXianxia, @NonNull LinearLayout teacher1,
            @NonNull LinearLayout teacher2, @NonNull LinearLayout teacher3,
            @NonNull SelectableRoundedImageView teacherAvatar1,
            @NonNull SelectableRoundedImageView teacherAvatar2,
            @NonNull SelectableRoundedImageView teacherAvatar3, @NonNull TextView teacherName1,
            @NonNull TextView teacherName2, @NonNull TextView teacherName3,
            @NonNull LinearLayout titleContainer, @NonNull TextView trialSupportBtn) {
        this.rootLayout = rootLayout;
        this.rootContainer = rootContainer;
        this.bottomInfoContainer = bottomInfoContainer;
        this.grouponSaleStatus = grouponSaleStatus;
        this.lectureDetailTime = lectureDetailTime;
        this.lectureEpisodeCount = lectureEpisodeCount;
        this.lectureItemTimeIcon = lectureItemTimeIcon;
        this.lecturePrice = lecturePrice;
        this.lecturePriceArea = lecturePriceArea;
        this.lecturePriceOrigin = lecturePriceOrigin;
        this.lecturePriceRmb = lecturePriceRmb;
        this.lecturePriceTip = lecturePriceTip;
        this.lectureSaleArea = lectureSaleArea;
        this.lectureSaleCount = lectureSaleCount;
        this.lectureSaleStatusEnd = lectureSaleStatusEnd;
        this.lectureSaleStatusNormal = lectureSaleStatusNormal;
        this.lectureSetLabel = lectureSetLabel;
        this.lectureTitle = lectureTitle;
        this.tagXianxia = tagXianxia;
        this.teacher1 = teacher1;
        this.teacher2 = teacher2;
        this.teacher3 = teacher3;
        this.teacherAvatar1 = teacherAvatar1;
        this.teacherAvatar2 = teacherAvatar2;
        this.teacherAvatar3 = teacherAvatar3;
        this.teacherName1 = teacherName1;
        this.teacherName2 = teacherName2;
        this.teacherName3 = teacherName3;
        this.titleContainer = titleContainer;
        this.trialSupportBtn = trialSupportBtn;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the root's layout_ attributes from XML are not resolved against any
     * container, and the returned view stays detached.
     */
    @NonNull
    public static AdapterLectureAllItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only to generate the root's layout params. Attaching, when requested, is done
     * separately so that bind always receives the inflated item.
     */
    @NonNull
    public static AdapterLectureAllItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, because LayoutInflater returns the parent instead of the
        // new view when attaching; bind would then look up ids in the wrong tree.
        View root = inflater.inflate(R.layout.adapter_lecture_all_item, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any already inflated view whose root is a LinearLayout. Any other root type throws
     * ClassCastException at the cast, before a single lookup is made.
     */
    @NonNull
    public static AdapterLectureAllItemBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id always holds the view being looked up, so a missing one can be reported by name
        int id = R.id.bottom_info_container;
        // findViewById searches rootView and all its descendants and returns null when no view has
        // the id; that null drives the nested checks below.
        RelativeLayout bottomInfoContainer = rootView.findViewById(id);
        // Each check nests the next lookup, so control reaches the constructor only after all 28
        // lookups succeed. The first null falls straight through every closing brace to the error
        // code.
        if (bottomInfoContainer != null) {
        id = R.id.groupon_btn;
        TextView grouponSaleStatus = rootView.findViewById(id);
        if (grouponSaleStatus != null) {
        id = R.id.lecture_detail_time;
        TextView lectureDetailTime = rootView.findViewById(id);
        if (lectureDetailTime != null) {
        // Ids here mix camelCase and snake_case, as in lectureEpisodeCount next to
        // lecture_detail_time. When editing the layout, keep each id exactly as written here.
        id = R.id.lectureEpisodeCount;
        TextView lectureEpisodeCount = rootView.findViewById(id);
        if (lectureEpisodeCount != null) {
        id = R.id.lecture_item_time_icon;
        ImageView lectureItemTimeIcon = rootView.findViewById(id);
        if (lectureItemTimeIcon != null) {
        id = R.id.lecturePrice;
        TextView lecturePrice = rootView.findViewById(id);
        if (lecturePrice != null) {
        id = R.id.lecturePriceArea;
        LinearLayout lecturePriceArea = rootView.findViewById(id);
        if (lecturePriceArea != null) {
        id = R.id.lecturePriceOrigin;
        TextView lecturePriceOrigin = rootView.findViewById(id);
        if (lecturePriceOrigin != null) {
        id = R.id.lecturePriceRmb;
        TextView lecturePriceRmb = rootView.findViewById(id);
        if (lecturePriceRmb != null) {
        id = R.id.lecturePriceTip;
        TextView lecturePriceTip = rootView.findViewById(id);
        if (lecturePriceTip != null) {
        id = R.id.lectureSaleArea;
        LinearLayout lectureSaleArea = rootView.findViewById(id);
        if (lectureSaleArea != null) {
        id = R.id.lectureSaleCount;
        TextView lectureSaleCount = rootView.findViewById(id);
        if (lectureSaleCount != null) {
        id = R.id.lectureSaleStatusEnd;
        TextView lectureSaleStatusEnd = rootView.findViewById(id);
        if (lectureSaleStatusEnd != null) {
        id = R.id.lectureSaleStatusNormal;
        LinearLayout lectureSaleStatusNormal = rootView.findViewById(id);
        if (lectureSaleStatusNormal != null) {
        id = R.id.lecture_set_label;
        TextView lectureSetLabel = rootView.findViewById(id);
        if (lectureSetLabel != null) {
        id = R.id.lectureTitle;
        TextView lectureTitle = rootView.findViewById(id);
        if (lectureTitle != null) {
        id = R.id.tag_xianxia;
        ImageView tagXianxia = rootView.findViewById(id);
        if (tagXianxia != null) {
        id = R.id.teacher1;
        LinearLayout teacher1 = rootView.findViewById(id);
        if (teacher1 != null) {
        id = R.id.teacher2;
        LinearLayout teacher2 = rootView.findViewById(id);
        if (teacher2 != null) {
        id = R.id.teacher3;
        LinearLayout teacher3 = rootView.findViewById(id);
        if (teacher3 != null) {
        id = R.id.teacher_avatar1;
        SelectableRoundedImageView teacherAvatar1 = rootView.findViewById(id);
        if (teacherAvatar1 != null) {
        id = R.id.teacher_avatar2;
        SelectableRoundedImageView teacherAvatar2 = rootView.findViewById(id);
        if (teacherAvatar2 != null) {
        id = R.id.teacher_avatar3;
        SelectableRoundedImageView teacherAvatar3 = rootView.findViewById(id);
        if (teacherAvatar3 != null) {
        id = R.id.teacher_name1;
        TextView teacherName1 = rootView.findViewById(id);
        if (teacherName1 != null) {
        id = R.id.teacher_name2;
        TextView teacherName2 = rootView.findViewById(id);
        if (teacherName2 != null) {
        id = R.id.teacher_name3;
        TextView teacherName3 = rootView.findViewById(id);
        if (teacherName3 != null) {
        id = R.id.title_container;
        LinearLayout titleContainer = rootView.findViewById(id);
        if (titleContainer != null) {
        id = R.id.trial_support_btn;
        TextView trialSupportBtn = rootView.findViewById(id);
        if (trialSupportBtn != null) {
            // root is passed twice, once to fill rootLayout and once to fill rootContainer.
            return new AdapterLectureAllItemBinding(root, root,
                bottomInfoContainer, grouponSaleStatus, lectureDetailTime, lectureEpisodeCount,
                    lectureItemTimeIcon, lecturePrice, lecturePriceArea, lecturePriceOrigin,
                    lecturePriceRmb, lecturePriceTip, lectureSaleArea, lectureSaleCount,
                    lectureSaleStatusEnd, lectureSaleStatusNormal, lectureSetLabel, lectureTitle,
                    tagXianxia, teacher1, teacher2, teacher3, teacherAvatar1, teacherAvatar2,
                    teacherAvatar3, teacherName1, teacherName2, teacherName3, titleContainer,
                    trialSupportBtn);
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        // Reached only after a lookup returns null, while id still holds that lookup's value.
        // Example: if teacher_avatar2 is absent, the first 21 checks pass, id is
        // R.id.teacher_avatar2, and getResourceName returns the package name followed by
        // :id/teacher_avatar2.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate always get either a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
