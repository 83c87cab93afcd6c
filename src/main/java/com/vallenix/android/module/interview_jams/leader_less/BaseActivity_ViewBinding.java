/*
 * Butter Knife binding for the exam-room BaseActivity: the constructor resolves the fifteen
 * annotated views by id from the source view and stores them in the activity's public fields, and
 * unbind nulls them all. Every lookup is required, so a layout missing any of these ids fails here
 * at bind time instead of later in initListeners, initViewPager or updatePhase. The binding keeps
 * a reference to the activity until unbind, which may be called only once.
 */
package com.vallenix.android.module.interview_jams.leader_less;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.leader_less.view.chat.ChatEntryButton;
import com.vallenix.android.module.interview_jams.leader_less.view.chat.ChatView;

import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
    public BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        // Typed lookups cast to the given class and fail if the view found under the id is of
        // another type.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", ViewGroup.class);
        target.backView = Utils.findRequiredViewAsType(source, R.id.top_bar_back, "field 'backView'", ImageView.class);
        target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
        target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
        target.topMessageArea = Utils.findRequiredViewAsType(source, R.id.top_message_area, "field 'topMessageArea'", ViewGroup.class);
        target.topMessageView = Utils.findRequiredViewAsType(source, R.id.top_message, "field 'topMessageView'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        target.switchKaoChang = Utils.findRequiredViewAsType(source, R.id.switch_kao_chang, "field 'switchKaoChang'", TextView.class);
        target.switchKaoTi = Utils.findRequiredViewAsType(source, R.id.switch_kao_ti, "field 'switchKaoTi'", TextView.class);
        target.phaseNameView = Utils.findRequiredViewAsType(source, R.id.phase_name, "field 'phaseNameView'", TextView.class);
        target.phaseTimeView = Utils.findRequiredViewAsType(source, R.id.phase_time, "field 'phaseTimeView'", TextView.class);
        // The mask is an untyped lookup, so any View class is accepted; the same holds for the
        // loading view below.
        target.maskView = Utils.findRequiredView(source, R.id.mask, "field 'maskView'");
        // The chat views must be of the custom ChatEntryButton and ChatView classes, or subclasses
        // of them.
        target.chatEntryButton = Utils.findRequiredViewAsType(source, R.id.chat_entry_button, "field 'chatEntryButton'", ChatEntryButton.class);
        target.chatView = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chatView'", ChatView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        // A second unbind throws because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once the fields are nulled, any later use of them, e.g. a timer tick setting text on
        // phaseTimeView, would hit null.
        target.topBar = null;
        target.backView = null;
        target.topBarTitle = null;
        target.rootContainer = null;
        target.topMessageArea = null;
        target.topMessageView = null;
        target.viewPager = null;
        target.switchKaoChang = null;
        target.switchKaoTi = null;
        target.phaseNameView = null;
        target.phaseTimeView = null;
        target.maskView = null;
        target.chatEntryButton = null;
        target.chatView = null;
        target.loadingView = null;
    }
}
