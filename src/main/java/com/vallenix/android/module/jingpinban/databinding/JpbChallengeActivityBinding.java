/*
 * Holds typed references to the views of the jpb_challenge_activity layout, whose root is a
 * ScrollView containing header, rule, ranking and task-challenge sections. The inflate methods
 * inflate the layout and pass it to bind, and bind can also be called on a tree the caller already
 * has. bind resolves each required child by id in a fixed order and throws NullPointerException
 * naming the first missing id. One child, the task-challenge list title, is bound in turn by
 * JpbTaskChallengeListTitleBinding.bind, so a failure inside that title surfaces from the nested
 * binding.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Each field is final and assigned once, so the binding keeps the exact views found by bind for
 * its whole life.
 */
public final class JpbChallengeActivityBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final TextView hint;
    @NonNull
    public final ImageView jpbChallengeHeaderBg;
    @NonNull
    public final TextView jpbChallengeName;
    @NonNull
    public final TextView jpbChallengeRankAllEntry;
    @NonNull
    public final RecyclerView jpbChallengeRankList;
    @NonNull
    public final TextView jpbChallengeRankTitle;
    @NonNull
    public final ConstraintLayout jpbChallengeRankWrapper;
    /**
     * Typed as ExpandableTextView, so bind requires the view at this id to be that class or a
     * subclass.
     */
    @NonNull
    public final ExpandableTextView jpbChallengeRule;
    @NonNull
    public final ImageView jpbChallengeRuleExpandableIcon;
    @NonNull
    public final TextView jpbChallengeRuleTitle;
    @NonNull
    public final TextView jpbChallengeStartEntry;
    @NonNull
    public final TextView jpbTaskChallengeHint;
    @NonNull
    public final TextView jpbTaskChallengeNoList;
    @NonNull
    public final ConstraintLayout jpbTaskChallengeRuleWrapper;
    /**
     * Arguments arrive in the order bind finds them; the fourteenth is the nested
     * JpbTaskChallengeListTitleBinding built from the list-title view rather than a plain view.
     */
    public JpbChallengeActivityBinding(@NonNull ScrollView rootView, @NonNull TextView hint, @NonNull ImageView jpbChallengeHeaderBg, @NonNull TextView jpbChallengeName, @NonNull TextView jpbChallengeRankAllEntry, @NonNull RecyclerView jpbChallengeRankList, @NonNull TextView jpbChallengeRankTitle, @NonNull ConstraintLayout jpbChallengeRankWrapper, @NonNull ExpandableTextView jpbChallengeRule, @NonNull ImageView jpbChallengeRuleExpandableIcon, @NonNull TextView jpbChallengeRuleTitle, @NonNull TextView jpbChallengeStartEntry, @NonNull TextView jpbTaskChallengeHint, @NonNull JpbTaskChallengeListTitleBinding jpbTaskChallengeListTitle, @NonNull TextView jpbTaskChallengeNoList, @NonNull ConstraintLayout jpbTaskChallengeRuleWrapper) {
        this.rootView = rootView;
        this.hint = hint;
        this.jpbChallengeHeaderBg = jpbChallengeHeaderBg;
        this.jpbChallengeName = jpbChallengeName;
        this.jpbChallengeRankAllEntry = jpbChallengeRankAllEntry;
        this.jpbChallengeRankList = jpbChallengeRankList;
        this.jpbChallengeRankTitle = jpbChallengeRankTitle;
        this.jpbChallengeRankWrapper = jpbChallengeRankWrapper;
        this.jpbChallengeRule = jpbChallengeRule;
        this.jpbChallengeRuleExpandableIcon = jpbChallengeRuleExpandableIcon;
        this.jpbChallengeRuleTitle = jpbChallengeRuleTitle;
        this.jpbChallengeStartEntry = jpbChallengeStartEntry;
        this.jpbTaskChallengeHint = jpbTaskChallengeHint;
        this.jpbTaskChallengeNoList = jpbTaskChallengeNoList;
        this.jpbTaskChallengeRuleWrapper = jpbTaskChallengeRuleWrapper;
    }

    /**
     * Returns the root as a ScrollView, narrowing the View type declared by ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Looks up fifteen child ids one after another, each inside the previous success; only when
     * all are found is the binding built, otherwise control falls to the exception at the end.
     */
    @NonNull
    public static JpbChallengeActivityBinding bind(@NonNull View rootView) {
        String missingId;
        // id tracks the lookup in progress so that, when a lookup returns null, the final message
        // names exactly that id.
        int id = R.id.hint;
        TextView hint = (TextView) rootView.findViewById(id);
        if (hint != null) {
            id = R.id.jpb_challenge_header_bg;
            ImageView jpbChallengeHeaderBg = (ImageView) rootView.findViewById(id);
            if (jpbChallengeHeaderBg != null) {
                id = R.id.jpb_challenge_name;
                TextView jpbChallengeName = (TextView) rootView.findViewById(id);
                if (jpbChallengeName != null) {
                    id = R.id.jpb_challenge_rank_all_entry;
                    TextView jpbChallengeRankAllEntry = (TextView) rootView.findViewById(id);
                    if (jpbChallengeRankAllEntry != null) {
                        id = R.id.jpb_challenge_rank_list;
                        RecyclerView jpbChallengeRankList = (RecyclerView) rootView.findViewById(id);
                        if (jpbChallengeRankList != null) {
                            id = R.id.jpb_challenge_rank_title;
                            TextView jpbChallengeRankTitle = (TextView) rootView.findViewById(id);
                            if (jpbChallengeRankTitle != null) {
                                id = R.id.jpb_challenge_rank_wrapper;
                                ConstraintLayout jpbChallengeRankWrapper = (ConstraintLayout) rootView.findViewById(id);
                                if (jpbChallengeRankWrapper != null) {
                                    id = R.id.jpb_challenge_rule;
                                    // A view with this id that is not an ExpandableTextView makes
                                    // this cast throw ClassCastException instead of the
                                    // missing-view exception.
                                    ExpandableTextView jpbChallengeRule = (ExpandableTextView) rootView.findViewById(id);
                                    if (jpbChallengeRule != null) {
                                        id = R.id.jpb_challenge_rule_expandable_icon;
                                        ImageView jpbChallengeRuleExpandableIcon = (ImageView) rootView.findViewById(id);
                                        if (jpbChallengeRuleExpandableIcon != null) {
                                            id = R.id.jpb_challenge_rule_title;
                                            TextView jpbChallengeRuleTitle = (TextView) rootView.findViewById(id);
                                            if (jpbChallengeRuleTitle != null) {
                                                id = R.id.jpb_challenge_start_entry;
                                                TextView jpbChallengeStartEntry = (TextView) rootView.findViewById(id);
                                                if (jpbChallengeStartEntry != null) {
                                                    id = R.id.jpb_task_challenge_hint;
                                                    TextView jpbTaskChallengeHint = (TextView) rootView.findViewById(id);
                                                    if (jpbTaskChallengeHint != null) {
                                                        id = R.id.jpb_task_challenge_list_title;
                                                        // Fetched as a plain View because it is only handed
                                                        // on to the nested binding, which casts its own
                                                        // children.
                                                        View jpbTaskChallengeListTitle = rootView.findViewById(id);
                                                        if (jpbTaskChallengeListTitle != null) {
                                                            // If a child inside the title is missing, the nested
                                                            // bind throws its own NullPointerException; that
                                                            // propagates out of this method, and id here still
                                                            // holds R.id.jpb_task_challenge_list_title rather
                                                            // than the inner id.
                                                            JpbTaskChallengeListTitleBinding bind = JpbTaskChallengeListTitleBinding.bind(jpbTaskChallengeListTitle);
                                                            id = R.id.jpb_task_challenge_no_list;
                                                            TextView jpbTaskChallengeNoList = (TextView) rootView.findViewById(id);
                                                            if (jpbTaskChallengeNoList != null) {
                                                                id = R.id.jpb_task_challenge_rule_wrapper;
                                                                ConstraintLayout jpbTaskChallengeRuleWrapper = (ConstraintLayout) rootView.findViewById(id);
                                                                if (jpbTaskChallengeRuleWrapper != null) {
                                                                    // The root is cast to ScrollView only at this point,
                                                                    // after every child was found; a root of another
                                                                    // type throws ClassCastException.
                                                                    return new JpbChallengeActivityBinding((ScrollView) rootView, hint, jpbChallengeHeaderBg, jpbChallengeName, jpbChallengeRankAllEntry, jpbChallengeRankList, jpbChallengeRankTitle, jpbChallengeRankWrapper, jpbChallengeRule, jpbChallengeRuleExpandableIcon, jpbChallengeRuleTitle, jpbChallengeStartEntry, jpbTaskChallengeHint, bind, jpbTaskChallengeNoList, jpbTaskChallengeRuleWrapper);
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
        // Reached only after a failed lookup. For example, if jpb_challenge_rule_title is absent
        // the first nine lookups succeed, id stays at R.id.jpb_challenge_rule_title, and the
        // message is "Missing required view with ID: " plus its full resource name in
        // package:id/name form.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static JpbChallengeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the ScrollView root gets no layout params from a container
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbChallengeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself, which bind requires;
        // parent, when given, only supplies layout params here.
        View v = inflater.inflate(R.layout.jpb_challenge_activity, parent, false);
        // Adds the root to parent by hand; passing true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
}
