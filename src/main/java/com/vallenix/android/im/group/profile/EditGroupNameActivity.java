/*
 * Lets a user rename a group: the input is prefilled with the current name, and the title bar's
 * done button sends the new name to UpdateGroupNameApi behind a loading dialog. A missing groupId
 * closes the screen with a toast, an empty input only shows a toast, and an unchanged name
 * finishes without a request. On success the new name goes back to the caller as RESULT_OK; on
 * error the screen stays open.
 */
package com.vallenix.android.im.group.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.ui.BaseActivity;

import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.UpdateGroupNameApi;
import unnamed.ViewStateHelper;

public class EditGroupNameActivity extends BaseActivity {

    /**
     * Required; without it onCreate finishes before any view is wired.
     */
    public String groupId;
    /**
     * May be null or empty; used only to prefill the input and to spot an unchanged name.
     */
    public String currName;

    /**
     * @param context   上下文
     * @param currName  当前群名
     * @param groupId   群id
     * @param requestCode 传入requestCode，需要重写onActivityResult
     */
    public static void start(Activity context, String currName, String groupId, int requestCode) {
        Intent intent = new Intent(context, EditGroupNameActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("currName", currName);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        groupId = getIntent().getStringExtra("groupId");
        currName = getIntent().getStringExtra("currName");
        if (StringUtils2.isEmpty(groupId)) {
            getSelf();
            ViewStateHelper.toast(this, getString(R.string.illegal_operation));
            finish();
            return;
        }

        final EditText contentInput = (EditText) findViewById(R.id.editContent);
        // Clears the input only; nothing is saved until the done button is pressed.
        findViewById(R.id.clear_btn).setOnClickListener(v -> {
            contentInput.setText("");
        });


        if(!StringUtils2.isEmpty(currName)) {
            contentInput.setText(currName);
            // Puts the cursor after the prefilled text.
            contentInput.setSelection(currName.length());
        }

        TitleBar titleBar = (TitleBar) findViewById(R.id.editTitle);
        titleBar.setRightText("完成");
        titleBar.setTitle(getString(R.string.chat_setting_group_name));
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                final String content = contentInput.getText().toString();

                if (StringUtils2.isEmpty(content)) {
                    getSelf();
                    ViewStateHelper.toast(EditGroupNameActivity.this, "群名称为空！");
                } else {
                    requestGroupRename(content);
                }
            }
        });
    }

    public final void requestGroupRename(final String newName) {

        // Exact string comparison: a null currName never matches, so a screen opened without a
        // current name always goes through the API.
        if (newName.equals(currName)) {
            finish();
            return;
        }

        dialogManager.showDialog(this, "");
        new UpdateGroupNameApi(groupId, newName) {
            @Override
            public void onError(int code, String msg) {
                // The dialog is dismissed on both outcomes; on error the toast shows edit_error
                // followed by the server message, and the screen stays open for another attempt.
                super.onError(code, msg);
                dialogManager.dismissDialog();
                ToastUtils.toast(String.format("%s:%s", getString(R.string.edit_error), msg));
            }

            @Override
            public void deliverSuccess(Boolean isSucceed) {
                super.deliverSuccess(isSucceed);
                dialogManager.dismissDialog();
                // The caller reads the new name from the "groupName" extra.
                Intent intent = new Intent();
                intent.putExtra("groupName", newName);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }.enqueue(getSelf());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.im_edit_group_name_activity;
    }
}
