/*
 * Turns the profile_my_card_item layout into a tree rooted at a ConstraintLayout and keeps
 * nineteen of its descendants in final fields. Among them are nested ConstraintLayout groups,
 * VerticalMarqueeTextView instances and a ViewStub. bind looks the children up in a fixed order
 * and stops at the first missing ID, reporting it by resource name in a NullPointerException. A
 * returned instance therefore holds every child. The ViewStub field refers only to the
 * placeholder, so views from whatever layout it later inflates are not captured here.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.setting.R;
import com.vallenix.android.ui.VerticalMarqueeTextView;

import androidx.viewbinding.ViewBinding;

public final class ProfileMyCardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final ImageView bgOld;

    /**
     * Holds the stub itself, not its content. Once the stub inflates it leaves the tree, and views
     * from its layout have to be looked up on their own.
     */
    @NonNull
    public final ViewStub cardMyEpisodeToday;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View center;

    @NonNull
    public final ImageView instructorAssistIcon;

    @NonNull
    public final ImageView instructorIcon;

    @NonNull
    public final ImageView instructorIconLighting;

    @NonNull
    public final VerticalMarqueeTextView instructorNews;

    @NonNull
    public final ConstraintLayout instructorPart;

    @NonNull
    public final TextView myInstructor;

    @NonNull
    public final TextView myMember;

    @NonNull
    public final TextView myVip;

    @NonNull
    public final VerticalMarqueeTextView newsOld;

    @NonNull
    public final ConstraintLayout singleVip;

    @NonNull
    public final ConstraintLayout vipAndInstructor;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final ImageView vipIconOld;

    @NonNull
    public final VerticalMarqueeTextView vipNews;

    @NonNull
    public final ConstraintLayout vipPart;

    /**
     * The views are taken in the same order bind finds them. The parameters are positional and
     * many share a type, so swapping two ImageView arguments would still compile but store the
     * wrong views.
     */
    public ProfileMyCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg, @NonNull ImageView bgOld, @NonNull ViewStub cardMyEpisodeToday, @NonNull View center, @NonNull ImageView instructorAssistIcon, @NonNull ImageView instructorIcon, @NonNull ImageView instructorIconLighting, @NonNull VerticalMarqueeTextView instructorNews, @NonNull ConstraintLayout instructorPart, @NonNull TextView myInstructor, @NonNull TextView myMember, @NonNull TextView myVip, @NonNull VerticalMarqueeTextView newsOld, @NonNull ConstraintLayout singleVip, @NonNull ConstraintLayout vipAndInstructor, @NonNull ImageView vipIcon, @NonNull ImageView vipIconOld, @NonNull VerticalMarqueeTextView vipNews, @NonNull ConstraintLayout vipPart) {
        this.rootView = rootView;
        this.bg = bg;
        this.bgOld = bgOld;
        this.cardMyEpisodeToday = cardMyEpisodeToday;
        this.center = center;
        this.instructorAssistIcon = instructorAssistIcon;
        this.instructorIcon = instructorIcon;
        this.instructorIconLighting = instructorIconLighting;
        this.instructorNews = instructorNews;
        this.instructorPart = instructorPart;
        this.myInstructor = myInstructor;
        this.myMember = myMember;
        this.myVip = myVip;
        this.newsOld = newsOld;
        this.singleVip = singleVip;
        this.vipAndInstructor = vipAndInstructor;
        this.vipIcon = vipIcon;
        this.vipIconOld = vipIconOld;
        this.vipNews = vipNews;
        this.vipPart = vipPart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileMyCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileMyCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. The view is added on the next step when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.profile_my_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileMyCardItemBinding bind(@NonNull View rootView) {
        // Look up every child view; the first missing one is reported by its resource name.
        int id;
        // Each lookup writes its ID into id before searching, so a break leaves id holding the
        // first missing child's ID for the code after the block.
        missingId: {
            id = R.id.bg;
            ImageView bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }
            id = R.id.bg_old;
            ImageView bgOld = rootView.findViewById(id);
            if (bgOld == null) {
                break missingId;
            }
            id = R.id.card_my_episode_today;
            // An inflated ViewStub removes itself from the tree. Binding a tree whose stub has
            // already inflated therefore fails here unless another view now carries this ID.
            ViewStub cardMyEpisodeToday = rootView.findViewById(id);
            if (cardMyEpisodeToday == null) {
                break missingId;
            }
            id = R.id.center;
            View center = rootView.findViewById(id);
            if (center == null) {
                break missingId;
            }
            id = R.id.instructor_assist_icon;
            ImageView instructorAssistIcon = rootView.findViewById(id);
            if (instructorAssistIcon == null) {
                break missingId;
            }
            id = R.id.instructor_icon;
            ImageView instructorIcon = rootView.findViewById(id);
            if (instructorIcon == null) {
                break missingId;
            }
            id = R.id.instructor_icon_lighting;
            ImageView instructorIconLighting = rootView.findViewById(id);
            if (instructorIconLighting == null) {
                break missingId;
            }
            id = R.id.instructor_news;
            VerticalMarqueeTextView instructorNews = rootView.findViewById(id);
            if (instructorNews == null) {
                break missingId;
            }
            id = R.id.instructor_part;
            // findViewById searches the whole subtree from rootView, so children nested inside
            // groups such as this one are found by the same kind of call.
            ConstraintLayout instructorPart = rootView.findViewById(id);
            if (instructorPart == null) {
                break missingId;
            }
            id = R.id.my_instructor;
            TextView myInstructor = rootView.findViewById(id);
            if (myInstructor == null) {
                break missingId;
            }
            id = R.id.my_member;
            TextView myMember = rootView.findViewById(id);
            if (myMember == null) {
                break missingId;
            }
            id = R.id.my_vip;
            TextView myVip = rootView.findViewById(id);
            if (myVip == null) {
                break missingId;
            }
            id = R.id.news_old;
            VerticalMarqueeTextView newsOld = rootView.findViewById(id);
            if (newsOld == null) {
                break missingId;
            }
            id = R.id.single_vip;
            ConstraintLayout singleVip = rootView.findViewById(id);
            if (singleVip == null) {
                break missingId;
            }
            id = R.id.vip_and_instructor;
            ConstraintLayout vipAndInstructor = rootView.findViewById(id);
            if (vipAndInstructor == null) {
                break missingId;
            }
            id = R.id.vip_icon;
            ImageView vipIcon = rootView.findViewById(id);
            if (vipIcon == null) {
                break missingId;
            }
            id = R.id.vip_icon_old;
            ImageView vipIconOld = rootView.findViewById(id);
            if (vipIconOld == null) {
                break missingId;
            }
            id = R.id.vip_news;
            VerticalMarqueeTextView vipNews = rootView.findViewById(id);
            if (vipNews == null) {
                break missingId;
            }
            id = R.id.vip_part;
            ConstraintLayout vipPart = rootView.findViewById(id);
            if (vipPart == null) {
                break missingId;
            }
            // The cast needs the root to be a ConstraintLayout; any other root type ends in
            // ClassCastException.
            return new ProfileMyCardItemBinding((ConstraintLayout) rootView, bg, bgOld, cardMyEpisodeToday, center, instructorAssistIcon, instructorIcon, instructorIconLighting, instructorNews, instructorPart, myInstructor, myMember, myVip, newsOld, singleVip, vipAndInstructor, vipIcon, vipIconOld, vipNews, vipPart);
        }
        // Example: with bg and bg_old present but card_my_episode_today absent, id holds
        // R.id.card_my_episode_today at the break. That is the only name reported, even if later
        // IDs are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
