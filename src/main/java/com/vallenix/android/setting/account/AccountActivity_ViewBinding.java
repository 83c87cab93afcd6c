/*
 * Binds AccountActivity's views with ButterKnife. The constructor looks up required views inside
 * source, assigns the activity's four view fields and attaches a click listener to eight views
 * that forwards every click to the activity's onClick. Each clickable view is kept in its own
 * field so that unbind can detach its listener later. unbind undoes all of this once: it nulls the
 * activity's view fields, removes every listener and refuses to run a second time.
 */
package com.vallenix.android.setting.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.setting.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    public AccountActivity target;

    /**
     * These eight fields are held only so that unbind can remove the click listener from each
     * view.
     */
    public View avatarRoot;
    public View logisticsRoot;
    public View destroyAccountRoot;
    public View nickRoot;
    public View pwdRoot;
    public View phoneNumberRoot;
    public View addressRoot;
    public View logoutRoot;

    @UiThread
    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the ID is absent from source, and the description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.avatar, "field 'avatarView' and method 'onClick'");
        // Looking up the same ID on the found view returns that view itself, and the call also
        // checks that it is an ImageView before assigning the field.
        target.avatarView = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatarView'", ImageView.class);
        avatarRoot = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
        // click from any such listener is still pending, so a fast double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // avatar_tip is assigned to a field but gets no click listener.
        target.avatarTip = Utils.findRequiredViewAsType(source, R.id.avatar_tip, "field 'avatarTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cell_account_logistics, "field 'accountLogistics' and method 'onClick'");
        target.accountLogistics = Utils.findRequiredViewAsType(view, R.id.cell_account_logistics, "field 'accountLogistics'", AccountItemLayout.class);
        logisticsRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_item_destroy_account, "field 'destroyAccount' and method 'onClick'");
        target.destroyAccount = Utils.findRequiredViewAsType(view, R.id.account_item_destroy_account, "field 'destroyAccount'", AccountItemLayout.class);
        destroyAccountRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining five rows have no fields on the activity; only their click listeners are
        // bound.
        view = Utils.findRequiredView(source, R.id.account_item_nick, "method 'onClick'");
        nickRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_item_pwd, "method 'onClick'");
        pwdRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_item_phone_number, "method 'onClick'");
        phoneNumberRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_address, "method 'onClick'");
        addressRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_logout, "method 'onClick'");
        logoutRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountActivity target = this.target;
        // A second call fails fast, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarView = null;
        target.avatarTip = null;
        target.accountLogistics = null;
        target.destroyAccount = null;

        // Each anonymous listener captured target, so removing it also drops that view's reference
        // back to the activity.
        avatarRoot.setOnClickListener(null);
        avatarRoot = null;
        logisticsRoot.setOnClickListener(null);
        logisticsRoot = null;
        destroyAccountRoot.setOnClickListener(null);
        destroyAccountRoot = null;
        nickRoot.setOnClickListener(null);
        nickRoot = null;
        pwdRoot.setOnClickListener(null);
        pwdRoot = null;
        phoneNumberRoot.setOnClickListener(null);
        phoneNumberRoot = null;
        addressRoot.setOnClickListener(null);
        addressRoot = null;
        logoutRoot.setOnClickListener(null);
        logoutRoot = null;
    }
}
