/*
 * Binds every view field of PKHomeActivity from a source view and clears the same fields again.
 * The constructor looks up each id with findRequiredViewAsType, which fails when a view is absent
 * or has the wrong class. unbind reverses this, nulling the reference to the activity and each
 * bound field. The object holds the activity in target from construction until unbind, and unbind
 * may succeed only once.
 */
package com.vallenix.android.module.pk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.vallenix.android.module.pk.R;
import butterknife.internal.Utils;

public class PKHomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    public PKHomeActivity target;

    @UiThread
    public PKHomeActivity_ViewBinding(PKHomeActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist under source and to be an instance of the given
        // class, then assigns it, typed, into the matching activity field.
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
        target.transparentFloatBar = Utils.findRequiredViewAsType(source, R.id.transparent_float_bar, "field 'transparentFloatBar'", ConstraintLayout.class);
        target.whiteBackBtn = Utils.findRequiredViewAsType(source, R.id.white_back_btn, "field 'whiteBackBtn'", ImageView.class);
        target.whitePKHistoryBtn = Utils.findRequiredViewAsType(source, R.id.white_pk_history_btn, "field 'whitePKHistoryBtn'", ImageView.class);
        target.whiteFloatBar = Utils.findRequiredViewAsType(source, R.id.white_float_bar, "field 'whiteFloatBar'", LinearLayout.class);
        target.blackBackBtn = Utils.findRequiredViewAsType(source, R.id.black_back_btn, "field 'blackBackBtn'", ImageView.class);
        target.blackPKHistoryBtn = Utils.findRequiredViewAsType(source, R.id.black_pk_history_btn, "field 'blackPKHistoryBtn'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
        target.pkStatusView = Utils.findRequiredViewAsType(source, R.id.pk_status, "field 'pkStatusView'", TextView.class);
        target.rankBtn = Utils.findRequiredViewAsType(source, R.id.rank_btn, "field 'rankBtn'", TextView.class);
        target.randomPKCard = Utils.findRequiredViewAsType(source, R.id.random_pk_card, "field 'randomPKCard'", ConstraintLayout.class);
        target.randomPKTitleView = Utils.findRequiredViewAsType(source, R.id.random_pk_title, "field 'randomPKTitleView'", TextView.class);
        target.randomPKTipView = Utils.findRequiredViewAsType(source, R.id.random_pk_tip, "field 'randomPKTipView'", TextView.class);
        target.randomPKBtn = Utils.findRequiredViewAsType(source, R.id.random_pk_btn, "field 'randomPKBtn'", TextView.class);
        target.positionPKCard = Utils.findRequiredViewAsType(source, R.id.position_pk_card, "field 'positionPKCard'", ConstraintLayout.class);
        target.positionPKTitleView = Utils.findRequiredViewAsType(source, R.id.position_pk_title, "field 'positionPKTitleView'", TextView.class);
        target.pkPositionView = Utils.findRequiredViewAsType(source, R.id.pk_position, "field 'pkPositionView'", TextView.class);
        target.editPositionBtn = Utils.findRequiredViewAsType(source, R.id.edit_position_btn, "field 'editPositionBtn'", ImageView.class);
        target.pkRankView = Utils.findRequiredViewAsType(source, R.id.pk_rank, "field 'pkRankView'", TextView.class);
        target.rankInstructionView = Utils.findRequiredViewAsType(source, R.id.rank_instruction, "field 'rankInstructionView'", ImageView.class);
        target.positionPKBtn = Utils.findRequiredViewAsType(source, R.id.position_pk_btn, "field 'positionPKBtn'", TextView.class);
        target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields are touched, so a second call finds null and throws
        // instead of silently repeating the work.
        PKHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the activity holds. Any listener or method in the activity
        // that reads these fields after unbinding will see null.
        target.mainContainer = null;
        target.transparentFloatBar = null;
        target.whiteBackBtn = null;
        target.whitePKHistoryBtn = null;
        target.whiteFloatBar = null;
        target.blackBackBtn = null;
        target.blackPKHistoryBtn = null;
        target.scrollView = null;
        target.avatarView = null;
        target.nameView = null;
        target.pkStatusView = null;
        target.rankBtn = null;
        target.randomPKCard = null;
        target.randomPKTitleView = null;
        target.randomPKTipView = null;
        target.randomPKBtn = null;
        target.positionPKCard = null;
        target.positionPKTitleView = null;
        target.pkPositionView = null;
        target.editPositionBtn = null;
        target.pkRankView = null;
        target.rankInstructionView = null;
        target.positionPKBtn = null;
        target.vipIcon = null;
    }
}
