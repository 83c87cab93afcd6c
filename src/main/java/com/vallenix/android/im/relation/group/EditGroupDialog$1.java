/*
 * Reacts to a successful response by handing the text currently in the dialog's name field to the
 * dialog's callback, then dismissing the dialog.
 */
package com.vallenix.android.im.relation.group;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.google.gson.JsonElement;

import unnamed.GroupNameDialog;

public class EditGroupDialog$1 extends ApiObserverNew<BaseRsp<JsonElement>> {

    public final GroupNameDialog dialog;

    public EditGroupDialog$1(final GroupNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onData(final BaseRsp<JsonElement> baseRsp) {
        // The name passed on is read from the field, not from the response body, which is ignored.
        GroupNameDialog.getCallback(this.dialog).accept(GroupNameDialog.getNameEdit(this.dialog).getText().toString());
        this.dialog.dismiss();
    }
}
