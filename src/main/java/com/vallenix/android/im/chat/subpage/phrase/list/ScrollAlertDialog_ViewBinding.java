/*
 * Assigns the dialog's view fields from its inflated content. The title, the message and both
 * buttons are required lookups that throw when the id is missing or the view has another type. The
 * mask view is fetched with plain findViewById and stays null if the layout lacks it.
 */
package com.vallenix.android.im.chat.subpage.phrase.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class ScrollAlertDialog_ViewBinding
implements Unbinder {
    public ScrollAlertDialog target;

    @UiThread
    public ScrollAlertDialog_ViewBinding(ScrollAlertDialog scrollAlertDialog, View view) {
        this.target = scrollAlertDialog;
        // This is the only field that may be null after binding.
        scrollAlertDialog.maskView = view.findViewById(R.id.dialog_mask);
        scrollAlertDialog.titleView = Utils.findRequiredViewAsType(view, R.id.dialog_title, "field 'titleView'", TextView.class);
        scrollAlertDialog.messageView = Utils.findRequiredViewAsType(view, R.id.dialog_message, "field 'messageView'", TextView.class);
        scrollAlertDialog.positiveBtn = Utils.findRequiredViewAsType(view, R.id.dialog_positive_btn, "field 'positiveBtn'", RoundCornerButton.class);
        scrollAlertDialog.negativeBtn = Utils.findRequiredViewAsType(view, R.id.dialog_negative_btn, "field 'negativeBtn'", RoundCornerButton.class);
    }

    @Override
    public void unbind() {
    }
}
