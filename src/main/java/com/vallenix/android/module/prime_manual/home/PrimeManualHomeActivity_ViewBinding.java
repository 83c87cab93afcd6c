/*
 * Binds the views of PrimeManualHomeActivity to its fields and releases them later, using
 * ButterKnife's Unbinder contract. The constructor looks up each id in the given root view and
 * assigns the result to the matching field on the target. unbind() sets each of those fields back
 * to null and detaches the target. A second call to unbind() therefore throws.
 */
package com.vallenix.android.module.prime_manual.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.vallenix.android.module.prime_manual.R;

import butterknife.internal.Utils;

public class PrimeManualHomeActivity_ViewBinding implements Unbinder {
    public PrimeManualHomeActivity target;

    /**
     * Must run on the UI thread, after the activity's content view exists, because every lookup
     * searches source.
     */
    @UiThread
    public PrimeManualHomeActivity_ViewBinding(PrimeManualHomeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source, and the typed lookups also throw
        // when the view has a different class. The quoted field name only labels the error
        // message.
        target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", NestedScrollView.class);
        target.topBar = Utils.findRequiredView(source, R.id.top_bar, "field 'topBar'");
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.topBgBaseLine = Utils.findRequiredView(source, R.id.avatar_base_line, "field 'topBgBaseLine'");
        target.teacherAvatar = Utils.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'teacherAvatar'", ImageView.class);
        target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
        target.welcomeTip = Utils.findRequiredViewAsType(source, R.id.welcome_tip, "field 'welcomeTip'", TextView.class);
        target.chatIcon = Utils.findRequiredViewAsType(source, R.id.chat_icon, "field 'chatIcon'", ImageView.class);
        target.newMsgCount = Utils.findRequiredViewAsType(source, R.id.new_msg_count, "field 'newMsgCount'", TextView.class);
        target.cardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'cardList'", LinearLayout.class);
        target.history = Utils.findRequiredView(source, R.id.history, "field 'history'");
    }

    @Override
    public void unbind() {
        PrimeManualHomeActivity target = this.target;
        // Catches a second unbind, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is cleared here; a newly bound field needs a
        // matching line in both places.
        target.scrollContainer = null;
        target.topBar = null;
        target.back = null;
        target.title = null;
        target.topBgBaseLine = null;
        target.teacherAvatar = null;
        target.teacherName = null;
        target.welcomeTip = null;
        target.chatIcon = null;
        target.newMsgCount = null;
        target.cardList = null;
        target.history = null;
    }
}
