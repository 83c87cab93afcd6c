/*
 * Binds GroupProfileActivity's view fields in the ButterKnife style. The constructor looks up each
 * field's view by id inside the given source view and assigns it with the expected type, and
 * unbind clears every field again. Both lists must stay in step with the activity's fields and
 * layout: a field set in the constructor but not nulled in unbind keeps its view alive after
 * unbinding.
 */
package com.vallenix.android.im.group.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallenix.android.im.R;
import android.widget.TextView;
import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.common.ui.SwitchProfileItem;

public class GroupProfileActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * spent.
     */
    public GroupProfileActivity target;

    @UiThread
    public GroupProfileActivity_ViewBinding(GroupProfileActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from the layout or the view isn't of the
        // given class; the quoted field name is used in that error.
        target.nameView = Utils.findRequiredViewAsType(source, R.id.groupName, "field 'nameView'", ProfileItem.class);
        target.setAllShutUpView = Utils.findRequiredViewAsType(source, R.id.setAllShutUp, "field 'setAllShutUpView'", ProfileItem.class);
        target.memberView = Utils.findRequiredViewAsType(source, R.id.member, "field 'memberView'", ProfileItem.class);
        target.groupNoticeView = Utils.findRequiredViewAsType(source, R.id.groupNotice, "field 'groupNoticeView'", ProfileItem.class);
        target.groupFileView = Utils.findRequiredViewAsType(source, R.id.groupFile, "field 'groupFileView'", ProfileItem.class);
        target.messageFilterView = Utils.findRequiredViewAsType(source, R.id.groupMessageFilter, "field 'messageFilterView'", SwitchProfileItem.class);
        target.groupLeaveView = Utils.findRequiredViewAsType(source, R.id.groupLeave, "field 'groupLeaveView'", ProfileItem.class);
        target.groupFeedbackView = Utils.findRequiredViewAsType(source, R.id.groupFeedback, "field 'groupFeedbackView'", ProfileItem.class);
        target.quitGroupBtn = Utils.findRequiredViewAsType(source, R.id.quit_group_btn, "field 'quitGroupBtn'", TextView.class);
        target.remindMsgSwitchView = Utils.findRequiredViewAsType(source, R.id.remindMsgSwitch, "field 'remindMsgSwitchView'", SwitchProfileItem.class);
        target.groupBirthdayView = Utils.findRequiredViewAsType(source, R.id.groupBirthday, "field 'groupBirthdayView'", ProfileItem.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first so the field can be nulled before the views are cleared.
        GroupProfileActivity target = this.target;
        // A second unbind finds target null and throws, rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameView = null;
        target.setAllShutUpView = null;
        target.memberView = null;
        target.groupNoticeView = null;
        target.groupFileView = null;
        target.messageFilterView = null;
        target.groupLeaveView = null;
        target.groupFeedbackView = null;
        target.quitGroupBtn = null;
        target.remindMsgSwitchView = null;
        target.groupBirthdayView = null;
    }
}
