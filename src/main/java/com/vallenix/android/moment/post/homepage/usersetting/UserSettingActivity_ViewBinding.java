/*
 * ButterKnife binding for UserSettingActivity. The constructor finds three clickable views in
 * source and wires each one to its handler method on target. It keeps the views in fields.
 */
package com.vallenix.android.moment.post.homepage.usersetting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserSettingActivity_ViewBinding implements Unbinder {
    public UserSettingActivity target;
    public View blackListView;
    public View profitManageView;
    public View userLicenceView;

    @UiThread
    public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the handler in that error.
        view = Utils.findRequiredView(source, R.id.black_list, "method 'blackList'");
        blackListView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a fast double tap opens the route only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.blackList();
            }
        });
        view = Utils.findRequiredView(source, R.id.profit_manage, "method 'profitManage'");
        profitManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.profitManage();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_licence, "method 'userLicence'");
        userLicenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userLicence();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
