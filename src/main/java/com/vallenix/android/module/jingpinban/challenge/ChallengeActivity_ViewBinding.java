/*
 * Binds the thirteen view fields of ChallengeActivity by looking each id up in a source view, and
 * unbind() sets them all back to null. Each lookup requires the view to be present, and typed
 * lookups also check the view's class; the description string names the field.
 */
package com.vallenix.android.module.jingpinban.challenge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;

import butterknife.internal.Utils;

public class ChallengeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() clears it, and a second call to unbind() throws.
     */
    public ChallengeActivity target;

    /**
     * Runs on the UI thread. A missing required view makes the lookup throw, and the quoted field
     * name identifies which one.
     */
    @UiThread
    public ChallengeActivity_ViewBinding(ChallengeActivity target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.jpb_challenge_name, "field 'name'", TextView.class);
        target.rule = Utils.findRequiredViewAsType(source, R.id.jpb_challenge_rule, "field 'rule'", ExpandableTextView.class);
        target.ruleExpandableIcon = Utils.findRequiredViewAsType(source, R.id.jpb_challenge_rule_expandable_icon, "field 'ruleExpandableIcon'", ImageView.class);
        target.challengeHint = Utils.findRequiredViewAsType(source, R.id.jpb_task_challenge_hint, "field 'challengeHint'", TextView.class);
        target.challengeEntry = Utils.findRequiredViewAsType(source, R.id.jpb_challenge_start_entry, "field 'challengeEntry'", TextView.class);
        // rankListEntry, loading, rankListTitle, ruleWrapper and rankWrapper are declared as plain
        // View, so they use the lookup with no type check.
        target.rankListEntry = Utils.findRequiredView(source, R.id.jpb_challenge_rank_all_entry, "field 'rankListEntry'");
        target.rankRecyclerView = Utils.findRequiredViewAsType(source, R.id.jpb_challenge_rank_list, "field 'rankRecyclerView'", RecyclerView.class);
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.rankListTitle = Utils.findRequiredView(source, R.id.jpb_task_challenge_list_title, "field 'rankListTitle'");
        target.noRankHint = Utils.findRequiredViewAsType(source, R.id.jpb_task_challenge_no_list, "field 'noRankHint'", TextView.class);
        target.ruleWrapper = Utils.findRequiredView(source, R.id.jpb_task_challenge_rule_wrapper, "field 'ruleWrapper'");
        target.rankWrapper = Utils.findRequiredView(source, R.id.jpb_challenge_rank_wrapper, "field 'rankWrapper'");
    }

    /**
     * Subclasses overriding unbind() must call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChallengeActivity target = this.target;
        // Binding is one-shot: unbinding twice fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding no longer holds the activity.
        this.target = null;

        target.name = null;
        target.rule = null;
        target.ruleExpandableIcon = null;
        target.challengeHint = null;
        target.challengeEntry = null;
        target.rankListEntry = null;
        target.rankRecyclerView = null;
        target.loading = null;
        target.hint = null;
        target.rankListTitle = null;
        target.noRankHint = null;
        target.ruleWrapper = null;
        target.rankWrapper = null;
    }
}
