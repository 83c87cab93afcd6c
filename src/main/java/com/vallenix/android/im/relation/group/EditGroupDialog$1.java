package com.vallenix.android.im.relation.group;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.google.gson.JsonElement;

import unnamed.EditGroupDialog;

/**
 * Observer for the save request; only on success does it pass the typed name back and close the
 * dialog, so a failed request leaves the dialog open.
 */
public class EditGroupDialog$1 extends ApiObserverNew<BaseRsp<JsonElement>> {

    public final EditGroupDialog dialog;

    public EditGroupDialog$1(final EditGroupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onData(final BaseRsp<JsonElement> baseRsp) {
        EditGroupDialog.getCallback(this.dialog).accept(EditGroupDialog.getNameInput(this.dialog).getText().toString());
        this.dialog.dismiss();
    }
}
